package equipment;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of the loading row's binding (facility_schedule_list_loading_view), as the
 * layouts that include it name it; FacilityScheduleListLoadingViewBinding is its implementation.
 */
public abstract class FacilityLoadingViewBinding extends ViewDataBinding {
    protected FacilityLoadingViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super((Object) bindingComponent, root, localFieldCount);
    }
}
