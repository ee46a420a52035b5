/*
 * Re-enters ActivityFilterRepo.loadProductStatusMapping when resumed. invokeSuspend records the
 * resumed value in result, ORs Integer.MIN_VALUE into label so that its top bit is set, and passes
 * itself as the method's only argument.
 */
package app.product.filter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for ActivityFilterRepo.loadProductStatusMapping; label and result carry its state
 * across a suspension.
 */
@DebugMetadata(c = "com.pelvivio.lib.product.repo.ActivityFilterRepo", f = "ActivityFilterRepo.kt", l = {115}, m = "loadProductStatusMapping")
public final class LoadProductStatusMappingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActivityFilterRepo this$0;

    // Holds the repo that invokeSuspend calls back into; the outer continuation goes to
    // ContinuationImpl.
    public LoadProductStatusMappingContinuation(ActivityFilterRepo filterDataRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filterDataRepo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadProductStatusMapping(this);
    }
}
