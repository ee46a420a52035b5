package app.reservation.cancel

import anc.feature.registration.repo.domain.CheckInId
import anc.feature.registration.repo.domain.CheckInStatusEntity
import anc.feature.registration.repo.domain.RegistrationDateEntity
import anc.feature.registration.repo.domain.RegistrationEntity
import anc.feature.registration.repo.domain.RegistrationStatusEntity
import anc.feature.registration.repo.domain.RespRegistrationAddon
import anc.feature.registration.repo.domain.UpcomingRegistrationDatesRequestBody
import anc.feature.registration.repo.domain.UpcomingRegistrationsRequestBody
import app.util2.ApiResult
import app.util2.map
import network.ResultMapper

/**
 * The registrations of the signed-in customer and the family members: upcoming sessions and their
 * dates, geo check-in, and the add-ons bought with a registration.
 */
class RegistrationRepo {

    private val api by lazy { NetworkAgent.create(RegistrationApi::class.java) }

    /** Upcoming registrations from fromDate (null: today) of the given members (null: all). */
    suspend fun requestUpcomingRegistrations(
        customerIds: List<Int>?,
        fromDate: String?,
        pageSize: Int?,
    ): ApiResult<List<RegistrationEntity>> = call {
        api.fetchUpcomingRegistrations(UpcomingRegistrationsRequestBody(customerIds, fromDate, pageSize))
    }.map { it?.records.orEmpty() }

    suspend fun requestUpcomingRegistrationDates(customerIds: List<Int>?): ApiResult<List<RegistrationDateEntity>> = call {
        api.fetchUpcomingRegistrationDates(UpcomingRegistrationDatesRequestBody(customerIds))
    }.map { it?.records.orEmpty() }

    /** The sessions open for geo check-in now, wherever the device is. */
    suspend fun requestAvailableCheckInRegistrations(): ApiResult<List<RegistrationStatusEntity>> = call {
        api.fetchGeoCheckinStatus(true)
    }.map { it?.records.orEmpty() }

    suspend fun checkIn(ids: List<CheckInId>): ApiResult<List<CheckInStatusEntity>> = call {
        api.checkIn(ids)
    }.map { it?.records.orEmpty() }

    suspend fun getRegistrationAddons(registrationUuid: String): ApiResult<RespRegistrationAddon?> = call {
        api.fetchRegistrationAddons(registrationUuid)
    }
}
