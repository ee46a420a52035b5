/*
 * Scroll listener that checks on every scroll change whether the activity's swipe-to-refresh may
 * start, and enables it only while the web view sits at the very top.
 */
package app.schedule.web;

import android.view.ViewTreeObserver;

import com.pelvivio.link.schedule.schedule.web.RegistorWebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import app.webview.databinding.SwipeWebViewBindingBase;

public final class ScrollEnabledListener implements ViewTreeObserver.OnScrollChangedListener {
    public final RegistorWebViewActivity activity;

    public ScrollEnabledListener(RegistorWebViewActivity registorWebViewActivity) {
        this.activity = registorWebViewActivity;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        RegistorWebViewActivity webActivity = this.activity;
        // binding is read on every call, so the listener must only be attached after the activity
        // has set it; otherwise an exception is thrown.
        SwipeWebViewBindingBase swipeWebViewBindingBase = webActivity.binding;
        if (swipeWebViewBindingBase != null) {
            // Pull-to-refresh only works while the page is scrolled to the top.
            swipeWebViewBindingBase.swipeRefresh.setEnabled(swipeWebViewBindingBase.webView.getScrollY() == 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
