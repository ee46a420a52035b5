/*
 * Holds the suspended state of CategoryRepo's membershipCategories. Besides label and result, it
 * keeps a CategoryFilterType, two collections and an iterator across the suspension. On resume,
 * invokeSuspend stores the value, sets the top bit of label with Integer.MIN_VALUE and calls
 * fetchCategoryGroups again with null and this continuation.
 */
package app.product.filter;

import app.product.service.CategoryFilterType;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvivio.lib.product.repo.CategoryRepo", f = "CategoryRepo.kt", l = {69}, m = "membershipCategories")
public final class MembershipCategoriesContinuation extends ContinuationImpl {
    public CategoryFilterType category;
    public Collection collection;
    public Iterator iterator;
    public Collection items;
    public int label;
    public Object result;
    public final CategoryRepo this$0;

    public MembershipCategoriesContinuation(CategoryRepo categoryRepo, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = categoryRepo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCategoryGroups(null, this);
    }
}
