package equipment;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of facility_list: a refreshable facility list (the root). The facility module's mapper
 * maps the views, builds it from them, clears their tags and sets dirtyFlags before the first
 * rebind.
 */
public class FacilityListBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public long dirtyFlags;

    public FacilityListBinding(DataBindingComponent bindingComponent, View root, SwipeRefreshLayout swipeRefreshLayout) {
        super((Object) bindingComponent, root, 0);
        this.swipeRefreshLayout = swipeRefreshLayout;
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
