/*
 * Passes each progress update from the schedule web view to its activity, which updates progress
 * and re-injects the focus script through its web bridge on every tick.
 */
package app.schedule.web;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvivio.link.schedule.schedule.web.WebScheduleActivity;

public final class WebScheduleChromeClient extends WebChromeClient {
    public final WebScheduleActivity activity;

    public WebScheduleChromeClient(WebScheduleActivity webScheduleActivity) {
        this.activity = webScheduleActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        Log.d("WebScheduleFragment", "onProgressChanged: view:" + webView + ",progress:" + i);
        this.activity.updateProgress(i);
        this.activity.getWebBridge().injectFocusScript();
    }
}
