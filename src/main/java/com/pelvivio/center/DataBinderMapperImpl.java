package com.pelvivio.center;

import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import app.center.binding.CenterActionsBindingImpl;
import app.center.binding.CenterItemBinding3;
import app.center.binding.CenterItemBinding4;
import app.center.binding.CenterItemBindingImpl;
import app.center.binding.CenterSelectBinding;
import app.center.binding.FrameBindingImpl;
import app.center.binding.PreferredCenterListBindingImpl;
import app.center.binding.PreferredSiteListBinding2;
import app.center.binding.SearchLoadingBinding;
import equipment.FacilityDurationWheelBinding;
import equipment.FacilityEquipmentBinding;
import equipment.FacilityFragmentFacilitiesBinding;
import equipment.FacilityItemStatusBinding;
import equipment.FacilityHourWheelBinding;
import equipment.FacilityPreferenceBinding;
import equipment.FacilityQuantityWheelBinding;

/**
 * Maps the layouts of the center and facility screens to their binding classes (the facility
 * module's own mapper, com.pelvivio.facility.DataBinderMapperImpl, stays out of the build; see
 * left-out.txt). A layout's root must carry the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View view);
  }

  private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
  private static final SparseArray<String> TAGS = new SparseArray<>();
  private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

  private static void put(int layoutId, String name, Factory factory) {
    FACTORIES.put(layoutId, factory);
    TAGS.put(layoutId, "layout/" + name + "_0");
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  static {
    put(R.layout.center_activity_center_detail, "center_activity_center_detail", CenterItemBindingImpl::new);
    put(R.layout.center_view_current_center, "center_view_current_center", CenterActionsBindingImpl::new);
    put(R.layout.center_list_cell_center, "center_list_cell_center", CenterItemBinding3::new);
    put(R.layout.center_list_cell_center_info, "center_list_cell_center_info", CenterItemBinding4::new);
    put(R.layout.center_list_cell_select, "center_list_cell_select", CenterSelectBinding::new);
    put(R.layout.center_activity_select_preferred_center, "center_activity_select_preferred_center", PreferredCenterListBindingImpl::new);
    put(R.layout.center_activity_select_preferred_site, "center_activity_select_preferred_site", PreferredSiteListBinding2::new);
    put(R.layout.center_activity_frame, "center_activity_frame",
        (component, view) -> new FrameBindingImpl(component, view, (FrameLayout) view));
    put(R.layout.facility_activity_search_center, "facility_activity_search_center", SearchLoadingBinding::new);
    put(R.layout.facility_favor_facility_list_item, "facility_favor_facility_list_item", FacilityItemStatusBinding::new);
    put(R.layout.facility_fragment_facilities, "facility_fragment_facilities", FacilityFragmentFacilitiesBinding::new);
    put(R.layout.facility_equipment_type_list_fragment, "facility_equipment_type_list_fragment", FacilityEquipmentBinding::new);
    put(R.layout.facility_activity_time_selection, "facility_activity_time_selection", FacilityPreferenceBinding::new);
    put(R.layout.facility_hour_wheel, "facility_hour_wheel", FacilityHourWheelBinding::new);
    put(R.layout.facility_quantity_wheel, "facility_quantity_wheel", FacilityQuantityWheelBinding::new);
    put(R.layout.facility_duration_wheel, "facility_duration_wheel", (component, view) -> {
      FacilityDurationWheelBinding binding = new FacilityDurationWheelBinding(component, view,
          (ScrollView) view, (LinearLayout) view.findViewById(R.id.wheel_duration_container));
      // what ViewDataBinding.setRootTag does: the root view knows its binding
      view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
      binding.invalidateAll();
      return binding;
    });
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Factory factory = FACTORIES.get(layoutId);
    if (factory == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!TAGS.get(layoutId).equals(tag)) {
      throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }
    return factory.create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // none of these layouts has a <merge> root
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
