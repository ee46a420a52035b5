/*
 * Suspension state for WaitListSource.fetchWaitList: resuming stores the result, flags the label
 * and calls fetchWaitList again with this object as its continuation.
 */
package app.reservation.cancel;

import app.reservation.cancel.WaitListSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "anc.feature.registration.repo.WaitlistRepoImpl", f = "WaitlistRepo.kt", l = 13, m = "fetchWaitList")
public final class WaitlistFetchContinuation extends ContinuationImpl {
    /**
     * Typed as the WaitListSource interface, so the instance given at construction is the one
     * resumed, whatever its implementation.
     */
    public final WaitListSource repo;
    public Object result;
    public int label;

    public WaitlistFetchContinuation(WaitListSource repo, ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed for the repo's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.repo.fetchWaitList(this);
    }
}
