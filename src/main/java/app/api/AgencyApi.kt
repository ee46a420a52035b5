package app.api

import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.agency.api.domain.AgencyEntity
import com.pelvivio.link.agency.api.domain.BrandingEntity
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The agency directory of one server region. */
interface AgencyApi {
    @GET("portal/agencies")
    suspend fun getAllRecords(): ResultEntity<RecordsEntity<AgencyEntity>>

    /** The agency's records changed since updateTime. */
    @GET("portal/agencies/{uuid}/records")
    suspend fun getRecords(@Path("uuid") uuid: String, @Query("update_time") updateTime: String): ResultEntity<RecordsEntity<AgencyEntity>>

    @GET("portal/agencies/{uuid}/detail")
    suspend fun getAgencyDetail(@Path("uuid") uuid: String): ResultEntity<AgencyEntity?>

    @GET("portal/agencies/key/{key}")
    suspend fun getAgencyByKey(@Path("key") appAgencyKey: String): ResultEntity<AgencyEntity?>

    /** The branding, when it changed after updatedTime (null asks for it in any case). */
    @GET("portal/agencies/{uuid}/branding")
    suspend fun getBranding(@Path("uuid") uuid: String, @Query("updated_time") updatedTime: Long?): ResultEntity<BrandingEntity>

    @GET("portal/agencies/{uuid}")
    suspend fun getAgency(@Path("uuid") uuid: String): ResultEntity<AgencyEntity>
}
