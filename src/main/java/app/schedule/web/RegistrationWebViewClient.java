/*
 * Ties the registration web view's page events to its activity. A page start hides the offline
 * overlay, and a load error shows it only while the network is not reported as up. The first
 * finished sessions page clears history once after initialization. Links with tel, mailto or sms
 * schemes go to other apps through launchUri instead of loading in the view.
 */
package app.schedule.web;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvivio.lib.chat.common.NetworkObserver;
import com.pelvivio.link.schedule.schedule.web.RegistorWebViewActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegistrationWebViewClient extends WebViewClient {
    public final RegistorWebViewActivity activity;

    public RegistrationWebViewClient(RegistorWebViewActivity registorWebViewActivity) {
        this.activity = registorWebViewActivity;
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        Log.d("WebScheduleFragment", "onPageStarted: view:" + webView + ",url:" + str + ",favicon:" + bitmap);
        super.onPageStarted(webView, str, bitmap);
        // Hiding the overlay at every start clears an error overlay left by an earlier failed
        // load.
        this.activity.setOverlayVisible(false);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        Log.d("WebScheduleFragment", "onPageFinished: view:" + webView + ",url:" + str);
        // History is cleared only when a URL containing "#/selectSessions" finishes while the
        // initialized flag is set. Resetting the flag stops later visits from clearing it again,
        // so back navigation works from then on.
        if (str != null && StringsKt.contains(str, "#/selectSessions", false) && this.activity.getInitialized()) {
            if (webView != null) {
                webView.clearHistory();
            }
            this.activity.setInitialized(false);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String str) {
        Log.d("WebScheduleFragment", "onLoadResource: view:" + webView + ",url:" + str);
        super.onLoadResource(webView, str);
        // Matching is case-sensitive and needs both substrings in the same resource URL; a match
        // is only logged.
        if (str != null && StringsKt.contains(str, "https://smetrics.company.example", false) && StringsKt.contains(str, "%2Fcomplete%3Fembedded%3Dtrue", false)) {
            Log.d("WebScheduleFragment", "reach vendorCheckout page, disable refresh button");
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // checkNotNull throws if a null error is passed, before anything is logged.
        Intrinsics.checkNotNull(webResourceError);
        CharSequence description = webResourceError.getDescription();
        Log.e("WebScheduleFragment", "onReceivedError: view:" + webView + ",request:" + webResourceRequest + ",errorCode:" + webResourceError.getErrorCode() + ",errorDescription:" + description);
        // Any network value other than Boolean.TRUE shows the overlay, including null before the
        // observer has reported.
        if (!Intrinsics.areEqual(NetworkObserver.INSTANCE.getNetworkLiveData().getValue(), Boolean.TRUE)) {
            this.activity.setOverlayVisible(true);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // A null request becomes the string "null", which matches no scheme and falls through to
        // the default handling.
        String valueOf = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        // Returning true keeps the web view from loading the URL itself. Checking "#tel:" also
        // catches a URL whose fragment carries the scheme, such as one ending in #tel:555.
        if (valueOf.startsWith("tel:") || StringsKt.contains(valueOf, "#tel:", false)) {
            RegistorWebViewActivity.launchUri(this.activity, valueOf, "android.intent.action.DIAL");
            return true;
        } else if (valueOf.startsWith("mailto:") || StringsKt.contains(valueOf, "#mailto:", false)) {
            RegistorWebViewActivity.launchUri(this.activity, valueOf, "android.intent.action.SENDTO");
            return true;
        } else if (valueOf.startsWith("sms:") || StringsKt.contains(valueOf, "#sms:", false)) {
            RegistorWebViewActivity.launchUri(this.activity, valueOf, "android.intent.action.VIEW");
            return true;
        } else {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }
}
