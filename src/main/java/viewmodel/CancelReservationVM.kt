/*
 * Runs a reservation cancellation in two phases. initializeRequest posts the registration and date
 * uuids, which drives cancellationInfo to load the summary and switch the page to content or
 * error. startTransaction then asks the repository to start the cancellation. If a fee is due, it
 * posts an ExtraChargeParam for a payment step; otherwise it posts the context session id, which
 * drives noChargeCancellation to commit. Both switchMap results run their repository call only
 * while observed, so the view must observe them.
 */
package viewmodel

import anc.feature.registration.repo.domain.CancelReservation
import anc.feature.registration.view.cancel.ExtraChargeParam
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.util2.ApiResult.Failure
import app.util2.ApiResult.Success
import com.pelvivio.lib.arch.vm.ContentPageViewModel as CancelReservationViewModel
import kotlinx.coroutines.launch
import app.reservation.cancel.CancelReservationRepo

class CancelReservationVM(
    private val registrationUuid: String,
    private val registrationDateId: Long,
    private val registrationDateUuid: String
) : CancelReservationViewModel() {
    private val cancellationRepository = CancelReservationRepo()

    /*Request that fetches registration cancellation info that shows
    * general info about registration.*/
    private val cancellationInfoRequest = MutableLiveData<Pair<String, String>>()
    /**
     * Each posted uuid pair starts a new liveData block, and only the latest one feeds observers.
     * On Failure nothing is emitted, so observers receive only successfully loaded info.
     */
    val cancellationInfo = cancellationInfoRequest.switchMap {
        liveData {
            val result = cancellationRepository.requestCancellationInfo(it.first, it.second)
            when (result) {
                is Success -> {
                    showContent(true)
                    emit(result.value)
                }
                is Failure -> showContentError(result.error)
            }
        }
    }

    /*  Request that commits the registration cancellation without charging for fee.
    *   If any error occurs, the cancellation is cancelled again. */
    private val contextSessionIdSource = MutableLiveData<String>()
    /**
     * Fed only by the no-charge branch of startTransaction. It emits true on success and nothing
     * on failure, so observers see no false value.
     */
    val noChargeCancellation = contextSessionIdSource.switchMap {
        liveData {
            val result = cancellationRepository.commitCancellation(
                registrationUuid,
                registrationDateUuid,
                it!!,
                null,
                null,
                null
            )
            when (result) {
                is Success -> {
                    showLoading(false)
                    emit(true)
                }
                is Failure -> {
                    showLoading(false)
                    postForegroundError(result.error)
                    // Undoes the cancellation that startTransaction began, using the same context
                    // session id; the call's result is ignored.
                    cancellationRepository.cancelCancellation(registrationUuid, it!!)
                }
            }
        }
    }

    /** The notice card (with the content error) shows while the cancellation info can't be had. */
    @JvmField
    val showNotice: LiveData<Boolean> = contentError

    /* Extra charge info posted when the started transaction has to be charged.*/
    val extraChargeSource = MutableLiveData<ExtraChargeParam>()
    /**
     * Shares the same MutableLiveData instance as extraChargeSource, so either name can post to
     * it.
     */
    val extraCharge: MutableLiveData<ExtraChargeParam> = extraChargeSource

    /**
     * postValue lets this run off the main thread. The fetch itself starts only once
     * cancellationInfo has an active observer.
     */
    override fun initializeRequest() {
        cancellationInfoRequest.postValue(
            registrationUuid to registrationDateUuid
        )
    }

    /* Starts the transaction: posts the extra charge info when a charge is due,
    * otherwise the context session id for a cancellation without charge.*/
    fun startTransaction() {
        viewModelScope.launch {
            val result = cancellationRepository.cancelReservation(registrationUuid, registrationDateUuid)
            when (result) {
                is Success -> {
                    // The cast throws if the success value is not a CancelReservation.
                    val response = result.value as CancelReservation
                    // In the no-charge branch loading stays on; noChargeCancellation turns it off
                    // after the commit finishes. registrationDateId 0 is sent as null through
                    // takeIf, for example 0 gives null and 42 stays 42. The !! calls throw if the
                    // response lacks the session id or iframe URL.
                    if (response.extraCharge) {
                        showLoading(false)
                        extraChargeSource.postValue(
                            ExtraChargeParam(
                                registrationUuid,
                                registrationDateId.takeIf { it != 0L },
                                registrationDateUuid,
                                response.contextSessionId!!,
                                response.totalDue,
                                response.iframeUrl!!
                            )
                        )
                    } else
                        contextSessionIdSource.postValue(response.contextSessionId!!)
                }
                is Failure -> {
                    showLoading(false)
                    postForegroundError(result.error)
                }
            }
        }
    }

    internal class CancelReservationVMFactory(
        private val registrationUuid: String,
        private val registrationDateId: Long,
        private val registrationDateUuid: String?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Works only for a class with a public (String, long, String) constructor;
            // Long::class.javaPrimitiveType matches Kotlin's non-null Long parameter. Any other
            // class throws NoSuchMethodException.
            val constructor = modelClass.getConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java
            )
            return constructor.newInstance(
                registrationUuid,
                registrationDateId,
                registrationDateUuid
            )
        }
    }
}
