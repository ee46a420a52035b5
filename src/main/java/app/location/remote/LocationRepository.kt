/*
 * Fetches a location through the API, hands the raw response to a shared listener, then converts
 * it or any thrown error into an ApiResult.
 */
package app.location.remote

import app.loader.DrawableLoader
import app.util2.ApiResult
import com.pelvivio.link.location.repo.LocationDetailEntity
import network.ResultMapper

class LocationRepository(val service: LocationApi) : LocationDataSource {
    override suspend fun fetchLocation(locationId: Long): ApiResult<LocationDetailEntity> {
        val result = try {
            val resultEntity = service.fetchLocation(locationId)
            // The safe call skips reporting when no listener is set, and mapping still happens.
            DrawableLoader.responseListener?.onResponse(resultEntity)
            ResultMapper.mapResult(resultEntity)
        } catch (e: Throwable) {
            // Any Throwable from the request, listener or mapper becomes a Failure instead of
            // propagating.
            ResultMapper.mapException(e)
        }
        // Rewrap the mapped result into a fresh instance of the same kind
        return when (result) {
            is ApiResult.Success -> {
                ApiResult.Success(result.value)
            }
            is ApiResult.Failure -> {
                ApiResult.Failure(result.exception)
            }
        }
    }
}
