/*
 * Resumable state for CancelReservationRepo.commitCancellation, holding the repo, the last result
 * and a label and calling that method again with itself on resumption.
 */
package app.reservation.cancel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.registration.repo.CancelReservationRepo", f = "CancelReservationRepo.kt", l = 71, m = "commitCancellation")
public final class CommitCancellationContinuation extends ContinuationImpl {
    public final CancelReservationRepo repo;
    public Object result;
    public int label;

    public CommitCancellationContinuation(CancelReservationRepo repo, ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed for the repo's state machine.
        this.label |= Integer.MIN_VALUE;
        // All six leading parameters are sent as null; the resumed call works from the result and
        // label stored on this object.
        return this.repo.commitCancellation(null, null, null, null, null, null, this);
    }
}
