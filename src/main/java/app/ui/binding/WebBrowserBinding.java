/*
 * Abstract binding for a browser screen. Its final fields hold the WebView, four icon buttons, an
 * error container with a retry button, and two progress bars. It observes no LiveData and declares
 * no variables.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.joanzapata.iconify.widget.IconTextView;

public abstract class WebBrowserBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final IconTextView backButton;
    public final IconTextView closeButton;
    public final RelativeLayout errorContainer;
    public final IconTextView forwardButton;
    public final ProgressBar loadingIndicator;
    public final ProgressBar progressBar;
    public final IconTextView refreshButton;
    public final MaterialButton retryButton;
    public final WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the field order. It takes the four icon views as back,
     * close, forward and refresh, then the error container, the loading indicator, the progress
     * bar, the retry button and the WebView. Subclasses must pass views in exactly this sequence.
     */
    public WebBrowserBinding(DataBindingComponent bindingComponent, View view, IconTextView iconTextView, IconTextView iconTextView2, IconTextView iconTextView3, IconTextView iconTextView4, RelativeLayout relativeLayout, ProgressBar progressBar, ProgressBar progressBar2, MaterialButton materialButton, WebView webView) {
        super((Object) bindingComponent, view, 0);
        this.backButton = iconTextView;
        this.closeButton = iconTextView2;
        this.forwardButton = iconTextView3;
        this.refreshButton = iconTextView4;
        this.errorContainer = relativeLayout;
        this.loadingIndicator = progressBar;
        this.progressBar = progressBar2;
        this.retryButton = materialButton;
        this.webView = webView;
    }

}
