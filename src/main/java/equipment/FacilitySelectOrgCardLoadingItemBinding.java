/*
 * Has no variables and no bound views. invalidateAll sets dirtyFlags to 0x1 and requests a rebind,
 * and executeBindings only clears the flag back to 0.
 */
package equipment;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of facility_select_org_card_loading_item, the placeholder card shown while the
 * organisations load. The facility module's mapper maps its root and builds it.
 */
public class FacilitySelectOrgCardLoadingItemBinding extends ViewDataBinding {
    /**
     * Starts at 0 because the constructor neither sets it nor calls invalidateAll, so
     * hasPendingBindings reports false until the mapper sets it.
     */
    public long dirtyFlags;

    public FacilitySelectOrgCardLoadingItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // localFieldCount goes straight to the superclass; onFieldChange answers false for any
        // field regardless of that count.
        super((Object) bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
