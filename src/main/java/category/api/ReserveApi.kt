/*
 * Declares one Retrofit suspend call that completes a reservation and returns its ReserveDone
 * result.
 */
package category.api

import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.category.repo.model.ReserveDone
import retrofit2.http.GET

interface ReserveApi {

    @GET("portal/products/completereserve")
    suspend fun completeReserve(): ResultEntity<ReserveDone>

}
