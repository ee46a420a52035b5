/*
 * Re-enters ActivityFilterRepo.loadLocations when resumed. invokeSuspend records the resumed
 * value, ORs Integer.MIN_VALUE into label to set its top bit, and passes itself as the method's
 * only argument.
 */
package app.product.filter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for ActivityFilterRepo.loadLocations; label and result carry its state across a
 * suspension.
 */
@DebugMetadata(c = "com.pelvivio.lib.product.repo.ActivityFilterRepo", f = "ActivityFilterRepo.kt", l = {99}, m = "loadLocations")
public final class LoadLocationsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActivityFilterRepo this$0;

    // Keeps the repo for the call back; the outer continuation is handed to ContinuationImpl.
    public LoadLocationsContinuation(ActivityFilterRepo filterDataRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filterDataRepo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLocations(this);
    }
}
