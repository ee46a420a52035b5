package com.pelvivio.link.schedule.schedule.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.mapping.UrlExtractor
import app.passport.PassportService
import app.schedule.web.ChallengeLeaderBoardItemBase
import app.util2.ApiResult
import app.util2.map
import category.api.CuiEmbedApi
import network.ResultMapper

/**
 * The registration page's state: the page address (given, or the embedded form of the product
 * whose id is posted to loadIdTrigger) and the member's web session cookies to copy into the
 * WebView before the page loads.
 */
class RegistorWebViewModel(@JvmField var url: String?) : ViewModel() {

    private val embedApi by lazy { ChallengeLeaderBoardItemBase(1).invoke() as CuiEmbedApi }
    private val passportService by lazy { ChallengeLeaderBoardItemBase(0).invoke() as PassportService }

    /** The error of the last load, null after a successful one. */
    @JvmField
    var currentError: Throwable? = null

    /** A product id posted here starts a fresh load of its embedded form's address (0: the given address). */
    @JvmField
    val loadIdTrigger = MutableLiveData<Long>()

    @JvmField
    val urlResult: LiveData<String?> = loadIdTrigger.switchMap { id ->
        liveData {
            // A page opened by its address has no product (id 0): a refresh loads the address again.
            if (id == 0L && url != null) return@liveData emit(url)
            val result = try {
                ResultMapper.mapResult(embedApi.getEmbedCuiUrl(id, true))
            } catch (cause: Throwable) {
                ResultMapper.mapException(cause)
            }.map(UrlExtractor(0))
            currentError = (result as? ApiResult.Failure)?.error
            emit((result as? ApiResult.Success)?.data)
        }
    }

    /** Each emission (null) fetches the session cookies again. */
    @JvmField
    val cookiesTrigger = MutableLiveData<Void>()

    @JvmField
    val cookies: LiveData<ApiResult<List<String>>> = cookiesTrigger.switchMap {
        liveData {
            val result = try {
                ResultMapper.mapResult(passportService.fetchV4Cookies())
            } catch (cause: Throwable) {
                ResultMapper.mapException(cause)
            }.map { it.v4cookies ?: emptyList() }
            emit(result)
        }
    }
}
