/*
 * Shows a schedule web page in a WebView, taking its address from the KEY_URL extra or from the
 * view model through a category id. onCreate sets up the WebView, its JavaScript bridges and the
 * buttons, then observes the view model. A known URL prompts a cookie request through handleUrl.
 * The cookie result reaches loadWithCookies, which stores the cookies in CookieManager and then
 * loads viewModel.url. Page script can close the screen through exitWebview, and a failed or
 * missing URL shows the error overlay.
 */
package com.pelvivio.link.schedule.schedule.web

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.webkit.CookieManager
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.util2.ApiResult
import app.network.CookieExtractor
import app.schedule.web.CookieLogCallback
import base.BaseActivity
import config.ConfigHolder
import app.webview.databinding.WebViewBindingBase
import googlepay.GooglePaymentBridge
import app.logging.LogRepository
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import theme.ThemeHolder
import app.ui.viewext.setProgressTint
import app.analytics.AnalyticsTracker
import app.network.FocusAnnouncer
import app.schedule.web.DialogActionClickListener
import app.schedule.web.IntentLaunchRunnable
import app.schedule.web.MultiActionClickListener
import app.schedule.web.NavigationClickListener
import app.schedule.web.RetryClickListener
import app.schedule.web.WebScheduleChromeClient
import app.schedule.web.WebScheduleFactory
import app.schedule.web.WebScheduleViewModel
import app.schedule.web.WebScheduleWebViewClient
import webutil.disableOverscrollEffects

class WebScheduleActivity : BaseActivity(), DIAware {

    override val di by closestDI()

    val viewModel: WebScheduleViewModel by viewModels { WebScheduleFactory(0, this).invoke() as ViewModelProvider.Factory }
    lateinit var binding: WebViewBindingBase

    var webBridge: FocusAnnouncer? = null
    var initialized = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebViewBindingBase.inflate(layoutInflater)
        val v = binding.root
        setContentView(v)

        binding.progressBar.setProgressTint(ThemeHolder.colorTheme.primaryColor, true)

        webBridge = FocusAnnouncer(binding.webView).apply { installInterface() }

        // Exposes the two exitWebview methods to page script under this name; only members marked
        // @JavascriptInterface can be called from it.
        binding.webView.addJavascriptInterface(this, "__acap__")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.userAgentString += " Beltarix/3.36.0 (Android)"
        binding.webView.disableOverscrollEffects()

        binding.webView.webChromeClient = WebScheduleChromeClient(this)
        val localConfig = ConfigHolder.localConfig
        // Comparing with true skips the Google Pay bridge both when the flag is false and when no
        // local config is loaded.
        if(localConfig?.allowGooglePay == true) {
            val userCache by di.instance<AnalyticsTracker>()
            val logRepository = LogRepository(userCache.userId())
            binding.webView.addJavascriptInterface(GooglePaymentBridge(binding.webView, this, this, logRepository), "activeGooglePaymentClientForAndroid")
        }
        binding.webView.webViewClient = WebScheduleWebViewClient(this)

        binding.backButton.setOnClickListener(MultiActionClickListener(0, this))
        binding.menuButton.setOnClickListener(NavigationClickListener(this, 0))
        binding.closeButton.setOnClickListener(DialogActionClickListener(this, 0))

        // A null URL is ignored here; only a non-null one triggers the cookie request and a button
        // refresh.
        viewModel.urlLiveData.observe(this) { url ->
            if(url != null) {
                handleUrl(url)
                updateNavigationButtons()
            }
        }
        viewModel.cookiesLiveData.observe(this) {
            loadWithCookies(it)
            updateNavigationButtons()
        }

        // Shows the bar at its minimum of 10 before any page progress arrives.
        updateProgress(10)

        // This is 0 when the extra is absent. The same id goes to both retry listeners and, when
        // there is no KEY_URL, is used to ask the view model for the URL.
        val categoryId = intent.getLongExtra("KEY_CATEGORY_ID", 0L)
        val retryListener = RetryClickListener(this, categoryId)
        binding.reloadButton.setOnClickListener(retryListener)
        binding.refreshButton.setOnClickListener(retryListener)

        if(intent.hasExtra("KEY_URL")) {
            // A KEY_URL extra that holds null goes to handleUrl's null branch and shows the error
            // overlay.
            handleUrl(intent.getStringExtra("KEY_URL"))
        } else {
            viewModel.urlIdLiveData.postValue(categoryId)
        }
    }

    @JavascriptInterface
    fun exitWebview() {
        // Delegates to the one-argument form, which ignores its argument and just finishes the
        // screen.
        exitWebview(null)
    }

    @JavascriptInterface
    fun exitWebview(value: String?) {
        finish()
    }

    fun handleUrl(url: String?) {
        if (url != null) {
            // The URL itself is not used here; loadWithCookies loads viewModel.url instead.
            viewModel.cookiesTrigger.postValue(null)
        } else {
            binding.progressBar.visibility = View.GONE
            setOverlayVisible(true)
        }
    }

    fun updateProgress(progress: Int) {
        // Values below 10 are raised to 10, so 5 shows as 10 and keeps the bar visible, while 100
        // hides it. Visibility is written only when it changes.
        val newProgress = if (progress < 10) 10 else progress
        binding.progressBar.setProgress(newProgress)
        if (newProgress > 99) {
            if (binding.progressBar.visibility != View.GONE) {
                binding.progressBar.visibility = View.GONE
            }
        } else {
            if (binding.progressBar.visibility != View.VISIBLE) {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    // Back and forward are only offered once a URL is known
    fun updateNavigationButtons() {
        // With a null or blank URL both flags are false even if the WebView has history. Otherwise
        // the error flag follows canGoBack and the reload flag follows canGoForward.
        val hasUrl = !viewModel.url.isNullOrBlank()
        binding.setErrorVisible(hasUrl && binding.webView.canGoBack())
        binding.setReloadEnabled(hasUrl && binding.webView.canGoForward())
    }

    /**
     * Copies the fetched passport cookies into the WebView (each string gives its cookies and the
     * domain they are set for), then loads the page; a failure shows the error overlay.
     */
    fun loadWithCookies(result: ApiResult<List<String>>) {
        val url = viewModel.url
        // A result that is not a success, or a missing URL, shows the overlay and loads nothing.
        if (result !is ApiResult.Success || url == null) {
            setOverlayVisible(true)
            return
        }
        val cookieManager = CookieManager.getInstance()
        // Lets the WebView accept cookies set for domains other than the page's own.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        for (cookieString in result.data) {
            val extractor = CookieExtractor(cookieString)
            for (cookie in extractor.parseCookies()) {
                @Suppress("UNCHECKED_CAST")
                cookieManager.setCookie(extractor.domain as String, cookie as String, CookieLogCallback(cookieManager, extractor.domain as String) as ValueCallback<Boolean>)
            }
        }
        binding.webView.loadUrl(url)
    }

    fun setOverlayVisible(visible: Boolean) {
        // Toggles only the error container and leaves the progress bar as it is.
        binding.errorContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun launchUri(activity: WebScheduleActivity, url: String, uri: String) {
            // A link inside a page address ("...#tel:...") is taken from after the first '#'; a
            // plain link has none and is taken whole. The launch runs later on the main thread.
            val scheme = Uri.parse(url.substringAfter("#"))
            val handler = Handler(activity.mainLooper)
            // Both the raw uri and the Uri parsed from url are handed to IntentLaunchRunnable,
            // which performs the launch.
            handler.post(IntentLaunchRunnable(uri, scheme, activity))
        }
    }
}
