/*
 * Holds the suspended state of CategoryRepo's groupCategories, with label and result carrying it
 * across a suspension. On resume, invokeSuspend saves the value, sets the top bit of label with
 * Integer.MIN_VALUE and calls fetchRecords again with 0L and this continuation.
 */
package app.product.filter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvivio.lib.product.repo.CategoryRepo", f = "CategoryRepo.kt", l = {55}, m = "groupCategories")
public final class GroupCategoriesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CategoryRepo this$0;

    public GroupCategoriesContinuation(CategoryRepo categoryRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = categoryRepo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRecords(0L, this);
    }
}
