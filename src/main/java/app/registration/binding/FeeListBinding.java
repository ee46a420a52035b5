/*
 * Binding for the fee list layout, which has no variables. It maps the root and the list view and
 * clears the root's tag. Its dirty flag only marks a pending first pass, which executeBindings
 * clears without touching any view.
 */
package app.registration.binding;

import anc.feature.registration.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class FeeListBinding extends FeeListBaseBinding {

    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Reports every variable id as set while storing nothing.
        return true;
    }

    public FeeListBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, RecyclerView listView) {
        super(bindingComponent, root,  rootLayout,  listView);
    }

    public FeeListBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views: the root at index 0 and, through idToIndex, fee_list_view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, idToIndex));
    }

    private FeeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (LinearLayout) bindings[0], (RecyclerView) bindings[1]);
        // Set after the chained constructor returns; invalidateAll then lowers it to the single
        // bit 1.
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        // Lets mapBindings find the list view by its id and store it at index 1.
        idToIndex.put(R.id.fee_list_view, 1);
    }


}
