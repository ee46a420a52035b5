/*
 * Holds the suspended state of ProductRepo's activitiesForChat so that it can resume: result takes
 * the resumed value, label the state, and chatId is kept with them. On resume, invokeSuspend
 * stores the value, sets the top bit of label with Integer.MIN_VALUE and calls fetchActivities
 * again with this continuation and null or zero for every other argument.
 */
package app.product.filter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvivio.lib.product.repo.ProductRepo", f = "ProductRepo.kt", l = {154}, m = "activitiesForChat")
public final class ActivitiesForChatContinuation extends ContinuationImpl {
    public int chatId;
    public int label;
    public Object result;
    public final ProductRepo this$0;

    public ActivitiesForChatContinuation(ProductRepo productRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = productRepo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchActivities(null, 0, null, null, this);
    }
}
