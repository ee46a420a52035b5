/*
 * Wraps CancelReservationApi so callers get ApiResult values instead of raw responses or
 * exceptions. Each call first gives the raw ResultEntity to listener if one is set, then converts
 * it with ResultMapper.mapResult. Any Throwable is turned into a result with toResultType. The
 * Retrofit service is built on first use and shared by every call on the instance. Three methods
 * suspend and return their result, while cancelCancellation starts its request in the background
 * and returns at once.
 */
package app.reservation.cancel

import anc.feature.registration.repo.domain.CancelReservation
import anc.feature.registration.repo.domain.CommitCancellationReq
import anc.feature.registration.repo.domain.ReceiptNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util2.ApiResult
import network.ResultMapper

class CancelReservationRepo {

    /**
     * Built by NetworkAgent.create on first access, so constructing the repo does no network
     * setup.
     */
    private val api by lazy {
        NetworkAgent.create(CancelReservationApi::class.java)
    }

    /**
     * Reads the registration's cancellation details without changing it. The value inside the
     * ApiResult is nullable.
     */
    suspend fun requestCancellationInfo(registrationId: String, registrationDateId: String): ApiResult<CancelReservation?> {
        return try {
            val resp = api.fetchRegistration(registrationId, registrationDateId)
            // The listener gets the unmapped response, whatever mapResult later makes of it.
            listener?.onResponse(resp)
            ResultMapper.mapResult(resp)
        } catch (th: Throwable) {
            // Catches every Throwable, whether from the network call, the listener or the mapper,
            // and returns it as an ApiResult instead of rethrowing it.
            th.toResultType()
        }
    }

    /**
     * Commits a cancellation and returns the receipt number. The two uuids go into the path and
     * query, while contextSessionId and the three nullable fields go into the body.
     */
    suspend fun commitCancellation(
        registrationUuid: String,
        registrationDateUuid: String,
        contextSessionId: String,
        sessionId: String?,
        referencePaymentId: Int?,
        saveCard: Boolean?
    ): ApiResult<ReceiptNumber?> {
        return try {
            // sessionId, referencePaymentId and saveCard may be null and go into the request body as given.
            val resp = api.commitRegistrationCancellation(
                registrationUuid, registrationDateUuid, CommitCancellationReq(contextSessionId, sessionId, referencePaymentId, saveCard)
            )
            listener?.onResponse(resp)
            ResultMapper.mapResult(resp)
        } catch (th: Throwable) {
            th.toResultType()
        }
    }

    /**
     * Sends the DELETE for the registration and returns the cancellation data, with the same
     * listener, mapping and error handling as the other calls.
     */
    suspend fun cancelReservation(
        registrationId: String,
        registrationDateId: String,
    ): ApiResult<CancelReservation?> {
        return try {
            val resp = api.cancelRegistration(
                registrationId, registrationDateId
            )
            listener?.onResponse(resp)
            ResultMapper.mapResult(resp)
        } catch (th: Throwable) {
            th.toResultType()
        }
    }

    fun cancelCancellation(
        registrationId: String, contextSessionId: String
    ) {
        // Runs in GlobalScope on the IO dispatcher, so the request is not tied to the caller's
        // lifecycle and can outlive it.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val resp = api.fetchPendingReceipt(registrationId, contextSessionId)
                listener?.onResponse(resp)
                // Both the mapped result and any caught error are discarded, so only the listener
                // sees the outcome.
                ResultMapper.mapResult(resp)
            } catch (th: Throwable) {
                th.toResultType()
            }
        }
    }
}
