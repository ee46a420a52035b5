/*
 * Binds a layout whose only view is the flexbox and which has no variables or expressions. The
 * two-argument constructor maps the one view, clears its tag and invalidates. executeBindings only
 * clears the dirty bit, so hasPendingBindings turns false after the first pass.
 */
package app.product.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexLayoutBindingImpl extends FlexLayoutBinding  {

    public long dirtyFlags;

    public FlexLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // One slot is mapped: slot 0 is the FlexboxLayout.
        this(_bindingComponent, _root, (FlexboxLayout) mapBindings(_bindingComponent, _root, 1, null, null)[0]);
        // Set after the delegated constructor returns, then narrowed to 0x1 by invalidateAll.
        this.dirtyFlags = -1L;
        this.flexbox.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    /**
     * Only hands the view to the base class. Unlike the two-argument constructor, it neither
     * clears the tag nor calls invalidateAll.
     */
    public FlexLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, FlexboxLayout flexbox ) {
        super(_bindingComponent, _root,  flexbox);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
