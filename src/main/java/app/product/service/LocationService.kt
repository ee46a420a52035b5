package app.product.service

import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.lib.product.repo.domain.Location
import retrofit2.http.GET
import retrofit2.http.Query

/** The places products take place at. */
interface LocationService {
    /** Locations of one type (LocationType.value), or of every type when null. */
    @GET("product/locations")
    suspend fun fetch(@Query("type") type: String?): ResultEntity<RecordsEntity<Location>?>
}
