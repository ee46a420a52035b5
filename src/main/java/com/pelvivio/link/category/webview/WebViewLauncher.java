/*
 * Opens a URL with a title by handing both to the web view activity's launcher, with null as the
 * fourth argument.
 */
package com.pelvivio.link.category.webview;

import android.content.Context;

import launcher.UrlLauncher;

public final class WebViewLauncher implements UrlLauncher {
    @Override
    public final void open(Context context, String url, String title) {
        ActiveWebViewActivity.WebViewActivityLauncher.open(context, url, title, null);
    }
}
