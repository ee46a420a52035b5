/*
 * Declares a Retrofit suspend endpoint that fetches one location's detail by id inside a
 * ResultEntity envelope.
 */
package app.location.remote

import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.location.repo.LocationDetailEntity
import retrofit2.http.GET
import retrofit2.http.Path

interface LocationApi {
    @GET("portal/locations/{id}")
    suspend fun fetchLocation(@Path("id") locationId: Long): ResultEntity<LocationDetailEntity>
}
