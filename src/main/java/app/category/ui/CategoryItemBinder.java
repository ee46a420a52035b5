/*
 * Binds one row of a category list and is called as a four-argument function with the row binding,
 * its position, the CategoryEntity and a payload object. It puts the entity into the binding and
 * gives the row a new CategoryClickListener tied to that same binding and entity, so the listener
 * always matches what the row currently shows. It then resets the row's focus look to unfocused.
 */
package app.category.ui;


import com.pelvivio.lib.arch.recyclerview.ItemRecyclerViewAdapter;

import app.ui.binding2.CategoryItemBinding;

import com.pelvivio.link.category.CategoryFragment;
import com.pelvivio.link.category.api.domain.CategoryEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryItemBinder implements Function4 {

    public final CategoryFragment fragment;

    public CategoryItemBinder(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CategoryItemBinding $this$BasicViewBindingAdapter = (CategoryItemBinding) obj;
        ((Integer) obj2).intValue();
        CategoryEntity categoryEntity = (CategoryEntity) obj3;
        ItemRecyclerViewAdapter itemPayload = (ItemRecyclerViewAdapter) obj4;
        CategoryFragment.Companion companion = CategoryFragment.companion;
        Intrinsics.checkNotNullParameter($this$BasicViewBindingAdapter, "$this$BasicViewBindingAdapter");
        Intrinsics.checkNotNullParameter(categoryEntity, "item");
        Intrinsics.checkNotNullParameter(itemPayload, "<unused var>");
        $this$BasicViewBindingAdapter.setCategory(categoryEntity);
        $this$BasicViewBindingAdapter.setClickListener(new CategoryClickListener(this.fragment, $this$BasicViewBindingAdapter, categoryEntity));
        // Resetting to false undoes a focused look left on this binding by an earlier click,
        // because the click listener sets it to true.
        this.fragment.applyItemFocus($this$BasicViewBindingAdapter, false);
        return Unit.INSTANCE;
    }
}
