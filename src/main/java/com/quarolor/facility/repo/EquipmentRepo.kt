package com.quarolor.facility.repo

import Ad.s_2
import app.util2.ApiResult
import com.pelvivio.lib.network.ResultEntity
import com.quarolor.center.repo.CenterRepo
import com.quarolor.facility.repo.model.EquipmentListReq
import com.quarolor.facility.repo.model.EquipmentListResp
import com.quarolor.facility.repo.model.EquipmentValidateReq
import network.ResultMapper
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/** The equipment of the current center: what is free for a preference, and booking it (s_2's calls). */
class EquipmentRepo(di: DI) {
    private val centers: CenterRepo = di.direct.instance()
    private val equipment = s_2()

    /** The equipment of the request's kind free for its time and quantity, and when the rest is. */
    suspend fun getEquipmentList(req: EquipmentListReq): ApiResult<EquipmentListResp> {
        val center = centers.currentCenter() ?: return ApiResult.Success(EquipmentListResp(emptyList(), emptyList()))
        return unwrap(equipment.query(center.id, req.type.id, req.startTime, req.endTime, req.qty))
    }

    /** Books the equipment for the request's time and quantity. */
    suspend fun validate(req: EquipmentValidateReq): ApiResult<Boolean> = unwrap(equipment.validate(req))

    @Suppress("UNCHECKED_CAST")
    private fun <T> unwrap(answer: Any?): ApiResult<T> = when (answer) {
        is ApiResult.Success<*> -> ResultMapper.mapResult(answer.data as ResultEntity<T>)
        is ApiResult.Failure -> ResultMapper.mapException(answer.error)
        else -> ResultMapper.mapException(IllegalStateException("no answer"))
    }
}
