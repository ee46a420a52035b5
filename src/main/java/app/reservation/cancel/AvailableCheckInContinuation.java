/*
 * Saved suspension state for RegistrationRepo.requestAvailableCheckInRegistrations; resuming
 * stores the result, flags the label and calls that method again with this object.
 */
package app.reservation.cancel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.registration.repo.RegistrationRepo", f = "RegistrationRepo.kt", l = 83, m = "requestAvailableCheckInRegistrations")
public final class AvailableCheckInContinuation extends ContinuationImpl {
    public final RegistrationRepo repo;
    public Object result;
    public int label;

    public AvailableCheckInContinuation(RegistrationRepo repo, ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The repo method picks the resumed value up from this field, not from an argument.
        this.result = result;
        // Sign bit marks the continuation as resumed for the repo's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.repo.requestAvailableCheckInRegistrations(this);
    }
}
