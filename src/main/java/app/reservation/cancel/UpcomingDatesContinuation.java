/*
 * Suspension state for RegistrationRepo.requestUpcomingRegistrationDates, storing the result,
 * flagging the label and calling that method again with itself on resumption.
 */
package app.reservation.cancel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.registration.repo.RegistrationRepo", f = "RegistrationRepo.kt", l = 53, m = "requestUpcomingRegistrationDates")
public final class UpcomingDatesContinuation extends ContinuationImpl {
    public final RegistrationRepo repo;
    public Object result;
    /**
     * The label records which suspension point the repo method reached; the sign bit added on
     * resume is kept apart from that index.
     */
    public int label;

    public UpcomingDatesContinuation(RegistrationRepo repo, ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed for the repo's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.repo.requestUpcomingRegistrationDates(null, this);
    }
}
