/*
 * Each public suspend method forwards to the Retrofit service and passes the response through one
 * shared wrapper, so all five calls report their outcomes the same way. The service is created on
 * first use from ServiceProvider index 0, which builds it on the portal API with the header and
 * auth interceptors.
 */
package service

import app.util2.ApiResult
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.quarolor.facility.biz.data.FavorFacilityEntity
import com.quarolor.facility.repo.model.FacilityDetail
import com.quarolor.facility.repo.model.FacilityProduct
import network.ResultMapper
import providers.ServiceProvider
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The facilities of a center and the customer's favourite facilities, as ApiResults (the backend's
 * errors and failed calls become Failures).
 */
class FacilityApi {
    /**
     * Built once per FacilityApi instance, on the first call; the cast matches what
     * ServiceProvider's index 0 returns.
     */
    private val service: Service by lazy { ServiceProvider(0)() as Service }

    /**
     * Pages are requested PAGE_SIZE records at a time; the page number is passed through
     * unchanged.
     */
    suspend fun getFacilities(centerId: Long, page: Int): ApiResult<RecordsEntity<FacilityProduct>> =
        call { service.getFacilities(centerId, page, PAGE_SIZE) }

    /**
     * The ids go out as one comma-separated query value, for example [3, 7, 12] becomes "3,7,12".
     */
    suspend fun getProductDetails(ids: List<Long>): ApiResult<RecordsEntity<FacilityDetail>> =
        call { service.getProductDetails(ids.joinToString(",")) }

    suspend fun getFavorFacilities(): ApiResult<List<FavorFacilityEntity>> =
        call { service.getFavorFacilities() }

    suspend fun removeFavorite(businessUuid: String, uuid: String): ApiResult<Boolean> =
        call { service.removeFavorite(businessUuid, uuid) }

    suspend fun saveFavorOrders(favors: List<FavorFacilityEntity>): ApiResult<List<FavorFacilityEntity>> =
        call { service.saveFavorOrders(favors) }

    /**
     * Any Throwable thrown while making the request or mapping its response goes to mapException
     * instead of reaching the caller.
     */
    private inline fun <T> call(request: () -> ResultEntity<T>): ApiResult<T> = try {
        ResultMapper.mapResult(request())
    } catch (e: Throwable) {
        ResultMapper.mapException(e)
    }

    /** The backend routes behind it. */
    interface Service {
        @GET("portal/facilities")
        suspend fun getFacilities(
            @Query("center_id") centerId: Long,
            @Query("page") page: Int,
            @Query("size") size: Int,
        ): ResultEntity<RecordsEntity<FacilityProduct>>

        @GET("portal/facilities/details")
        suspend fun getProductDetails(@Query("ids") ids: String): ResultEntity<RecordsEntity<FacilityDetail>>

        @GET("portal/facilities/favorites")
        suspend fun getFavorFacilities(): ResultEntity<List<FavorFacilityEntity>>

        @DELETE("portal/facilities/favorites/{businessUuid}/{uuid}")
        suspend fun removeFavorite(@Path("businessUuid") businessUuid: String, @Path("uuid") uuid: String): ResultEntity<Boolean>

        @PUT("portal/facilities/favorites/orders")
        suspend fun saveFavorOrders(@Body favors: List<FavorFacilityEntity>): ResultEntity<List<FavorFacilityEntity>>
    }

    companion object {
        /**
         * The size sent with every facility list request.
         */
        const val PAGE_SIZE = 20
    }
}
