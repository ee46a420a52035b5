/*
 * Data-binding base for the web view screen with a swipe-to-refresh container. It keeps the views
 * the layout binds and declares the errorCode, loading, currentUrl and swipeEnabled variables,
 * whose setters SwipeWebViewBindingImpl implements. inflate is the entry point and returns that
 * implementation for the schedule_activity_registor_web_view layout.
 */
package app.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

public abstract class SwipeWebViewBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final AppCompatImageView backButton;
    public final AppCompatImageView closeButton;
    public final RelativeLayout errorContainer;
    public Integer errorCode;
    public Boolean loading;
    public final ProgressBar progressBar;
    public final MaterialButton reloadButton;
    public String currentUrl;
    public final SwipeRefreshLayout swipeRefresh;
    public Boolean swipeEnabled;
    public final WebView webView;

    public SwipeWebViewBindingBase(DataBindingComponent bindingComponent, View root, AppCompatImageView backButton, AppCompatImageView closeButton, RelativeLayout errorContainer, ProgressBar progressBar, MaterialButton reloadButton, SwipeRefreshLayout swipeRefresh, WebView webView) {
        // The 0 tells the base ViewDataBinding that no observable local fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.errorContainer = errorContainer;
        this.progressBar = progressBar;
        this.reloadButton = reloadButton;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    public abstract void setErrorCode(Integer num);

    public abstract void setSwipeEnabled(Boolean bool);

    public abstract void setLoading(Boolean bool);

    public abstract void setCurrentUrl(String str);

    /** Inflates schedule_activity_registor_web_view and binds it. */
    public static SwipeWebViewBindingBase inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the binding's root to
        // its own hierarchy.
        return new SwipeWebViewBindingImpl(null, inflater.inflate(com.pelvivio.link.R.layout.schedule_activity_registor_web_view, null, false));
    }
}
