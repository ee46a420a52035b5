package api

import com.pelvivio.lib.network.ResultEntity
import com.quarolor.facility.repo.model.EquipmentListResp
import com.quarolor.facility.repo.model.EquipmentValidateReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Equipment to borrow at a center: what is free for a time and quantity, and booking it. */
interface EquipmentApi {
    /** The equipment of a type free from startTime to endTime (ms) in that quantity, and other times. */
    @GET("portal/equipment")
    suspend fun query(
        @Query("center_id") centerId: Long,
        @Query("type_id") typeId: Long,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long,
        @Query("quantity") quantity: Int,
    ): ResultEntity<EquipmentListResp>

    /** Checks the equipment is still free for the request and holds it. */
    @POST("portal/equipment/validate")
    suspend fun validate(@Body req: EquipmentValidateReq): ResultEntity<Boolean>
}
