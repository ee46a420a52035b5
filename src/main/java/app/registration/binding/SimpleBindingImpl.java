package app.registration.binding;

import android.view.View;

/**
 * Binds no views. executeBindings only clears the pending flag.
 */
public final class SimpleBindingImpl extends SimpleBinding2 {
    public long dirtyFlags;

    public SimpleBindingImpl(Object component, View bindingRoot, int localFieldCount) {
        super(component, bindingRoot, localFieldCount);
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
            // hasPendingBindings stays true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and the value ignored.
        return true;
    }
}
