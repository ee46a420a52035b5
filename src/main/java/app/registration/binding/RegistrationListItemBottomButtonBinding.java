/*
 * Binds a click listener and a focus border onto a MaterialButton inside a FrameLayout root,
 * applying only what its dirty flags mark. Bit 0x1 means the listener changed and bit 0x2 means a
 * full rebind; executeBindings reads and clears them under the same lock the setters use.
 */
package app.registration.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

/** The "browse activities" button at the end of the upcoming list (registration_list_item_bottom_button). */
public final class RegistrationListItemBottomButtonBinding extends ViewDataBinding {
    public final MaterialButton button;
    public View.OnClickListener onClick;
    public long mDirtyFlags = -1L;

    public RegistrationListItemBottomButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots: index 0 is the root FrameLayout and index 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RegistrationListItemBottomButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        button = (MaterialButton) bindings[1];
        button.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings applies both the border and the listener.
        invalidateAll();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Recognizes no variable ids, so setOnClick is the only way to set the listener.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The border is set only on a full invalidate; a later setOnClick leaves 0x1, which skips
        // this.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.setFocusBorder(button, true);
        }
        // The mask 0x3 reapplies the listener on either bit, e.g. flags 0x1 from setOnClick or 0x2
        // from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            button.setOnClickListener(onClick);
        }
    }
}
