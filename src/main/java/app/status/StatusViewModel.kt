package app.status

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import app.reservation.cancel.RegistrationRepo
import app.util2.ApiResult
import kotlin.coroutines.Continuation

/** The check-in status of the member's registrations, loaded on each trigger (LambdaDispatcher kind 11). */
class StatusViewModel : ViewModel() {
    val repo = RegistrationRepo()

    /** Emits the registrations that can be checked in now. */
    class Loader(
        private val viewModel: StatusViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ApiResult<*>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ApiResult<*>>) =
            scope.emit(viewModel.repo.requestAvailableCheckInRegistrations())
    }
}
