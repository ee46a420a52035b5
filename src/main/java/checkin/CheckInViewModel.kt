package checkin

import anc.feature.registration.repo.domain.CheckInId
import androidx.lifecycle.ViewModel
import app.reservation.cancel.RegistrationRepo

/** One session's check-in (CallbackDispatcher kind 3 runs it for the id it is given). */
class CheckInViewModel : ViewModel() {
    private val repo = RegistrationRepo()

    suspend fun fetchCheckIn(id: CheckInId) = repo.checkIn(listOf(id))
}
