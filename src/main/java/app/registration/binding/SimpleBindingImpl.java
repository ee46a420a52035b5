/*
 * Binding for a layout with one view and no variables or observed data. Construction maps one
 * slot, clears that view's tag, tags the root and calls invalidateAll, which sets bit 0x1 and
 * requests a rebind. executeBindings only clears the bits, so hasPendingBindings reports true only
 * between an invalidateAll and the next pass.
 */
package app.registration.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class SimpleBindingImpl extends SimpleBinding2 {
    public long dirtyFlags;

    public SimpleBindingImpl(Object component, View bindingRoot, int localFieldCount) {
        super(component, bindingRoot, localFieldCount);
    }

    public SimpleBindingImpl(DataBindingComponent component, View bindingRoot) {
        // The Object[] argument selects the private constructor, not the public one that takes an
        // int.
        this(component, bindingRoot, mapBindings(component, bindingRoot, 1, null, null));
    }

    private SimpleBindingImpl(DataBindingComponent component, View bindingRoot, Object[] bindings) {
        // Passes zero observed fields; the mapped array is only used to reach the view in slot 0.
        this(component, bindingRoot, 0);
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(bindingRoot);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable id as handled and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
