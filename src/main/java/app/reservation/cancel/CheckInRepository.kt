package app.reservation.cancel

import anc.feature.registration.repo.domain.CheckInId
import app.util2.ApiResult
import org.kodein.di.DI

/** Checks in to several sessions at once; true when every one of them is checked in. */
class CheckInRepository(private val di: DI) {
    private val repo = RegistrationRepo()

    suspend fun checkIn(ids: List<CheckInId>): Boolean =
        when (val result = repo.checkIn(ids)) {
            is ApiResult.Success -> result.data.all { it.status == 1 }
            is ApiResult.Failure -> false
        }
}
