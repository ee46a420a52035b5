/*
 * Wires the favourite-facilities screen to its three included bindings, so that invalidation,
 * pending checks, the lifecycle owner and rebinds pass down to the header, the empty state and the
 * loading row. The outer binding has no variables and sets no view values itself. Its own dirty
 * bits only record that a child changed or that a full rebind was asked for. The mapper must
 * supply every view and included binding, because the constructor stores them without mapping,
 * clearing tags or invalidating.
 */
package equipment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.joanzapata.iconify.widget.IconTextView;
import com.pelvivio.facility.R;

/**
 * Binding of facility_activity_favor_facility in its data-binding form: slot 0 the root, 1 a
 * text, 2 an icon text, 3 the refresh layout, 4 the frame of the included header (5,
 * facility_favor_facility_action_bar), empty state (6, facility_favor_facility_empty) and loading
 * row (7, facility_schedule_list_loading_view), 8 and 9 the list's container and list (by id).
 * The facility module's mapper maps the views and builds it from them. The included bindings are
 * its three observed fields (0 header, 1 empty, 2 loading). Dirty bits: 0x1 to 0x4 the included
 * bindings, 0x8 full rebind.
 */
public class FacilityActivityFavorFacilityBinding extends ViewDataBinding {
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(10);
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Declares that the view in slot 4 hosts three includes. Each layout name is paired with
        // the slot its binding fills and with the resource it is inflated from.
        includedLayouts.setIncludes(4,
                new String[] {"facility_favor_facility_action_bar", "facility_favor_facility_empty",
                        "facility_schedule_list_loading_view"},
                new int[] {5, 6, 7},
                new int[] {R.layout.facility_favor_facility_action_bar, R.layout.facility_favor_facility_empty,
                        R.layout.facility_schedule_list_loading_view});
        // Views without binding tags are found by these ids: the container goes in slot 8 and the
        // list in slot 9.
        viewIds.put(R.id.favorite_container, 8);
        viewIds.put(R.id.favorite_list, 9);
    }

    public final FacilityHeaderBinding header;
    public final FacilityEmptyBinding empty;
    public final IconTextView iconText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textView;
    public final FacilityLoadingViewBinding loading;
    /**
     * Starts at 0, so until invalidateAll or a field change sets a bit, hasPendingBindings depends
     * only on the included bindings.
     */
    public long dirtyFlags;

    public FacilityActivityFavorFacilityBinding(DataBindingComponent bindingComponent, View root,
            FacilityHeaderBinding header, FacilityEmptyBinding empty, IconTextView iconText, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, TextView textView, FacilityLoadingViewBinding loading) {
        // Three observed local fields, one per included binding, matching the ids 0 to 2 that
        // onFieldChange accepts.
        super((Object) bindingComponent, root, 3);
        this.header = header;
        this.empty = empty;
        this.iconText = iconText;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView = textView;
        this.loading = loading;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, then invalidates each child so that each child
            // rebinds its own views on the next pass.
            dirtyFlags = 0x8L;
        }
        header.invalidateAll();
        empty.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. Any child with work pending keeps this binding
        // pending too.
        return header.hasPendingBindings() || empty.hasPendingBindings() || loading.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        empty.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 2, or a change with a field id other than 0, are ignored and return
        // false. For example, localFieldId 1 (empty) with fieldId 0 sets 1L << 1 = 0x2 and returns
        // true.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs each child's pending bindings in the order header, empty, loading. The flags are
        // cleared first, so a change reported meanwhile is kept for the next pass.
        executeBindingsOn(header);
        executeBindingsOn(empty);
        executeBindingsOn(loading);
    }
}
