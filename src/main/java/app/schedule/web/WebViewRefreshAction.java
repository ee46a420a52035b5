/*
 * Refresh callback for the registration web view that picks one of two recoveries based on the
 * view model's current error.
 */
package app.schedule.web;

import android.view.View;
import com.pelvivio.link.schedule.schedule.web.RegistorWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.webview.databinding.SwipeWebViewBindingBase;

public final class WebViewRefreshAction implements Function0 {
    public final RegistorWebViewActivity activity;
    /**
     * The id posted to loadIdTrigger when the refresh goes through the view model.
     */
    public final long loadIdVar;

    public WebViewRefreshAction(RegistorWebViewActivity activity, long loadId) {
        super();
        this.activity = activity;
        this.loadIdVar = loadId;
    }

    @Override
    public final Object invoke() {
        RegistorWebViewActivity activity = this.activity;
        long loadId = this.loadIdVar;
        // With no error, showLoading(false) is called, the progress bar is shown and loadId is
        // posted to loadIdTrigger for the view model to act on. With an error set, the web view
        // just reloads its current page.
        if (activity.getViewModel().currentError == null) {
            activity.showLoading(false);
            SwipeWebViewBindingBase swipeWebViewBindingBase = activity.binding;
            if (swipeWebViewBindingBase != null) {
                swipeWebViewBindingBase.progressBar.setVisibility(View.VISIBLE);
                // postValue lets the trigger be set from any thread.
                activity.getViewModel().loadIdTrigger.postValue(Long.valueOf(loadId));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            SwipeWebViewBindingBase swipeWebViewBindingBase2 = activity.binding;
            if (swipeWebViewBindingBase2 != null) {
                swipeWebViewBindingBase2.webView.reload();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
