/*
 * Suspension state for RegistrationRepo.getRegistrationAddons, which resumes by storing the
 * result, flagging the label and calling the method again with itself.
 */
package app.reservation.cancel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.registration.repo.RegistrationRepo", f = "RegistrationRepo.kt", l = 107, m = "getRegistrationAddons")
public final class RegistrationAddonsContinuation extends ContinuationImpl {
    /**
     * Public String slot that outlives a suspension, unlike locals; this class itself never
     * assigns it.
     */
    public String requestKey;
    public final RegistrationRepo repo;
    public Object result;
    public int label;

    public RegistrationAddonsContinuation(RegistrationRepo repo, ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed for the repo's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.repo.getRegistrationAddons(null, this);
    }
}
