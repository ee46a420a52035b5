package viewmodel

import anc.feature.registration.repo.domain.PaymentInfo
import anc.feature.registration.view.cancel.ExtraChargeParam
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.util2.ApiResult.Failure
import app.util2.ApiResult.Success
import com.pelvivio.lib.arch.vm.ContentPageViewModel as CancelReservationViewModel
import app.reservation.cancel.CancelReservationRepo
import app.reservation.cancel.toClassOrThrow

/*ViewModel of the PCI payment page.
* It commits the charged cancellation with the payment information it receives.*/
internal class PCIPageVM(private val param: ExtraChargeParam) : CancelReservationViewModel() {
    private val paymentRepository = CancelReservationRepo()

    /*This ViewModel does not require initialization.*/
    override fun initializeRequest() {
    }

    /*Request that commits the registration cancellation by charging.*/
    private val commitRequest = MutableLiveData<String>()

    /** The payment page is loaded: it shows, and Pay can be pressed. */
    @JvmField
    val payEnabledData = MutableLiveData(false)

    /** The payment page is loading. */
    @JvmField
    val loadingData = MutableLiveData(true)

    /** The payment page could not be loaded: the message and Reload show. */
    @JvmField
    val contentVisibleData = MutableLiveData(false)

    /** The payment page reports its payment (JSON of a PaymentInfo); commits the cancellation with it. */
    fun commit(paymentInformation: String) {
        showLoading(true)
        commitRequest.postValue(paymentInformation)
    }

    /** The payment page finished loading (failed is true when it could not be loaded). */
    fun onPageLoaded(failed: Boolean) {
        loadingData.postValue(false)
        payEnabledData.postValue(!failed)
        contentVisibleData.postValue(failed)
    }

    /** Loading the payment page (again). */
    fun onPageLoading() {
        loadingData.postValue(true)
        contentVisibleData.postValue(false)
    }

    /*Parses the payment information and commits the cancellation with it.*/
    private suspend fun LiveDataScope<Boolean>.commitCancellationCoroutine(paymentInformation: String) {
        val paymentInfo = paymentInformation.toClassOrThrow<PaymentInfo>()
        val result = paymentRepository.commitCancellation(
            registrationUuid = param.registrationUuid,
            registrationDateUuid = param.registrationDateUuid,
            contextSessionId = param.contextSessionId,
            sessionId = paymentInfo.sessionId,
            referencePaymentId = 3,
            saveCard = paymentInfo.saveForFutureUse
        )
        // On failure nothing is emitted, so observers only ever receive true. Loading is cleared
        // after either outcome.
        when (result) {
            is Success -> emit(true)
            is Failure -> postForegroundError(result.error)
        }
        showLoading(false)

    }

    /**
     * modelClass needs a public constructor taking ExtraChargeParam, otherwise this throws
     * NoSuchMethodException.
     */
    internal class PCIPageVMFactory(private val extraChargeParam: ExtraChargeParam?)
        : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val constructor = modelClass.getConstructor(ExtraChargeParam::class.java)
            return constructor.newInstance(extraChargeParam)
        }
    }

    /**
     * This must stay below commitRequest. Properties initialize in declaration order, and
     * switchMap reads commitRequest here.
     */
    val commitCancellation = commitRequest.switchMap {
        liveData { commitCancellationCoroutine(it) }
    }

}
