package com.pelvivio.link.category.webview

import handlers.SessionTimeOutCoroutine
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.network2.AuthTokenProvider
import app.product.list.ActionClickListener
import app.ui.binding.WebBrowserBinding
import app.ui.binding.WebBrowserBindingImpl
import app.util2.ApiResult
import com.joanzapata.iconify.widget.IconTextView
import com.pelvivio.link.category.R
import kotlinx.parcelize.Parcelize
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import app.callbacks.ClickHandler
import app.callbacks.UiCallbackLambda

/**
 * The in-app web view: a product's registration form or a member's page of the site (CUI, the
 * site's session cookies set first) or a given address (CUSTOM). Back, forward, reload and close
 * in its top bar; tel:, mailto: and sms: links go to the apps that take them; the cart button
 * opens the cart the page reports.
 */
class ActiveWebViewFragment : Fragment(), DIAware {

    override val di: DI by closestDI()

    lateinit var binding: WebBrowserBinding

    val args: WebViewArgs by lazy { WebViewArgs.from(requireArguments()) }

    val productIdLazy: Lazy<Long?> = lazy { args.productId }

    private val model: WebViewViewModel by viewModels { WebViewModelFactory(di, args, false) }

    fun viewModel(): WebViewViewModel = model

    /** Set once the cart has been opened from here. */
    @JvmField
    var shoppingCartOpened = false

    /** The pages loaded since the last reload. */
    val loadedUrls = ArrayList<String>()

    val cookieManager: CookieManager get() = CookieManager.getInstance()

    private var timedOutPageUrl: String? = null

