/*
 * Binds a FrameLayout row that has no variables: it exposes its root as container, and its flag
 * cycle only marks and clears.
 */
package app.registration.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The row at the top of the upcoming list that hosts the challenge view (registration_list_item_challenge). */
public final class RegistrationListItemChallengeBinding extends ViewDataBinding {
    public final FrameLayout container;
    public long mDirtyFlags = -1L;

    public RegistrationListItemChallengeBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: index 0 is the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RegistrationListItemChallengeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        // Marks 0x1, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        synchronized (this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings false.
            mDirtyFlags = 0L;
        }
    }
}
