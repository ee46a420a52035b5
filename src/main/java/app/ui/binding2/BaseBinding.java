/*
 * Holds the views and variables of the cart web page's binding. A concrete subclass passes in the
 * views it found in its layout through the constructor and implements the eight setters, which
 * store each value in the matching public field below. The view fields are final and set once,
 * while the variable fields change only through those setters.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding of the web page with a shopping cart (WebPageBinding): the navigation, cart and
 * hint icons, the error container with its reload button, two progress bars, the pull to refresh
 * and the web view, and eight variables set through the abstract setters.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final AppCompatImageView navigationIcon;
    public final AppCompatImageView cartButton;
    public final AppCompatImageView cartIcon;
    public final AppCompatImageView hintIcon;
    public final RelativeLayout errorContainer;
    public final ProgressBar loadingProgress;
    public final ProgressBar progressBar;
    public final MaterialButton reloadButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;

    /**
     * Variables are boxed types and stay null until their setter runs, so code reading these
     * fields can meet null.
     */
    public Boolean badgeVisible;
    public Boolean navigationClose;
    public Integer cartCount;
    public Boolean cartSelected;
    public Boolean cartClickable;
    public Boolean retryVisible;
    public Boolean hintVisible;
    public String title;

    public BaseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView navigationIcon,
                       AppCompatImageView cartButton, AppCompatImageView cartIcon, AppCompatImageView hintIcon,
                       RelativeLayout errorContainer, ProgressBar loadingProgress, ProgressBar progressBar,
                       MaterialButton reloadButton, SwipeRefreshLayout swipeRefresh, WebView webView) {
        // The final argument 0 tells ViewDataBinding there are no observable local fields to
        // watch, so none is registered here.
        super((Object) bindingComponent, root, 0);
        this.navigationIcon = navigationIcon;
        this.cartButton = cartButton;
        this.cartIcon = cartIcon;
        this.hintIcon = hintIcon;
        this.errorContainer = errorContainer;
        this.loadingProgress = loadingProgress;
        this.progressBar = progressBar;
        this.reloadButton = reloadButton;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    /**
     * Each setter is left to the subclass, which decides how the new value reaches the views.
     */
    public abstract void setBadgeVisible(Boolean badgeVisible);

    public abstract void setNavigationClose(Boolean navigationClose);

    public abstract void setCartCount(Integer cartCount);

    public abstract void setCartSelected(Boolean cartSelected);

    public abstract void setCartClickable(Boolean cartClickable);

    public abstract void setRetryVisible(Boolean retryVisible);

    public abstract void setHintVisible(Boolean hintVisible);

    public abstract void setTitle(String title);
}
