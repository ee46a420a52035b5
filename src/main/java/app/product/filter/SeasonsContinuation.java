/*
 * Holds the suspended state of CategoryRepo's seasons, with label and result. On resume,
 * invokeSuspend saves the value, ORs Integer.MIN_VALUE into label to set its top bit and calls
 * seasons again with this continuation.
 */
package app.product.filter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvivio.lib.product.repo.CategoryRepo", f = "CategoryRepo.kt", l = {42}, m = "seasons")
public final class SeasonsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CategoryRepo this$0;

    public SeasonsContinuation(CategoryRepo categoryRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = categoryRepo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.seasons(this);
    }
}
