package app.logging

import app.loader.DrawableLoader
import com.pelvivio.link.agency.api.domain.AgencyEntity
import com.pelvivio.link.common.feature.repo.domain.Log
import network.ResultMapper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LogRepository(private val customerId: String) {

    /**
     * The service is created on the first log call, not when the repository is constructed.
     */
    private val service by lazy {
        backApiService()
    }

    fun log(cancelReservationRepo: AgencyEntity, message: String) {
        // log returns before the upload runs, and callers can neither await nor cancel it.
        GlobalScope.launch {
            // Any failure of the upload is reported instead of being thrown
            try {
                val result = service.postLog(cancelReservationRepo.id, Log(message, customerId).toString())
                // When no listener is set, only the result mapper sees the result.
                DrawableLoader.resultListener?.onResult(result)
                ResultMapper.mapResult(result)
            } catch (e: Throwable) {
                ResultMapper.mapException(e)
            }
        }
    }
}
