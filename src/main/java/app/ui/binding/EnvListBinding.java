/*
 * Concrete binding for a layout that only exposes a RecyclerView, which is passed straight to
 * ListBindingBase. It keeps no variables and observes nothing, so its rebind cycle only sets and
 * clears a single full-rebind flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.link.common.feature.AppResources;

public final class EnvListBinding extends ListBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the env_list view id to slot 1 of a view-slot table.
        sViewsWithIds.put(AppResources.IdResources.env_list, 1);
    }

    public long mDirtyFlags;

    public EnvListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object boolValue) {
        // Returns true for every id without storing the value, since this class keeps no
        // variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        return;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
