/*
 * Holds the suspended state of ProductRepo's activitiesForCompose: result takes the resumed value,
 * label the state, and composeId is kept alongside. On resume, invokeSuspend stores the value, ORs
 * Integer.MIN_VALUE into label to set its top bit and re-enters fetchProducts with this
 * continuation and null or zero for the remaining arguments.
 */
package app.product.filter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvivio.lib.product.repo.ProductRepo", f = "ProductRepo.kt", l = {104}, m = "activitiesForCompose")
public final class ActivitiesForComposeContinuation extends ContinuationImpl {
    public int composeId;
    public int label;
    public Object result;
    public final ProductRepo this$0;

    public ActivitiesForComposeContinuation(ProductRepo productRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = productRepo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProducts(null, 0, null, null, null, this);
    }
}
