package com.pelvivio.link.common.feature.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import base.BaseActivity

/**
 * A web page in the app ([KEY_URL]): the agency's web sign-in, or its SSO page opened for a
 * result. A page that sends the app back ("activelink://<kind>?netid=..&token=..") ends the
 * screen with RESULT_OK and the netid and token as extras ([KEY_NETID], [KEY_TOKEN]).
 */
class WebViewActivity : BaseActivity() {

    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = onRedirect(request.url)
        }
        setContentView(webView)
        intent.getStringExtra(KEY_URL)?.let { webView.loadUrl(it) }
    }

    /** The page's redirect back to the app: hands its netid and token to the caller. */
    fun onRedirect(uri: Uri): Boolean {
        if (uri.scheme != SCHEME) return false
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(KEY_NETID, uri.getQueryParameter(KEY_NETID))
            .putExtra(KEY_TOKEN, uri.getQueryParameter(KEY_TOKEN)))
        finish()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val KEY_URL = "KEY_URL"
        const val KEY_NETID = "netid"
        const val KEY_TOKEN = "token"
        const val SCHEME = "activelink"
    }
}