    /** The page that was showing when the site's session timed out (null: none). */
    fun onTimedOutPageUrl(): String? = timedOutPageUrl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.common_activity_web_view, container, false)
        binding = WebBrowserBindingImpl(null, view)
        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(CartBridge(), "__acap__")
        webView.webViewClient = PageClient()
        binding.backButton.setOnClickListener { if (webView.canGoBack()) webView.goBack() }
        binding.forwardButton.setOnClickListener { if (webView.canGoForward()) webView.goForward() }
        binding.refreshButton.setOnClickListener { reload() }
        binding.retryButton.setOnClickListener { start() }
        binding.closeButton.setOnClickListener(ClickHandler(5, this))
        val cartButton = IconTextView(requireContext()).apply {
            text = "{fa-shopping-cart}"
            contentDescription = getString(R.string.category_shopping_cart)
            visibility = View.GONE
            setOnClickListener(ActionClickListener(1, this@ActiveWebViewFragment))
        }
        view.findViewById<LinearLayout>(R.id.top_bar)!!.addView(cartButton, 1)

        model.shoppingCartUrl.observe(viewLifecycleOwner) { cartButton.visibility = if (it == null) View.GONE else View.VISIBLE }
        model.cookies.observe(viewLifecycleOwner) { onCookies(it) }
        model.urlResult.observe(viewLifecycleOwner) { UiCallbackLambda(3, this)(it) }
        if (savedInstanceState == null) start()
    }

    /** Fetches the site's session cookies; the page loads once they are set. */
    private fun start() {
        showError(false)
        setLoading(true)
        model.cookiesTrigger.value = null
    }

    /** The session cookies: set on the site's domain (with the app's marker), then the page loads. */
    private fun onCookies(result: ApiResult<String>) {
        if (result !is ApiResult.Success) {
            showError(true)
            return
        }
        val cookies = result.data
        val web = Uri.parse(AuthTokenProvider.activeClient.webUrl)
        val domain = Regex("(?i)domain=([^;]+)").find(cookies)?.groupValues?.get(1)?.trim()?.trimStart('.') ?: web.host.orEmpty()
        val site = "https://$domain/"
        if (args.kind != WebViewArgs.CUSTOM) cookieManager.removeAllCookies(null)
        if (cookies.isNotEmpty()) cookieManager.setCookie(site, cookies)
        cookieManager.setCookie(site, "external_access_from=ACAP_APP")
        reload()
    }

    /** Loads the page afresh: the timed-out page, the current one, or the page of the arguments. */
    fun reload() {
        val webView = binding.webView
        when {
            model.shouldEnroll() && webView.url.isNullOrEmpty() -> model.load(productIdLazy.value, args.directUrl)
            !webView.url.isNullOrEmpty() -> {
                val timedOut = onTimedOutPageUrl()
                if (!timedOut.isNullOrEmpty()) webView.loadUrl(timedOut) else webView.reload()
                timedOutPageUrl = null
                loadedUrls.clear()
            }
            args.kind == WebViewArgs.CUSTOM -> loadUrl(args.url.orEmpty())
            else -> model.load(productIdLazy.value, args.directUrl)
        }
    }

    fun loadUrl(url: String) {
        showError(false)
        binding.webView.loadUrl(url)
    }

    fun setLoading(loading: Boolean) {
        binding.loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showError(show: Boolean) {
        binding.errorContainer.visibility = if (show) View.VISIBLE else View.GONE
        if (show) setLoading(false)
    }

    /** Back inside the page's history; false when there is none (the host handles it). */
    fun handleBackPressed(): Boolean {
        val webView = binding.webView
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    private inner class PageClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            val action = when (uri.scheme) {
                "tel" -> Intent.ACTION_DIAL
                "mailto", "sms" -> Intent.ACTION_SENDTO
                else -> return false
            }
            try {
                startActivity(Intent(action, uri))
            } catch (e: ActivityNotFoundException) {
                // No app on the device takes this link.
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            loadedUrls.add(url)
            setLoading(true)
        }

        override fun onPageFinished(view: WebView, url: String) {
            setLoading(false)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.isForMainFrame) showError(true)
        }

        /** A 401 page: the site's session timed out; after the user's OK new cookies are fetched and the page reloads. */
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
            if (request.isForMainFrame && response.statusCode == 401) {
                timedOutPageUrl = request.url.toString()
                SessionTimeOutCoroutine.run(this@ActiveWebViewFragment)
            }
        }
    }

    /** What the page's script calls: window.__acap__.updateShoppingCart(url). */
    private inner class CartBridge {
        @JavascriptInterface
        fun updateShoppingCart(url: String?) {
            model.shoppingCartUrl.postValue(url?.takeIf { it.isNotEmpty() })
        }
    }

    /** What the page is: a product's registration form (CUI) or a given address (CUSTOM). */
    @Parcelize
    data class WebViewArgs(
        val kind: Int,
        val url: String?,
        val productId: Long?,
        val title: String?,
        val directUrl: String?,
        val returnToHost: Boolean,
        /** A member's page of the site named by its kind (KEY_URL_TYPE: 1 the wish list, 3 the transaction history). */
        val urlType: Int? = null,
    ) : Parcelable {
        /** A product's page: the session token and the site's cookies apply. */
        fun isValid(): Boolean = productId != null

        companion object {
            const val CUI = 0
            const val CUSTOM = 1

            fun from(arguments: Bundle): WebViewArgs {
                val productId = arguments.getLong(KEY_PRODUCT_ID, -1L).takeIf { it >= 0 }
                val urlType = arguments.getInt(KEY_URL_TYPE, -1).takeIf { it >= 0 }
                return WebViewArgs(
                    kind = if (productId != null || urlType != null) CUI else CUSTOM,
                    url = arguments.getString(KEY_URL),
                    productId = productId,
                    title = arguments.getString(KEY_TITLE),
                    directUrl = arguments.getString(KEY_DIRECT_URL),
                    returnToHost = arguments.getBoolean(KEY_RETURN_TO_HOST, true),
                    urlType = urlType,
                )
            }
        }
    }

    companion object {
        const val KEY_URL = "KEY_URL"
        const val KEY_DIRECT_URL = "KEY_DIRECT_URL"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_PRODUCT_ID = "KEY_PRODUCT_ID"
        const val KEY_RETURN_TO_HOST = "KEY_RETURN_TO_HOST"
        const val KEY_URL_TYPE = "KEY_URL_TYPE"

        /** The page of an address, or of a product's registration form. */
        @JvmStatic
        fun newInstance(url: String?, title: String?, productId: ProductId?): ActiveWebViewFragment =
            ActiveWebViewFragment().apply {
                arguments = bundleOf(KEY_URL to url, KEY_TITLE to title).apply {
                    if (productId != null) {
                        putLong(KEY_PRODUCT_ID, productId.id)
                        putBoolean(KEY_RETURN_TO_HOST, productId.returnToHost)
                    }
                }
            }
    }
}
