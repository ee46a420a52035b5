/*
 * Declares Retrofit endpoints for upcoming registrations, their dates, geo check-in, check-in
 * status and a registration's add-ons. The two list lookups and the check-in send their parameters
 * as JSON bodies with POST. Every call returns a ResultEntity, and all of them except the add-ons
 * lookup wrap a RecordsEntity of records.
 */
package app.reservation.cancel

import anc.feature.registration.repo.domain.CheckInId
import anc.feature.registration.repo.domain.CheckInStatusEntity
import anc.feature.registration.repo.domain.RegistrationDateEntity
import anc.feature.registration.repo.domain.RegistrationEntity
import anc.feature.registration.repo.domain.RegistrationStatusEntity
import anc.feature.registration.repo.domain.RespRegistrationAddon
import anc.feature.registration.repo.domain.UpcomingRegistrationDatesRequestBody
import anc.feature.registration.repo.domain.UpcomingRegistrationsRequestBody

import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RegistrationApi {

    /**
     * Uses the v3 path, while the dates lookup uses v2. The filters travel in the request body,
     * not in the query.
     */
    @POST("portal/v3/registrations/upcomingschedules")
    suspend fun fetchUpcomingRegistrations(
        @Body requestBody: UpcomingRegistrationsRequestBody
    ): ResultEntity<RecordsEntity<RegistrationEntity>>

    @POST("portal/v2/registrations/upcomingschedules/dates")
    suspend fun fetchUpcomingRegistrationDates(
        @Body requestBody: UpcomingRegistrationDatesRequestBody
    ): ResultEntity<RecordsEntity<RegistrationDateEntity>>

    /**
     * Takes a list of CheckInId, so one request can carry several ids, and returns
     * CheckInStatusEntity records.
     */
    @POST("portal/geocheckin/checkin")
    suspend fun checkIn(@Body req: List<CheckInId>): ResultEntity<RecordsEntity<CheckInStatusEntity>>

    /**
     * ignoreLoc is sent as the ignore_loc query flag on a plain GET of the check-in status.
     */
    @GET("portal/geocheckin/status")
    suspend fun fetchGeoCheckinStatus(
        @Query("ignore_loc") ignoreLoc: Boolean
    ): ResultEntity<RecordsEntity<RegistrationStatusEntity>>

    /**
     * Unlike the other paths, this one starts with a slash, which Retrofit resolves against the
     * host root instead of below the base URL's path.
     */
    @GET("/portal/registrations/{registrationUuid}/addons")
    suspend fun fetchRegistrationAddons(@Path("registrationUuid") registrationUuid: String):
            ResultEntity<RespRegistrationAddon>

}
