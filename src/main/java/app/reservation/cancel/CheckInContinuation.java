/*
 * Resumable state for RegistrationRepo.checkIn: it keeps the repo, the latest result and a label,
 * then re-invokes checkIn with itself when the coroutine resumes.
 */
package app.reservation.cancel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.registration.repo.RegistrationRepo", f = "RegistrationRepo.kt", l = 94, m = "checkIn")
public final class CheckInContinuation extends ContinuationImpl {
    public final RegistrationRepo repo;
    public Object result;
    public int label;

    public CheckInContinuation(RegistrationRepo repo, ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed for the repo's state machine.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; only this continuation's saved state goes back in.
        return this.repo.checkIn(null, this);
    }
}
