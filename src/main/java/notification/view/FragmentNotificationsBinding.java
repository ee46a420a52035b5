/*
 * Keeps the notification list's views and forwards the data binding lifecycle to the included
 * toolbar binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also reach the toolbar, so rebinding this binding runs the toolbar's bindings too. The static
 * tables tell the mapper where the include and the three views with ids go among the six slots.
 */
package notification.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.link.common.common.views.ActiveSwipeRefreshLayout;
import com.pelvivio.link.notification.R;

/**
 * Binding of notification_fragment_notifications, the notification list: slot 0 the root, 1 the
 * list's frame, 2 the included toolbar (lib_arch_layout_toolbar), 3 to 5 the refresh layout,
 * progress and list (by id). The notification module's mapper maps the views and builds it from
 * them. The included toolbar is its one observed field. Dirty bits: 0x1 toolbar, 0x2 full rebind.
 */
public class FragmentNotificationsBinding extends ViewDataBinding {
    /**
     * Six slots: the root, the list frame, the toolbar include and the three views looked up by
     * id.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits under slot 0, the root, and fills slot 2 from the arch library's
        // layout.
        sIncludes.setIncludes(0, new String[] {"lib_arch_layout_toolbar"}, new int[] {2},
                new int[] {R.layout.lib_arch_layout_toolbar});
        sViewsWithIds.put(R.id.notification_refresh, 3);
        sViewsWithIds.put(R.id.notification_progress, 4);
        sViewsWithIds.put(R.id.notification_list, 5);
    }

    public final IncludedToolbarBinding includedToolbar;
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final ActiveSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts at -1, with all bits set, so the binding stays dirty until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public FragmentNotificationsBinding(DataBindingComponent bindingComponent, View root,
            IncludedToolbarBinding includedToolbar, LinearLayout rootLayout, RecyclerView recyclerView,
            ProgressBar progressBar, ActiveSwipeRefreshLayout swipeRefreshLayout) {
        // One observable field, local id 0, which onFieldChange matches to the toolbar.
        super((Object) bindingComponent, root, 1);
        this.includedToolbar = includedToolbar;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // This clears any stale state in the toolbar along with the full invalidate here.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released, so the toolbar's lock is never taken
        // while this one is held.
        return includedToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 of local field 0 sets the toolbar bit 0x1. Any other change returns
        // false, so the library schedules no rebind for it.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared but no view is set. The only work is executeBindingsOn, which
            // runs the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbar);
    }
}
