package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

/**
 * Nothing to bind. executeBindings only clears the flag set by invalidateAll, and setVariable
 * accepts every id without storing it.
 */
public final class FragmentContainerBindingImpl extends FragmentContainerBinding {
    /**
     * Starts at 0 and is set only by invalidateAll, so hasPendingBindings is false until that
     * call.
     */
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

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, FragmentContainerView fragmentContainerView) {
        super(bindingComponent, root, fragmentContainerView);
    }
}
