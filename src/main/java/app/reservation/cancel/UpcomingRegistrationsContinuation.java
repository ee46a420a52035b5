/*
 * Suspension state for RegistrationRepo.requestUpcomingRegistrations; resuming records the result,
 * marks the label and re-invokes that method with itself.
 */
package app.reservation.cancel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.registration.repo.RegistrationRepo", f = "RegistrationRepo.kt", l = 66, m = "requestUpcomingRegistrations")
public final class UpcomingRegistrationsContinuation extends ContinuationImpl {
    public final RegistrationRepo repo;
    public Object result;
    public int label;

    public UpcomingRegistrationsContinuation(RegistrationRepo repo, ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed for the repo's state machine.
        this.label |= Integer.MIN_VALUE;
        // Three nulls precede the continuation; the re-entered call works from state kept here,
        // not from those arguments.
        return this.repo.requestUpcomingRegistrations(null, null, null, this);
    }
}
