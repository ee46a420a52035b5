package app.registration

import anc.feature.registration.repo.domain.RegistrationDateEntity
import anc.feature.registration.repo.domain.RegistrationEntity
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.lambda.UiActionLambda
import app.reservation.cancel.RegistrationRepo
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import upcoming.UpcomingRegistrationsParams
import kotlin.coroutines.Continuation

/**
 * The upcoming list of the home: the registrations of the chosen family members and the days they
 * fall on (registrationDates), with the first day of each year (groupedDates, UiActionLambda kind 6).
 */
class RegistrationViewModel : ContentPageViewModel() {
    private val repo = RegistrationRepo()

    var registrationDates: List<RegistrationDateEntity> = emptyList()

    var groupedDates: LiveData<Map<String, String?>> = MutableLiveData(emptyMap())

    val params = MutableLiveData<UpcomingRegistrationsParams>()

    val registrations: LiveData<ApiResult<List<RegistrationEntity>>> = params.switchMap { p ->
        liveData { emit(repo.requestUpcomingRegistrations(p.customerIds, p.fromDate, null)) }
    }

    @Suppress("UNCHECKED_CAST")
    val dates: LiveData<List<RegistrationDateEntity>> = params.switchMap { p ->
        liveData {
            val result = repo.requestUpcomingRegistrationDates(p.customerIds)
            if (result is ApiResult.Success) emit(result.data)
        }
    }.map { UiActionLambda(6, this).invoke(it) as List<RegistrationDateEntity> }

    fun load(params: UpcomingRegistrationsParams) {
        showLoading(true)
        this.params.value = params
    }

    /** The upcoming registrations for [params] (DispatchingFunction kind 6 switches to it for each new params). */
    class Submit(
        completion: Continuation<Unit>?,
        val params: UpcomingRegistrationsParams,
        val viewModel: RegistrationViewModel,
    ) : suspend (LiveDataScope<ApiResult<List<RegistrationEntity>>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ApiResult<List<RegistrationEntity>>>) =
            scope.emit(viewModel.repo.requestUpcomingRegistrations(params.customerIds, params.fromDate, null))
    }
}
