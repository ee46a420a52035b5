/*
 * Exposes two LiveData streams: a URL looked up per id and a list of passport cookies. Setting
 * urlIdLiveData switches urlLiveData to a fresh lookup, which writes a successful URL back into
 * url. Each value posted to cookiesTrigger starts a new cookie fetch inside
 * retryWithBackoffDefault. Both lazy services are created on first use.
 */
package app.schedule.web

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.callback.FragmentServiceSupplier
import app.callback.PhotoActionCallback
import coroutine.CoroutineHelper
import app.loader.DrawableLoader
import app.passport.PassportService
import app.support.AppUtils
import app.util2.ApiResult
import network.ResultMapper
import java.io.IOException
import kotlin.coroutines.Continuation

class WebScheduleViewModel(url: String?) : ViewModel() {

    var url = url

    /**
     * The URL lookup casts its value to UrlService.
     */
    val cookiesLazy = lazy(
        initializer = FragmentServiceSupplier(2),
    )

    /**
     * The cookie fetch casts its value to PassportService.
     */
    val requestUrlLazy = lazy(
        initializer = ChallengeLeaderBoardItemBase(
            id = 0,
        ),
    )

    val urlIdLiveData = MutableLiveData<Long?>()

    /**
     * Each new id replaces the observed source, so results for an earlier id stop reaching
     * observers.
     */
    val urlLiveData = urlIdLiveData.switchMap(
        transform = PhotoActionCallback(3, this) as (Long?) -> LiveData<String?>,
    )

    val cookiesTrigger = MutableLiveData<Void>()

    val cookiesLiveData = cookiesTrigger.switchMap { CoroutineHelper.buildLiveData<ApiResult<List<String>>> {
        AppUtils.retryWithBackoffDefault { attempt ->
            Log.d(
                "WebScheduleViewModel",
                "getPassportV4Cookies",
            )
            val thisResult = try {
                val response =
                    (requestUrlLazy.value as PassportService)
                        .fetchV4Cookies()
                DrawableLoader.responseListener?.onResponse(response)
                ResultMapper.mapResult(response)
            } catch (cause: Throwable) {
                ResultMapper.mapException(cause)
            }
            val result: ApiResult<List<String>> = when (thisResult) {
                is ApiResult.Success ->
                    ApiResult.Success(thisResult.value.v4cookies ?: emptyList())
                is ApiResult.Failure -> thisResult
            }
            // When attempt is false, a failure throws IOException back to retryWithBackoffDefault
            // instead of emitting. When attempt is true, the failure is emitted.
            if (result is ApiResult.Failure && !attempt)
                throw IOException()
            emit(
                value = result,
            )
        }
    } }

    /** The URL lookup of one category id, run in the live data that urlLiveData switches to. */
    class RequestUrlCoroutine(
        val viewModel: WebScheduleViewModel,
        val id: Long?,
        completion: Continuation<Unit>?,
    ) : suspend (LiveDataScope<String?>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<String?>) = scope.requestUrlCoroutine(viewModel, id)
    }
}
