/*
 * Contract for the cancellation data layer: a session token, cache clearing and an enabled flag,
 * plus three suspending calls that take a continuation and return an Object result.
 */
package app.reservation.cancel;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface CancelReservationDataSource {
    String getSessionToken();

    void clearCache();

    boolean isEnabled();

    Object loadCancellationInfo(ContinuationImpl completion);

    Object fetchRegistrations(String registrationId, String sessionId, List registrationIds, ContinuationImpl completion);

    Object submitCancellations(List requests, ContinuationImpl completion);
}
