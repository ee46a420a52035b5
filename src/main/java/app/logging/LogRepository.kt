package app.logging

import app.network.resultListener
import app.result.handleError
import app.result.handleResult
import com.pelvivio.link.common.feature.repo.domain.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LogRepository(private val customerId: String) {

    /**
     * The service is created on the first log call, not when the repository is constructed.
     */
    private val service by lazy {
        backApiService()
    }

    fun log(cancelReservationRepo: CancelReservationRepo, message: String) {
        // log returns before the upload runs, and callers can neither await nor cancel it.
        GlobalScope.launch {
            // Any failure of the upload is reported instead of being thrown
            try {
                val result = service.postLog(cancelReservationRepo.id, Log(message, customerId).toString())
                // When no listener is set, only handleResult sees the result.
                resultListener?.onResult(result)
                handleResult(result)
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }
}
