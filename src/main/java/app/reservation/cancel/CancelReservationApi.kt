/*
 * Declares the Retrofit endpoints for cancelling a portal registration: reading its cancellation
 * details, cancelling it, committing the cancellation with payment details, and sending a DELETE
 * to its pending receipt. Every call is a suspend function that returns a ResultEntity, which
 * CancelReservationRepo turns into an ApiResult.
 */
package app.reservation.cancel

import anc.feature.registration.repo.domain.CancelReservation
import anc.feature.registration.repo.domain.CommitCancellationReq
import anc.feature.registration.repo.domain.ReceiptNumber

import com.pelvivio.lib.network.ResultEntity

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CancelReservationApi {

    /**
     * Sends a GET with the registration date id as a query parameter. It only reads the details
     * and does not change the registration.
     */
    @GET("portal/registrations/{registrationId}")
    suspend fun fetchRegistration(
        @Path("registrationId") registrationId: String,
        @Query("registration_date_id") registrationDateId: String
    ): ResultEntity<CancelReservation>

    /**
     * Sent as an HTTP DELETE with the context session id as a query parameter.
     * CancelReservationRepo.cancelCancellation calls it and throws away the String result.
     */
    @DELETE("portal/registrations/{registrationId}/pendingreceipt")
    suspend fun fetchPendingReceipt(
        @Path("registrationId") registrationId: String,
        @Query("context_session_id") contextSessionId: String
    ): ResultEntity<String>

    /**
     * Uses the same path and query as fetchRegistration but sends a DELETE, so only the HTTP
     * method decides between reading and cancelling.
     */
    @DELETE("portal/registrations/{registrationId}")
    suspend fun cancelRegistration(
        @Path("registrationId") registrationId: String,
        @Query("registration_date_id") registrationDateId: String
    ): ResultEntity<CancelReservation>

    /**
     * This is the only call here with a request body: the ids go in the path and query, and the
     * payment fields go in CommitCancellationReq.
     */
    @POST("portal/registrations/{registrationId}/commit")
    suspend fun commitRegistrationCancellation(
        @Path("registrationId") registrationId: String,
        @Query("registration_date_id") registrationDateId: String,
        @Body req: CommitCancellationReq,
    ): ResultEntity<ReceiptNumber>
}
