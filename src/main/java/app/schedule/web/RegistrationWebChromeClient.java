/*
 * Forwards each load-progress update from the registration web view to its activity, which updates
 * progress, stops the swipe-refresh spinner and re-injects the focus script.
 */
package app.schedule.web;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvivio.link.schedule.schedule.web.RegistorWebViewActivity;

public final class RegistrationWebChromeClient extends WebChromeClient {
    public final RegistorWebViewActivity activity;

    public RegistrationWebChromeClient(RegistorWebViewActivity registorWebViewActivity) {
        this.activity = registorWebViewActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        Log.d("WebScheduleFragment", "onProgressChanged: view:" + webView + ",progress:" + i);
        this.activity.updateProgress(i);
        this.activity.getBinding().swipeRefresh.setRefreshing(false);
        // This runs on every progress tick, not only at 100, so the script can be injected several
        // times per page.
        this.activity.getFocusAnnouncementHelper().injectFocusScript();
    }
}
