package categorytask;

import app.ui.binding2.CategoryItemBinding;

import com.pelvivio.link.category.CategoryFragment;

/**
 * A step of the category list that runs after a delay on the main thread; kind 1 takes the focus
 * highlight off the row that opened its schedule page.
 */
public final class DelayedAction implements Runnable {
    public final CategoryFragment fragment;
    public final CategoryItemBinding binding;
    public final int kind;

    public DelayedAction(CategoryFragment fragment, CategoryItemBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && fragment.isAdded()) {
            fragment.applyItemFocus(binding, false);
        }
    }
}
