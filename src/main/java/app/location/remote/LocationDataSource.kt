package app.location.remote

import app.util2.ApiResult
import com.pelvivio.link.location.repo.LocationDetailEntity

/** Where a location's detail comes from. */
interface LocationDataSource {
    suspend fun fetchLocation(locationId: Long): ApiResult<LocationDetailEntity>

    /** The detail of the location, as [fetchLocation] gives it. */
    suspend fun fetchDetail(locationId: Long): ApiResult<LocationDetailEntity> = fetchLocation(locationId)
}
