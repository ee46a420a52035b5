/*
 * Saved suspension state for CancelReservationRepo.cancelReservation; on resumption it records the
 * result, flags the label and re-enters that method with itself as the continuation.
 */
package app.reservation.cancel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.registration.repo.CancelReservationRepo", f = "CancelReservationRepo.kt", l = 53, m = "cancelReservation")
public final class CancelReservationContinuation extends ContinuationImpl {
    public final CancelReservationRepo repo;
    public Object result;
    public int label;

    public CancelReservationContinuation(CancelReservationRepo repo, ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed for the repo's state machine.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null here, so the re-entered call works from the fields saved
        // on this continuation and not from fresh parameters.
        return this.repo.cancelReservation(null, null, this);
    }
}
