/*
 * Data-binding base for the web schedule screen. It holds the back, close, menu and refresh
 * buttons, the error container with its reload button, the progress bar and the WebView. It also
 * declares the errorVisible and reloadEnabled variables, and WebViewBindingImpl implements their
 * setters and turns the two flags into icon tints.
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

import com.google.android.material.button.MaterialButton;

public abstract class WebViewBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final AppCompatImageView backButton;
    public final AppCompatImageView closeButton;
    public final RelativeLayout errorContainer;
    public Boolean errorVisible;
    public final AppCompatImageView menuButton;
    public final ProgressBar progressBar;
    public final MaterialButton reloadButton;
    public Boolean reloadEnabled;
    public final AppCompatImageView refreshButton;
    public final WebView webView;

    public WebViewBindingBase(DataBindingComponent bindingComponent, View root, AppCompatImageView backButton, AppCompatImageView closeButton, AppCompatImageView menuButton, AppCompatImageView refreshButton, RelativeLayout errorContainer, ProgressBar progressBar, MaterialButton reloadButton, WebView webView) {
        // Uses the same zero local-field count as the swipe variant.
        super((Object) bindingComponent, root, 0);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
        this.refreshButton = refreshButton;
        this.errorContainer = errorContainer;
        this.progressBar = progressBar;
        this.reloadButton = reloadButton;
        this.webView = webView;
    }

    public abstract void setErrorVisible(Boolean bool);

    public abstract void setReloadEnabled(Boolean bool);

    /** Inflates schedule_activity_web_schedule and binds it. */
    public static WebViewBindingBase inflate(LayoutInflater inflater) {
        // The root comes back unattached, so the caller must add it to a window or parent.
        return new WebViewBindingImpl(null, inflater.inflate(com.pelvivio.link.R.layout.schedule_activity_web_schedule, null, false));
    }
}
