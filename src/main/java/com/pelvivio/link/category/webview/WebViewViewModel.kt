package com.pelvivio.link.category.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.analytics.AnalyticsTracker
import app.mapping.UrlExtractor
import app.passport.PassportService
import app.schedule.web.ChallengeLeaderBoardItemBase
import app.util2.ApiResult
import app.util2.map
import category.api.CuiEmbedApi
import network.ResultMapper
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * The in-app web view's state (built by WebViewModelFactory): the registration site's session
 * cookies, the page address (a product's embedded form, or the direct address given), the cart
 * address the page reports, and the page to go back to after signing in again.
 */
class WebViewViewModel(
    override val di: DI,
    @JvmField val args: ActiveWebViewFragment.WebViewArgs,
    @Suppress("UNUSED_PARAMETER") retained: Boolean,
) : ViewModel(), DIAware {

    private val passportService by lazy { ChallengeLeaderBoardItemBase(0).invoke() as PassportService }
    private val embedApi by lazy { ChallengeLeaderBoardItemBase(1).invoke() as CuiEmbedApi }
    private val tracker: AnalyticsTracker by instance()

    /** ActiveWebViewFragment.WebViewArgs.CUI (a product's form) or CUSTOM (a given address). */
    val webViewType: Int get() = args.kind

    /** The cart's address, once the page has told it. */
    @JvmField
    val shoppingCartUrl = MutableLiveData<String?>()

    /** The page to open after signing in again (null: none). */
    @JvmField
    val reloginUrl = MutableLiveData<String?>()

    /** A registration page of a product: its form is loaded afresh (enrolment). */
    fun shouldEnroll(): Boolean = args.kind == ActiveWebViewFragment.WebViewArgs.CUI && args.productId != null

    /** Only a signed-in member can sign in again when the site's session times out. */
    fun canRelogin(): Boolean = tracker.getUser()?.isGuest == false

    /** Each emission fetches the registration site's session cookies again. */
    @JvmField
    val cookiesTrigger = MutableLiveData<Unit?>()

    @JvmField
    val cookies: LiveData<ApiResult<String>> = cookiesTrigger.switchMap {
        liveData {
            val result = try {
                ResultMapper.mapResult(passportService.fetchCuiCookies())
            } catch (cause: Throwable) {
                ResultMapper.mapException(cause)
            }.map { it.anet_cui_cookies }
            emit(result)
        }
    }

    private val loadTrigger = MutableLiveData<Pair<Long?, String?>>()

    /** The page address: the member's page of its kind, the direct address when given, else the product's embedded form. */
    @JvmField
    val urlResult: LiveData<ApiResult<String?>> = loadTrigger.switchMap { (productId, directUrl) ->
        liveData {
            val urlType = args.urlType
            if (urlType != null) {
                emit(try {
                    ResultMapper.mapResult(embedApi.getCuiPageUrl(urlType))
                } catch (cause: Throwable) {
                    ResultMapper.mapException(cause)
                }.map(UrlExtractor(0)))
            } else if (productId == null || !directUrl.isNullOrEmpty()) {
                emit(ApiResult.Success(directUrl))
            } else {
                val result = try {
                    ResultMapper.mapResult(embedApi.getEmbedCuiUrl(productId, true))
                } catch (cause: Throwable) {
                    ResultMapper.mapException(cause)
                }.map(UrlExtractor(0))
                emit(result)
            }
        }
    }

    /** Starts loading the page of [productId] (or [directUrl]). */
    fun load(productId: Long?, directUrl: String?) {
        loadTrigger.value = productId to directUrl
    }
}
