/*
 * Binds a layout whose only mapped view is the navigation host and which has no variables or
 * observed data, so a bind pass has nothing to push to views. Construction maps the views, clears
 * the root's tag, registers the binding on the root and marks it dirty. executeBindings then only
 * clears that flag.
 */
package app.binding.account;

import android.util.SparseIntArray;
import android.view.View;

import com.pelvivio.link.my.account.R;

public final class MembershipNavBindingImpl extends MembershipNavBindingBase  {

    /**
     * Maps the nav host fragment's view id to slot 1 of the array that mapBindings fills; slot 0
     * is the root, which is why two slots are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_host_fragment_content_membership, 1);
    }
    public long mDirtyFlags;

    public MembershipNavBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public MembershipNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MembershipNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this((Object) bindingComponent, root, 0);
        // The all-ones value is overwritten at once by invalidateAll, which leaves only bit 0x1
        // set and schedules the first bind pass.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
