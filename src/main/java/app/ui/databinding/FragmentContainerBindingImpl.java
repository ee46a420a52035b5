/*
 * Concrete binding for the fragment container layout, with no bound variables. The constructor
 * lets mapBindings fill a two-slot array, takes slot 1 as the container, clears the tag of slot 0
 * and calls invalidateAll. After that, executeBindings only resets the dirty bit, because no view
 * property is bound.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.pelvivio.link.R;

public final class FragmentContainerBindingImpl extends FragmentContainerBinding {
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work only while the bit set by invalidateAll has not yet been
            // cleared.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a change to react to.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id and stores nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /** The container is found by its id (slot 1). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_container_view, 1);
    }

    public FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FragmentContainerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, FragmentContainerView fragmentContainerView) {
        super(bindingComponent, root, fragmentContainerView);
    }
}
