/*
 * Holds the suspended state of ProductRepo's groupProducts: label and result, with groupKey kept
 * alongside them. On resume, invokeSuspend saves the value, ORs Integer.MIN_VALUE into label to
 * set its top bit and calls fetchChildProducts again with 0L and this continuation.
 */
package app.product.filter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvivio.lib.product.repo.ProductRepo", f = "ProductRepo.kt", l = {56}, m = "groupProducts")
public final class GroupProductsContinuation extends ContinuationImpl {
    public long groupKey;
    public int label;
    public Object result;
    public final ProductRepo this$0;

    public GroupProductsContinuation(ProductRepo productRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = productRepo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchChildProducts(0L, this);
    }
}
