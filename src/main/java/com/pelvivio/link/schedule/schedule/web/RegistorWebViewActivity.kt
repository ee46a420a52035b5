package com.pelvivio.link.schedule.schedule.web

import app.lambda.CallbackDispatcher
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import android.webkit.CookieManager
import androidx.lifecycle.ViewModelProvider
import app.network.CookieExtractor
import app.network.FocusAnnouncer
import app.network2.CookieHelper
import app.schedule.web.ClickDispatcher
import app.schedule.web.CookieLogCallback
import app.schedule.web.DispatchingRunnable
import app.schedule.web.RegistrationWebChromeClient
import app.schedule.web.RegistrationWebViewClient
import app.schedule.web.ScrollEnabledListener
import app.schedule.web.WebViewRefreshAction
import app.util2.ApiResult
import app.webview.databinding.SwipeWebViewBindingBase
import kotlin.reflect.KProperty

/**
 * The registration web page: the page (KEY_URL, or the embedded form of KEY_PRODUCT_ID) opens
 * after the member's web session cookies are copied into the WebView; pull to refresh, the
 * shopping-cart button (page script), and tel:, mailto: and sms: links handed to other apps.
 */
class RegistorWebViewActivity : AppCompatActivity() {

    lateinit var binding: SwipeWebViewBindingBase

    val viewModel: RegistorWebViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RegistorWebViewModel(intent.getStringExtra(KEY_URL)) as T
        }
    }

    /** The page's presenter is its view model (the page address lives there). */
    val presenter: RegistorWebViewModel get() = viewModel

    /** Set when loadUrl has been called for the page. */
    @JvmField
    var pageLoadStarted = false

    /** True until the first arrival at the session selection page (see the WebView client). */
    var initialized = false

    lateinit var focusAnnouncementHelper: FocusAnnouncer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SwipeWebViewBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        initialized = true

        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        focusAnnouncementHelper = FocusAnnouncer(webView).apply { installInterface() }
        webView.webViewClient = RegistrationWebViewClient(this)
        webView.webChromeClient = RegistrationWebChromeClient(this)
        webView.viewTreeObserver.addOnScrollChangedListener(ScrollEnabledListener(this))

        val productId = intent.getLongExtra(KEY_PRODUCT_ID, 0L)
        val refresh = WebViewRefreshAction(this, productId)
        binding.swipeRefresh.setOnRefreshListener { refresh.invoke() }
        binding.reloadButton.setOnClickListener { refresh.invoke() }
        binding.closeButton.setOnClickListener(ClickDispatcher(0, this))
        binding.backButton.setOnClickListener {
            if (webView.canGoBack()) webView.goBack() else finish()
        }
        binding.setSwipeEnabled(true)

        viewModel.urlResult.observe(this) { url ->
            if (url != null) openUrl(url) else setOverlayVisible(true)
        }
        viewModel.cookies.observe(this) { loadWithCookies(it) }

        showLoading(true)
        val url = viewModel.url
        if (url != null) openUrl(url) else viewModel.loadIdTrigger.postValue(productId)
    }

    /** Keeps the page address and fetches the session cookies; the page loads once they are set. */
    fun openUrl(url: String) {
        viewModel.url = url
        binding.setCurrentUrl(url)
        viewModel.cookiesTrigger.value = null
    }

    /**
     * Copies the fetched session cookies into the WebView (each string gives its cookies and the
     * domain they are for), then loads the page; with no cookies given, the WebView keeps none of
     * an earlier session and nothing loads; a failed fetch loads the page without cookies
     * (CallbackDispatcher kind 3).
     */
    fun loadWithCookies(result: ApiResult<List<String>>) {
        CallbackDispatcher(3, this).invoke(result)
    }

    fun showLoading(loading: Boolean) {
        binding.setLoading(loading)
        binding.executePendingBindings()
    }

    fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
        showLoading(progress < 100)
    }

    fun setOverlayVisible(visible: Boolean) {
        binding.setErrorCode(if (visible) 1 else 0)
        binding.executePendingBindings()
    }

    companion object {
        const val KEY_URL = "KEY_URL"
        const val KEY_PRODUCT_ID = "KEY_PRODUCT_ID"

        @JvmField
        val delegatedProperties = arrayOf<KProperty<Any>>()

        /** Opens the registration page at an address. */
        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, RegistorWebViewActivity::class.java).putExtra(KEY_URL, url)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Hands a tel:, mailto: or sms: link to the app that takes the action; a link inside a page
         * address ("...#tel:...") is taken from after the '#'. The launch runs later on the main thread.
         */
        @JvmStatic
        fun launchUri(activity: RegistorWebViewActivity, url: String, action: String) {
            val link = if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("sms:")) url else url.substringAfter("#")
            val uri = Uri.parse(link)
            Handler(activity.mainLooper).post(DispatchingRunnable(action, uri, activity, 0))
        }
    }
}
