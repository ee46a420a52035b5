/*
 * Re-enters ActivityFilterRepo.loadCategories when resumed. invokeSuspend records the resumed
 * value, ORs Integer.MIN_VALUE into label so that its top bit is set, and passes itself back as
 * the method's only argument.
 */
package app.product.filter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation for ActivityFilterRepo.loadCategories; label and result carry its state across a
 * suspension.
 */
@DebugMetadata(c = "com.pelvivio.lib.product.repo.ActivityFilterRepo", f = "ActivityFilterRepo.kt", l = {82}, m = "loadCategories")
public final class LoadCategoriesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActivityFilterRepo this$0;

    // Keeps the repo so that invokeSuspend can call back into it; the outer continuation goes to
    // ContinuationImpl.
    public LoadCategoriesContinuation(ActivityFilterRepo filterDataRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filterDataRepo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCategories(this);
    }
}
