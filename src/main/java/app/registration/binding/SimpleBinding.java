/*
 * Binding for a layout with no variables. It maps only the root view and clears its tag. It keeps
 * a single dirty bit that invalidateAll sets and executeBindings clears without touching any view.
 */
package app.registration.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class SimpleBinding extends SimpleBaseBinding {


    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Every variable id is reported as set, and nothing is stored.
        return true;
    }

    public SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public SimpleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The int literal 0 selects the public (Object, View, int) constructor, so no local fields
        // are observed; mapBindings found only the root, at index 0.
        this(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
