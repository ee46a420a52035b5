/*
 * Fetches the URL for one id from the view model's UrlService and maps the response to a string.
 * It stores a successful URL on the view model and emits it to the live data scope, or emits null
 * on failure.
 */
package app.schedule.web

import androidx.lifecycle.LiveDataScope
import app.loader.DrawableLoader
import app.mapping.UrlExtractor
import app.schedule.api.UrlService
import app.util2.ApiResult
import network.ResultMapper

suspend fun LiveDataScope<String?>.requestUrlCoroutine(
    viewModel: WebScheduleViewModel,
    id: Long?,
) {
    val thisResult = try {
        // A null id fails at id!! inside the try, so it becomes a failure result through
        // mapException instead of escaping.
        val response = (viewModel.cookiesLazy.value as UrlService)
            .fetchUrl(
                id = id!!,
            )
        DrawableLoader.responseListener?.onResponse(response)
        ResultMapper.mapResult(response)
    } catch (cause: Throwable) {
        ResultMapper.mapException(cause)
    }
    thisResult.map(
        UrlExtractor(
            id = 1,
        ),
    ).also { result ->
        (result as? ApiResult.Success)?.value?.let { url ->
            viewModel.url = url
        }
    }.let { result ->
        emit(
            value = (result as? ApiResult.Success<String?>)?.value,
        )
    }
}
