/*
 * Click handler for one category row: a click marks the row's binding as focused through the
 * fragment straight away, then schedules a DispatchingRunnable built from the same fragment,
 * entity and binding to run on the main thread 100 ms later.
 */
package app.category.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.schedule.web.DispatchingRunnable;
import app.ui.binding2.CategoryItemBinding;

import com.pelvivio.link.category.CategoryFragment;
import com.pelvivio.link.category.api.domain.CategoryEntity;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryFragment fragment;

    public final CategoryItemBinding binding;

    public final CategoryEntity entity;

    public CategoryClickListener(CategoryFragment categoryFragment, CategoryItemBinding $this_BasicViewBindingAdapter, CategoryEntity categoryEntity) {
        this.fragment = categoryFragment;
        this.binding = $this_BasicViewBindingAdapter;
        this.entity = categoryEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CategoryFragment.Companion companion = CategoryFragment.companion;
        this.fragment.applyItemFocus(this.binding, true);
        // The focus change happens first and onClick returns before the dispatch; until the
        // runnable runs, it keeps the fragment, entity and binding alive.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchingRunnable(this.fragment, this.entity, this.binding, 1), 100L);
    }
}
