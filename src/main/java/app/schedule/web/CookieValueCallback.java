package app.schedule.web;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import android.util.Log;

public final class CookieValueCallback implements ValueCallback<Boolean> {
    public final CookieManager cookieManager;
    public final String url;

    public CookieValueCallback(CookieManager cookieManager, String str) {
        this.cookieManager = cookieManager;
        this.url = str;
    }

    /**
     * The Boolean result is ignored. The callback only logs whether cookies exist for url once the
     * cookie operation reports back.
     */
    @Override
    public final void onReceiveValue(Boolean bool) {
        Log.d("WebScheduleActivity", "get cookie present: " + (this.cookieManager.getCookie(this.url) != null));
    }
}
