/*
 * Callback that ignores the value it receives. Each time it fires, it reads the cookie held for
 * the stored URL and logs, under the WebScheduleActivity tag, whether one exists.
 */
package app.schedule.web;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import android.util.Log;

public final class CookieLogCallback implements ValueCallback {
    public final CookieManager cookieManager;
    public final String url;

    public CookieLogCallback(CookieManager cm, String url) {
        super();
        this.cookieManager = cm;
        this.url = url;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Cookies may hold session data, so only their presence is logged.
        String cookie = this.cookieManager.getCookie(this.url);
        Log.d("WebScheduleActivity", "get cookie:\n" + (cookie != null ? "present" : "none"));
    }
}
