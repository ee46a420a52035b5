/*
 * Fills the category list screen with fixed strings and focus styling. No variables are tracked. A
 * single dirty bit, set by invalidateAll, makes executeBindings write the empty-state title and
 * subtitle, the reload label and the reload button's focus border once per full rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.category.R;
import com.google.android.material.button.MaterialButton;

import app.ui.viewext.ViewExtKt;

public final class CategoryListBindingImpl extends CategoryListBinding {
    // SparseIntArray for IDs
    public static final SparseIntArray SPARSE_BOOLEAN = new SparseIntArray();

        static {
            SPARSE_BOOLEAN.put(R.id.category_loading_view, 4);
            SPARSE_BOOLEAN.put(R.id.category_list, 5);
            SPARSE_BOOLEAN.put(R.id.empty_view, 6);
        }

    /**
     * Starts at zero, so nothing is written to the views until invalidateAll sets bit 1.
     */
    public long dirtyFlags;

    public CategoryListBindingImpl(
        DataBindingComponent dataBindingComponent,
        View root,
        RecyclerView recyclerView,
        ContainerHolder contentHolder,
        LinearLayout loadingView,
        TextView textViewEmptyTitle,
        TextView textViewEmptySubtitle,
        MaterialButton buttonReload,
        ConstraintLayout rootLayout
        ) {
        super(dataBindingComponent, root, recyclerView, contentHolder, loadingView, textViewEmptyTitle, textViewEmptySubtitle, buttonReload, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Reports every id as handled and stores nothing, and executeBindings reads no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int modifier) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flag;
        // Synchronize on binding state
        synchronized (this) {
            // Snapshot and clear inside the lock, so a concurrent invalidateAll is either seen now
            // or left pending for the next pass.
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flag & 1L) != 0L) {
            TextView v1 = this.textViewEmptyTitle;
            // Each string is looked up through the target view's own resources.
            ViewExtKt.setUnifiedText(v1, v1.getResources().getString(R.string.category_there_are_no_available_categories_please_contact_us));
            TextView v2 = this.textViewEmptySubtitle;
            ViewExtKt.setUnifiedText(v2, v2.getResources().getString(R.string.category_select_a_season));
            BindingAdaptersKt.setFocusBorder(this.buttonReload, true);
            MaterialButton btn = this.buttonReload;
            ViewExtKt.setUnifiedText(btn, btn.getResources().getString(R.string.theme_reload));
       }
    }
}
