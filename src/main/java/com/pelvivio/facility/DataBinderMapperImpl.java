/*
 * Turns the root view of one of 31 inflated layouts into a binding object, and answers the reverse
 * and helper lookups that go with it. A layout resource id is first mapped to a local number from
 * 1 to 31 through layoutIds. getDataBinder then checks the root view's tag against the one string
 * accepted for that layout and builds the binding, either by a plain constructor call or by
 * splitting the view tree into an array of child views and nested bindings. getLayoutId maps a tag
 * string back to a resource id, convertBrIdToString maps a numeric property id to its name, and
 * collectDependencies returns sixteen further mapper instances.
 */
package com.pelvivio.facility;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quarolor.center.CurrentCenterView;
import com.quarolor.facility.view.ReservationGroupView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.joanzapata.iconify.widget.IconTextView;

import equipment.FacilityActivityEquipmentListBinding;
import equipment.FacilityActivityFacilityDetailBinding;
import equipment.FacilityActivityFavorFacilityBinding;
import equipment.FacilityActivityReadMoreBinding;
import equipment.FacilityActivityReservationGroupBinding;
import equipment.FacilityActivityReserveDoneBinding;
import equipment.FacilityContainerPaddingBinding;
import equipment.FacilityDurationWheelBinding;
import equipment.FacilityEmptyBinding;
import equipment.FacilityEquipmentBinding;
import equipment.FacilityFavoriteEmptyBinding;
import equipment.FacilityFavoriteHeaderBinding;
import equipment.FacilityFragmentFacilitiesBinding;
import equipment.FacilityHeaderBinding;
import equipment.FacilityHourWheelBinding;
import equipment.FacilityItemStatusBinding;
import equipment.FacilityLayoutItemFeeDetailsBinding;
import equipment.FacilityLayoutItemParticipantBinding;
import equipment.FacilityLayoutItemTransactionBinding;
import equipment.FacilityListBinding;
import equipment.FacilityListCellEquipmentBinding;
import equipment.FacilityListCellEquipmentTypeBinding;
import equipment.FacilityListCellFacilityBinding;
import equipment.FacilityListCellReservationGroupGridItemBinding;
import equipment.FacilityListCellReservationGroupItemBinding;
import equipment.FacilityListFragmentBinding;
import equipment.FacilityListItemBinding;
import equipment.FacilityListItemOpenItemBinding;
import equipment.FacilityLoadingViewBinding;
import equipment.FacilityPreferenceBinding;
import equipment.FacilityQuantityWheelBinding;
import equipment.FacilityScheduleListLoadingViewBinding;
import equipment.FacilitySelectOrgCardLoadingItemBinding;
import equipment.FacilityViewReservationGroupBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static lookup tables and stateless overrides, so one instance can serve any number of
 * calls. Adding a layout needs four matching edits: a new local constant, a layoutIds entry, a
 * switch case in getDataBinder and an InnerLayoutIdLookup entry with the same tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 31 with no gaps and none equal to 0. Zero is kept free
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout
   * this mapper doesn't handle.
   */
  private static final int LAYOUT_FACILITYACTIVITYEQUIPMENTLIST = 1;

  private static final int LAYOUT_FACILITYACTIVITYFACILITYDETAIL = 2;

  private static final int LAYOUT_FACILITYACTIVITYFAVORFACILITY = 3;

  private static final int LAYOUT_FACILITYACTIVITYREADMORE = 4;

  private static final int LAYOUT_FACILITYACTIVITYRESERVATIONGROUP = 5;

  private static final int LAYOUT_FACILITYACTIVITYRESERVEDONE = 6;

  private static final int LAYOUT_FACILITYACTIVITYTIMESELECTION = 7;

  private static final int LAYOUT_FACILITYDURATIONWHEEL = 8;

  private static final int LAYOUT_FACILITYEQUIPMENTTYPELISTFRAGMENT = 9;

  private static final int LAYOUT_FACILITYFAVORFACILITYACTIONBAR = 10;

  private static final int LAYOUT_FACILITYFAVORFACILITYEMPTY = 11;

  private static final int LAYOUT_FACILITYFAVORFACILITYLISTITEM = 12;

  private static final int LAYOUT_FACILITYFRAGMENTCONTAINER = 13;

  private static final int LAYOUT_FACILITYFRAGMENTFACILITIES = 14;

  private static final int LAYOUT_FACILITYHOURWHEEL = 15;

  private static final int LAYOUT_FACILITYLAYOUTITEMFEEDETAILS = 16;

  private static final int LAYOUT_FACILITYLAYOUTITEMPARTICIPANT = 17;

  private static final int LAYOUT_FACILITYLAYOUTITEMTRANSACTION = 18;

  private static final int LAYOUT_FACILITYLIST = 19;

  private static final int LAYOUT_FACILITYLISTCELLEQUIPMENT = 20;

  private static final int LAYOUT_FACILITYLISTCELLEQUIPMENTTYPE = 21;

  private static final int LAYOUT_FACILITYLISTCELLFACILITY = 22;

  private static final int LAYOUT_FACILITYLISTCELLRESERVATIONGROUPGRIDITEM = 23;

  private static final int LAYOUT_FACILITYLISTCELLRESERVATIONGROUPITEM = 24;

  private static final int LAYOUT_FACILITYLISTFRAGMENT = 25;

  private static final int LAYOUT_FACILITYLISTITEM = 26;

  private static final int LAYOUT_FACILITYLISTITEMOPENITEM = 27;

  private static final int LAYOUT_FACILITYQUANTITYWHEEL = 28;

  private static final int LAYOUT_FACILITYSCHEDULELISTLOADINGVIEW = 29;

  private static final int LAYOUT_FACILITYSELECTORGCARDLOADINGITEM = 30;

  /**
   * Highest local number; it equals the number of layouts, which is also the initial capacity
   * given to layoutIds and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_FACILITYVIEWRESERVATIONGROUP = 31;

  /**
   * Keyed by layout resource id, valued by local number. It is public and static and is filled
   * once in the static block below, when the class is initialised.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(31);

  static {
    // Each resource id is paired with exactly one local constant; the order of these calls has no
    // effect on lookups, since SparseIntArray keeps its keys sorted.
    layoutIds.put(ResourceIds.layout.facility_activity_equipment_list, LAYOUT_FACILITYACTIVITYEQUIPMENTLIST);
    layoutIds.put(ResourceIds.layout.facility_activity_facility_detail, LAYOUT_FACILITYACTIVITYFACILITYDETAIL);
    layoutIds.put(ResourceIds.layout.facility_activity_favor_facility, LAYOUT_FACILITYACTIVITYFAVORFACILITY);
    layoutIds.put(ResourceIds.layout.facility_activity_read_more, LAYOUT_FACILITYACTIVITYREADMORE);
    layoutIds.put(ResourceIds.layout.facility_activity_reservation_group, LAYOUT_FACILITYACTIVITYRESERVATIONGROUP);
    layoutIds.put(ResourceIds.layout.facility_activity_reserve_done, LAYOUT_FACILITYACTIVITYRESERVEDONE);
    layoutIds.put(ResourceIds.layout.facility_activity_time_selection, LAYOUT_FACILITYACTIVITYTIMESELECTION);
    layoutIds.put(ResourceIds.layout.facility_duration_wheel, LAYOUT_FACILITYDURATIONWHEEL);
    layoutIds.put(ResourceIds.layout.facility_equipment_type_list_fragment, LAYOUT_FACILITYEQUIPMENTTYPELISTFRAGMENT);
    layoutIds.put(ResourceIds.layout.facility_favor_facility_action_bar, LAYOUT_FACILITYFAVORFACILITYACTIONBAR);
    layoutIds.put(ResourceIds.layout.facility_favor_facility_empty, LAYOUT_FACILITYFAVORFACILITYEMPTY);
    layoutIds.put(ResourceIds.layout.facility_favor_facility_list_item, LAYOUT_FACILITYFAVORFACILITYLISTITEM);
    layoutIds.put(ResourceIds.layout.facility_fragment_container, LAYOUT_FACILITYFRAGMENTCONTAINER);
    layoutIds.put(ResourceIds.layout.facility_fragment_facilities, LAYOUT_FACILITYFRAGMENTFACILITIES);
    layoutIds.put(ResourceIds.layout.facility_hour_wheel, LAYOUT_FACILITYHOURWHEEL);
    layoutIds.put(ResourceIds.layout.facility_layout_item_fee_details, LAYOUT_FACILITYLAYOUTITEMFEEDETAILS);
    layoutIds.put(ResourceIds.layout.facility_layout_item_participant, LAYOUT_FACILITYLAYOUTITEMPARTICIPANT);
    layoutIds.put(ResourceIds.layout.facility_layout_item_transaction, LAYOUT_FACILITYLAYOUTITEMTRANSACTION);
    layoutIds.put(ResourceIds.layout.facility_list, LAYOUT_FACILITYLIST);
    layoutIds.put(ResourceIds.layout.facility_list_cell_equipment, LAYOUT_FACILITYLISTCELLEQUIPMENT);
    layoutIds.put(ResourceIds.layout.facility_list_cell_equipment_type, LAYOUT_FACILITYLISTCELLEQUIPMENTTYPE);
    layoutIds.put(ResourceIds.layout.facility_list_cell_facility, LAYOUT_FACILITYLISTCELLFACILITY);
    layoutIds.put(ResourceIds.layout.facility_list_cell_reservation_group_grid_item, LAYOUT_FACILITYLISTCELLRESERVATIONGROUPGRIDITEM);
    layoutIds.put(ResourceIds.layout.facility_list_cell_reservation_group_item, LAYOUT_FACILITYLISTCELLRESERVATIONGROUPITEM);
    layoutIds.put(ResourceIds.layout.facility_list_fragment, LAYOUT_FACILITYLISTFRAGMENT);
    layoutIds.put(ResourceIds.layout.facility_list_item, LAYOUT_FACILITYLISTITEM);
    layoutIds.put(ResourceIds.layout.facility_list_item_open_item, LAYOUT_FACILITYLISTITEMOPENITEM);
    layoutIds.put(ResourceIds.layout.facility_quantity_wheel, LAYOUT_FACILITYQUANTITYWHEEL);
    layoutIds.put(ResourceIds.layout.facility_schedule_list_loading_view, LAYOUT_FACILITYSCHEDULELISTLOADINGVIEW);
    layoutIds.put(ResourceIds.layout.facility_select_org_card_loading_item, LAYOUT_FACILITYSELECTORGCARDLOADINGITEM);
    // After this line the table holds 31 entries, one for each case label in getDataBinder.
    layoutIds.put(ResourceIds.layout.facility_view_reservation_group, LAYOUT_FACILITYVIEWRESERVATIONGROUP);
  }

  /**
   * Builds the binding for a single root view, in three steps: the resource id is mapped to a
   * local number, the root tag is checked, and the case for that number constructs the binding.
   * Callers get null for a layout outside the table and an exception for a known layout whose root
   * tag is missing or wrong.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, ResourceIds.layout.facility_list yields 19 (LAYOUT_FACILITYLIST), while any
    // resource id not put into layoutIds yields 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only known layouts go on; for an unknown id the tag is never read, so an untagged view of
    // some other layout gets null here rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read before any case touches the view, so the comparison below always sees the
      // tag the root had when it was inflated. Cases that build a binding clear the root tag
      // later, so that step must stay after this read.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/" plus the layout name plus "_0". Any other
      // non-null tag falls through to an IllegalArgumentException that carries the tag actually
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_FACILITYACTIVITYEQUIPMENTLIST: {
          // equals is called on the literal, so a tag of any type is compared safely; a non-String
          // tag simply fails the check and leads to the exception below.
          if ("layout/facility_activity_equipment_list_0".equals(tag)) {
            // Constructor-only cases hand the whole root view to the binding class, which does its
            // own view lookup; this mapper does no tag clearing or invalidation for them.
            return new FacilityActivityEquipmentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_activity_equipment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYACTIVITYFACILITYDETAIL: {
          if ("layout/facility_activity_facility_detail_0".equals(tag)) {
            return new FacilityActivityFacilityDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_activity_facility_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYACTIVITYFAVORFACILITY: {
          if ("layout/facility_activity_favor_facility_0".equals(tag)) {
            Object includedLayouts = FacilityActivityFavorFacilityBinding.includedLayouts;
            // The array is asked for 10 slots, and this case reads indices 0 through 9. The
            // included-layouts table is passed only here, which is what lets slots 5, 6 and 7 hold
            // nested bindings instead of plain views.
            Object[] bindings = MapperSupport.mapBindings(component, view, 10, FacilityActivityFavorFacilityBinding.includedLayouts, FacilityActivityFavorFacilityBinding.viewIds);
            // Slots 5, 6 and 7 are cast to binding types and slots 1, 2, 3 and 9 to view types. A
            // slot holding a different type makes its cast throw ClassCastException before any
            // binding is constructed.
            FacilityHeaderBinding header = (FacilityHeaderBinding) bindings[5];
            FacilityEmptyBinding empty = (FacilityEmptyBinding) bindings[6];
            IconTextView iconText = (IconTextView) bindings[2];
            RecyclerView recyclerView = (RecyclerView) bindings[9];
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
            TextView textView = (TextView) bindings[1];
            FacilityLoadingViewBinding loading = (FacilityLoadingViewBinding) bindings[7];
            LinearLayout linearLayout = (LinearLayout) bindings[8];
            // The binding receives the three nested bindings and four of the child views; slots 0
            // and 4 stay outside the binding and are reached only through the array for tag
            // clearing below.
            FacilityActivityFavorFacilityBinding binding = new FacilityActivityFavorFacilityBinding(component, view, header, empty, iconText, recyclerView, swipeRefreshLayout, textView, loading);
            // Setting the flags to -1L turns on all 64 bits, so every bound property counts as
            // changed until the first pass over the bindings clears them.
            binding.dirtyFlags = -1L;
            // Each nested binding (header, empty, loading) is registered with the outer binding
            // here, before the root tag is set and before invalidateAll runs.
            MapperSupport.setContainedBinding(binding, binding.header);
            MapperSupport.setContainedBinding(binding, binding.empty);
            // Child tags are cleared only after the array has been built from them; clearing them
            // earlier would leave nothing to locate these views by.
            binding.iconText.setTag(null);
            binding.swipeRefreshLayout.setTag(null);
            binding.textView.setTag(null);
            MapperSupport.setContainedBinding(binding, binding.loading);
            ((LinearLayout) bindings[0]).setTag(null);
            ((RelativeLayout) bindings[4]).setTag(null);
            // The root tag is replaced only after every child view and nested binding has been
            // handled, so the check at the top of the method was done against the inflated tag.
            MapperSupport.setRootTag(binding, view);
            // invalidateAll comes last, after the dirty flags, contained bindings and tags are in
            // place, so the full refresh runs on a fully wired binding.
            binding.invalidateAll();
            return binding;
          }
          // Reached when the root tag is non-null but not the accepted string, for example
          // "layout/facility_activity_favor_facility_1".
          throw new IllegalArgumentException("The tag for facility_activity_favor_facility is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYACTIVITYREADMORE: {
          if ("layout/facility_activity_read_more_0".equals(tag)) {
            return new FacilityActivityReadMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_activity_read_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYACTIVITYRESERVATIONGROUP: {
          if ("layout/facility_activity_reservation_group_0".equals(tag)) {
            Object viewIds = FacilityActivityReservationGroupBinding.viewIds;
            // Four slots with no included layouts, so every slot is a plain view; indices 0 to 3
            // are each read once.
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null, FacilityActivityReservationGroupBinding.viewIds);
            ImageView imageView = (ImageView) bindings[2];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
            TextView textView = (TextView) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[3];
            // All four views from the array are passed in, in the order image, constraint layout,
            // text, recycler, which differs from their slot order 2, 0, 1, 3.
            FacilityActivityReservationGroupBinding binding = new FacilityActivityReservationGroupBinding(component, view, imageView, constraintLayout, textView, recyclerView);
            // The same all-bits-set value as in the other cases; here it is written to a field
            // named dirtyFlags.
            binding.dirtyFlags = -1L;
            binding.imageView.setTag(null);
            binding.constraintLayout.setTag(null);
            binding.textView.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for facility_activity_reservation_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYACTIVITYRESERVEDONE: {
          if ("layout/facility_activity_reserve_done_0".equals(tag)) {
            return new FacilityActivityReserveDoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_activity_reserve_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYACTIVITYTIMESELECTION: {
          if ("layout/facility_activity_time_selection_0".equals(tag)) {
            return new FacilityPreferenceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_activity_time_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYDURATIONWHEEL: {
          if ("layout/facility_duration_wheel_0".equals(tag)) {
            Object viewIds = FacilityDurationWheelBinding.sViewsWithIds;
            // Two slots: slot 0 is the scroll view and slot 1 the linear layout, and both go into
            // the constructor.
            Object[] bindings = MapperSupport.mapBindings(component, view, 2, null, FacilityDurationWheelBinding.sViewsWithIds);
            ScrollView scrollView = (ScrollView) bindings[0];
            LinearLayout linearLayout = (LinearLayout) bindings[1];
            FacilityDurationWheelBinding binding = new FacilityDurationWheelBinding(component, view, scrollView, linearLayout);
            // This binding class keeps its flags in mDirtyFlags rather than dirtyFlags; a case
            // copied from another must use the field of the class it builds.
            binding.mDirtyFlags = -1L;
            // Only the scroll view tag is cleared here; the linear layout from slot 1 keeps its
            // tag.
            binding.scrollView.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for facility_duration_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYEQUIPMENTTYPELISTFRAGMENT: {
          if ("layout/facility_equipment_type_list_fragment_0".equals(tag)) {
            return new FacilityEquipmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_equipment_type_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYFAVORFACILITYACTIONBAR: {
          if ("layout/facility_favor_facility_action_bar_0".equals(tag)) {
            // Six slots and both tables null, so each slot is a plain view found through its tag.
            // Index 0 is the root linear layout and 1 to 5 are the children.
            Object[] bindings = MapperSupport.mapBindings(component, view, 6, null, null);
            TextView primaryText = (TextView) bindings[3];
            TextView secondaryText = (TextView) bindings[2];
            TextView tertiaryText = (TextView) bindings[5];
            AppCompatImageView appCompatIcon = (AppCompatImageView) bindings[4];
            ImageView icon = (ImageView) bindings[1];
            // Constructor order differs from slot order: the views come from slots 3, 2, 5, 4 and
            // 1 in that order, so the slot indices and argument positions must change together.
            FacilityFavoriteHeaderBinding binding = new FacilityFavoriteHeaderBinding(component, view, primaryText, secondaryText, tertiaryText, appCompatIcon, icon);
            binding.mDirtyFlags = -1L;
            // The five child tags are cleared through the binding's own fields, and the root
            // linear layout in slot 0 is cleared through the array just below.
            binding.titleText.setTag(null);
            binding.cancelText.setTag(null);
            binding.doneText.setTag(null);
            binding.favoriteIcon.setTag(null);
            binding.closeIcon.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for facility_favor_facility_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYFAVORFACILITYEMPTY: {
          if ("layout/facility_favor_facility_empty_0".equals(tag)) {
            return new FacilityFavoriteEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_favor_facility_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYFAVORFACILITYLISTITEM: {
          if ("layout/facility_favor_facility_list_item_0".equals(tag)) {
            return new FacilityItemStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_favor_facility_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYFRAGMENTCONTAINER: {
          if ("layout/facility_fragment_container_0".equals(tag)) {
            Object viewIds = FacilityContainerPaddingBinding.sViewsWithIds;
            // Two slots; only slot 0, the constraint layout, is passed to the binding, and its tag
            // is cleared through the binding's container field.
            Object[] bindings = MapperSupport.mapBindings(component, view, 2, null, FacilityContainerPaddingBinding.sViewsWithIds);
            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
            FacilityContainerPaddingBinding binding = new FacilityContainerPaddingBinding(component, view, constraintLayout);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for facility_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYFRAGMENTFACILITIES: {
          if ("layout/facility_fragment_facilities_0".equals(tag)) {
            Object viewIds = FacilityFragmentFacilitiesBinding.viewIds;
            // Nine slots, indices 0 to 8, mixing platform views with the two custom view types in
            // slots 5 and 6; each cast must match the view type actually at that slot.
            Object[] bindings = MapperSupport.mapBindings(component, view, 9, null, FacilityFragmentFacilitiesBinding.viewIds);
            AppCompatImageView imageView = (AppCompatImageView) bindings[1];
            CurrentCenterView centerView = (CurrentCenterView) bindings[6];
            LinearLayout linearLayout = (LinearLayout) bindings[8];
            TabLayout tabLayout = (TabLayout) bindings[2];
            ViewPager2 viewPager = (ViewPager2) bindings[3];
            View childView = (View) bindings[7];
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[4];
            ReservationGroupView reservationGroupView = (ReservationGroupView) bindings[5];
            // Six child views go into the constructor from slots 1, 6, 2, 3, 7 and 5; the root
            // constraint layout in slot 0 is cleared separately below.
            FacilityFragmentFacilitiesBinding binding = new FacilityFragmentFacilitiesBinding(component, view, imageView, centerView, tabLayout, viewPager, childView, reservationGroupView);
            binding.mDirtyFlags = -1L;
            binding.backButton.setTag(null);
            binding.facilityTab.setTag(null);
            binding.facilityPager.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for facility_fragment_facilities is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYHOURWHEEL: {
          if ("layout/facility_hour_wheel_0".equals(tag)) {
            return new FacilityHourWheelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_hour_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLAYOUTITEMFEEDETAILS: {
          if ("layout/facility_layout_item_fee_details_0".equals(tag)) {
            return new FacilityLayoutItemFeeDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_layout_item_fee_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLAYOUTITEMPARTICIPANT: {
          if ("layout/facility_layout_item_participant_0".equals(tag)) {
            return new FacilityLayoutItemParticipantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_layout_item_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLAYOUTITEMTRANSACTION: {
          if ("layout/facility_layout_item_transaction_0".equals(tag)) {
            return new FacilityLayoutItemTransactionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_layout_item_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLIST: {
          if ("layout/facility_list_0".equals(tag)) {
            // Only one slot is requested, so the array is indexed inline at 0 and the swipe
            // refresh layout becomes the binding's only view argument.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) MapperSupport.mapBindings(component, view, 1, null, null)[0];
            // The binding is built around the swipe refresh layout alone; its tag and then the
            // root tag are reset before the first full refresh.
            FacilityListBinding binding = new FacilityListBinding(component, view, swipeRefreshLayout);
            binding.dirtyFlags = -1L;
            binding.swipeRefreshLayout.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for facility_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLISTCELLEQUIPMENT: {
          if ("layout/facility_list_cell_equipment_0".equals(tag)) {
            return new FacilityListCellEquipmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_list_cell_equipment is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLISTCELLEQUIPMENTTYPE: {
          if ("layout/facility_list_cell_equipment_type_0".equals(tag)) {
            // Two slots: the card view at index 0 and the name text at index 1, both passed to the
            // constructor and both with tags cleared.
            Object[] bindings = MapperSupport.mapBindings(component, view, 2, null, null);
            MaterialCardView cardView = (MaterialCardView) bindings[0];
            TextView nameText = (TextView) bindings[1];
            FacilityListCellEquipmentTypeBinding binding = new FacilityListCellEquipmentTypeBinding(component, view, cardView, nameText);
            binding.dirtyFlags = -1L;
            binding.cardView.setTag(null);
            binding.nameText.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for facility_list_cell_equipment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLISTCELLFACILITY: {
          if ("layout/facility_list_cell_facility_0".equals(tag)) {
            return new FacilityListCellFacilityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_list_cell_facility is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLISTCELLRESERVATIONGROUPGRIDITEM: {
          if ("layout/facility_list_cell_reservation_group_grid_item_0".equals(tag)) {
            return new FacilityListCellReservationGroupGridItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_list_cell_reservation_group_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLISTCELLRESERVATIONGROUPITEM: {
          if ("layout/facility_list_cell_reservation_group_item_0".equals(tag)) {
            return new FacilityListCellReservationGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_list_cell_reservation_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLISTFRAGMENT: {
          if ("layout/facility_list_fragment_0".equals(tag)) {
            return new FacilityListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLISTITEM: {
          if ("layout/facility_list_item_0".equals(tag)) {
            Object viewIds = FacilityListItemBinding.viewIds;
            // Four slots are mapped, but only the card view from slot 0 goes into the constructor
            // or has its tag cleared.
            Object[] bindings = MapperSupport.mapBindings(component, view, 4, null, FacilityListItemBinding.viewIds);
            ProgressBar progressBar = (ProgressBar) bindings[3];
            MaterialCardView cardView = (MaterialCardView) bindings[0];
            TextView textView = (TextView) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            FacilityListItemBinding binding = new FacilityListItemBinding(component, view, cardView);
            binding.dirtyFlags = -1L;
            binding.cardView.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for facility_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYLISTITEMOPENITEM: {
          if ("layout/facility_list_item_open_item_0".equals(tag)) {
            // A single slot indexed inline at 0, read as the one text view this binding receives.
            TextView textView = (TextView) MapperSupport.mapBindings(component, view, 1, null, null)[0];
            FacilityListItemOpenItemBinding binding = new FacilityListItemOpenItemBinding(component, view, textView);
            binding.dirtyFlags = -1L;
            binding.textView.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for facility_list_item_open_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYQUANTITYWHEEL: {
          if ("layout/facility_quantity_wheel_0".equals(tag)) {
            Object viewIds = FacilityQuantityWheelBinding.viewIds;
            Object[] bindings = MapperSupport.mapBindings(component, view, 2, null, FacilityQuantityWheelBinding.viewIds);
            ScrollView scrollView = (ScrollView) bindings[0];
            LinearLayout linearLayout = (LinearLayout) bindings[1];
            FacilityQuantityWheelBinding binding = new FacilityQuantityWheelBinding(component, view, scrollView, linearLayout);
            binding.mDirtyFlags = -1L;
            binding.scrollView.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for facility_quantity_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYSCHEDULELISTLOADINGVIEW: {
          if ("layout/facility_schedule_list_loading_view_0".equals(tag)) {
            return new FacilityScheduleListLoadingViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_schedule_list_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYSELECTORGCARDLOADINGITEM: {
          if ("layout/facility_select_org_card_loading_item_0".equals(tag)) {
            // One slot; the linear layout at index 0 isn't passed to the binding and has its tag
            // cleared through the array.
            Object[] bindings = MapperSupport.mapBindings(component, view, 1, null, null);
            // The third constructor argument is the literal 0 rather than a view.
            FacilitySelectOrgCardLoadingItemBinding binding = new FacilitySelectOrgCardLoadingItemBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for facility_select_org_card_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITYVIEWRESERVATIONGROUP: {
          if ("layout/facility_view_reservation_group_0".equals(tag)) {
            return new FacilityViewReservationGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for facility_view_reservation_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId, since every case either returns a
    // binding or throws.
    return null;
  }

  /**
   * Variant for a layout whose content is a list of root views. For this mapper every path ends
   * either in null or in the missing-tag exception, and no binding is ever built.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before touching layoutIds, so views[0] below is
    // always a valid index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // As in the single-view method, an untagged first view throws only when the layout id is in
    // layoutIds; unknown ids skip the tag read.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts with a tagged first view also end here, because no case matches a multi-view
    // root.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: maps the accepted tag string to its layout resource
   * id, with 0 meaning the tag is not recognised.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example "layout/facility_list_0" returns ResourceIds.layout.facility_list, and
    // getDataBinder turns that id into local 19; a tag ending in "_1" isn't a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps the unboxing of a missing entry from throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric property id to its name using InnerBrLookup; ids 0 to 144 have names.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 144, such as 145 or
    // -1, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of sixteen mapper instances on every call; the initial capacity of 16 equals
   * the number of add calls, so the list doesn't grow.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // Each entry is a fresh instance of another package's mapper class; the order of the add calls
    // is the order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvivio.calendarcomponent.DataBinderMapperImpl());
    result.add(new com.pelvivio.center.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.agency.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.agency.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.category.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.category.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.common.feature.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.location.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.login.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.user.DataBinderMapperImpl());
    result.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
    result.add(new com.quarolor.lib.number_picker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from property ids to property names read by convertBrIdToString.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 145 matches the keys 0 through 144 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(145);

    static {
      // Id 0 is "_all"; the names from id 1 on are in ascending alphabetical order, with each id
      // one more than the last.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "activitySelected");
      sKeys.put(3, "address");
      sKeys.put(4, "assignmentName");
      sKeys.put(5, "backEnabled");
      sKeys.put(6, "bkgColorRes");
      sKeys.put(7, "canSyncMember");
      sKeys.put(8, "cartCount");
      sKeys.put(9, "category");
      sKeys.put(10, "categoryAndLocationReady");
      sKeys.put(11, "chatRoom");
      sKeys.put(12, "chatType");
      sKeys.put(13, "checked");
      sKeys.put(14, "clockOnClicked");
      sKeys.put(15, "contentDescription");
      sKeys.put(16, "currentUserJId");
      sKeys.put(17, "customerGroupOperationsEnabled");
      sKeys.put(18, "data");
      sKeys.put(19, "dateFormat");
      sKeys.put(20, "doneEnabled");
      sKeys.put(21, "email");
      sKeys.put(22, "entity");
      sKeys.put(23, "errMsg");
      sKeys.put(24, "expanded");
      sKeys.put(25, "facilityPlaceholderRes");
      sKeys.put(26, "fee");
      sKeys.put(27, "focused");
      sKeys.put(28, "formattedDistance");
      sKeys.put(29, "forwardEnabled");
      sKeys.put(30, "fragment");
      sKeys.put(31, "groupTitle");
      sKeys.put(32, "hasRecommendation");
      sKeys.put(33, "hideButton");
      sKeys.put(34, "homeEnabled");
      sKeys.put(35, "iconRes");
      sKeys.put(36, "isAddMember");
      sKeys.put(37, "isBlocked");
      sKeys.put(38, "isChecked");
      sKeys.put(39, "isDefault");
      sKeys.put(40, "isDismissed");
      sKeys.put(41, "isInActive");
      sKeys.put(42, "isKMChecked");
      sKeys.put(43, "isMe");
      sKeys.put(44, "isMute");
      sKeys.put(45, "isNew");
      sKeys.put(46, "isOnConfirmPage");
      sKeys.put(47, "isSingleMode");
      sKeys.put(48, "item");
      sKeys.put(49, "itemColorRes");
      sKeys.put(50, "label");
      sKeys.put(51, "location");
      sKeys.put(52, "mapOnClicked");
      sKeys.put(53, "maxLength");
      sKeys.put(54, "member");
      sKeys.put(55, "membersTitle");
      sKeys.put(56, "message");
      sKeys.put(57, "name");
      sKeys.put(58, "nickName");
      sKeys.put(59, "noDataFoundVisible");
      sKeys.put(60, "onAddMemberClicked");
      sKeys.put(61, "onAlertClicked");
      sKeys.put(62, "onApplyClicked");
      sKeys.put(63, "onAssignmentClicked");
      sKeys.put(64, "onBackClicked");
      sKeys.put(65, "onBlockClicked");
      sKeys.put(66, "onCancelClicked");
      sKeys.put(67, "onCenterClicked");
      sKeys.put(68, "onChangeGroupNameClicked");
      sKeys.put(69, "onCheckClicked");
      sKeys.put(70, "onChecked");
      sKeys.put(71, "onClicked");
      sKeys.put(72, "onCloseClicked");
      sKeys.put(73, "onDeleteClicked");
      sKeys.put(74, "onDirectionClicked");
      sKeys.put(75, "onDismissClicked");
      sKeys.put(76, "onDismissGroupClicked");
      sKeys.put(77, "onDoneClicked");
      sKeys.put(78, "onEditNickNameClicked");
      sKeys.put(79, "onEmailClicked");
      sKeys.put(80, "onExpandedToggleClicked");
      sKeys.put(81, "onFavClicked");
      sKeys.put(82, "onFilterClicked");
      sKeys.put(83, "onGoogleSignInClicked");
      sKeys.put(84, "onInviteMemberToGroupClicked");
      sKeys.put(85, "onItemClicked");
      sKeys.put(86, "onLoadImageCompleted");
      sKeys.put(87, "onMenuClicked");
      sKeys.put(88, "onNextClicked");
      sKeys.put(89, "onOkClicked");
      sKeys.put(90, "onOpenHoursClicked");
      sKeys.put(91, "onOptionClicked");
      sKeys.put(92, "onPhoneClicked");
      sKeys.put(93, "onReadMoreClicked");
      sKeys.put(94, "onReserveClicked");
      sKeys.put(95, "onResetClicked");
      sKeys.put(96, "onRetryClicked");
      sKeys.put(97, "onSaveClicked");
      sKeys.put(98, "onSearchClicker");
      sKeys.put(99, "onSearchResultClicked");
      sKeys.put(100, "onSeasonClicked");
      sKeys.put(101, "onSkipClicked");
      sKeys.put(102, "onTypeClicked");
      sKeys.put(103, "onUnblockClicked");
      sKeys.put(104, "onUnreadCountClicked");
      sKeys.put(105, "onViewAllClicked");
      sKeys.put(106, "onWebClicked");
      sKeys.put(107, "parentView");
      sKeys.put(108, "participant");
      sKeys.put(109, "phone");
      sKeys.put(110, "phoneOnClicked");
      sKeys.put(111, "primaryColor");
      sKeys.put(112, "privateNameInitials");
      sKeys.put(113, "product");
      sKeys.put(114, "productType");
      sKeys.put(115, "productsCount");
      sKeys.put(116, "readMoreVisible");
      sKeys.put(117, "retryActionVisible");
      sKeys.put(118, "saveEnabled");
      sKeys.put(119, "seasonName");
      sKeys.put(120, "selected");
      sKeys.put(121, "selectedProductsCount");
      sKeys.put(122, "showBack");
      sKeys.put(123, "showBottomPadding");
      sKeys.put(124, "showCart");
      sKeys.put(125, "showClose");
      sKeys.put(126, "showHome");
      sKeys.put(127, "showMemberFamilyRelationship");
      sKeys.put(128, "showMenu");
      sKeys.put(129, "showOption");
      sKeys.put(130, "showSearch");
      sKeys.put(131, "showShare");
      sKeys.put(132, "singleMode");
      sKeys.put(133, "switchOnClicked");
      sKeys.put(134, "tagType");
      sKeys.put(135, "textColorRes");
      sKeys.put(136, "title");
      sKeys.put(137, "transaction");
      sKeys.put(138, "unreadCount");
      sKeys.put(139, "user");
      sKeys.put(140, "value");
      sKeys.put(141, "valueContentDescription");
      sKeys.put(142, "viewContentDescription");
      sKeys.put(143, "viewModel");
      // Last entry, id 144; an id above it has no name and comes back as null from
      // convertBrIdToString.
      sKeys.put(144, "webOnClicked");
    }
  }

  /**
   * Holds the table from tag strings to layout resource ids read by getLayoutId; its keys are
   * exactly the strings that the switch cases in getDataBinder accept.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * HashMap keys are compared with equals, so a lookup succeeds only for the exact string, with
     * the "layout/" prefix and "_0" suffix.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each value is the same resource id used as a key in layoutIds, so a tag looked up here
      // leads back to the matching case in getDataBinder.
      sKeys.put("layout/facility_activity_equipment_list_0", ResourceIds.layout.facility_activity_equipment_list);
      sKeys.put("layout/facility_activity_facility_detail_0", ResourceIds.layout.facility_activity_facility_detail);
      sKeys.put("layout/facility_activity_favor_facility_0", ResourceIds.layout.facility_activity_favor_facility);
      sKeys.put("layout/facility_activity_read_more_0", ResourceIds.layout.facility_activity_read_more);
      sKeys.put("layout/facility_activity_reservation_group_0", ResourceIds.layout.facility_activity_reservation_group);
      sKeys.put("layout/facility_activity_reserve_done_0", ResourceIds.layout.facility_activity_reserve_done);
      sKeys.put("layout/facility_activity_time_selection_0", ResourceIds.layout.facility_activity_time_selection);
      sKeys.put("layout/facility_duration_wheel_0", ResourceIds.layout.facility_duration_wheel);
      sKeys.put("layout/facility_equipment_type_list_fragment_0", ResourceIds.layout.facility_equipment_type_list_fragment);
      sKeys.put("layout/facility_favor_facility_action_bar_0", ResourceIds.layout.facility_favor_facility_action_bar);
      sKeys.put("layout/facility_favor_facility_empty_0", ResourceIds.layout.facility_favor_facility_empty);
      sKeys.put("layout/facility_favor_facility_list_item_0", ResourceIds.layout.facility_favor_facility_list_item);
      sKeys.put("layout/facility_fragment_container_0", ResourceIds.layout.facility_fragment_container);
      sKeys.put("layout/facility_fragment_facilities_0", ResourceIds.layout.facility_fragment_facilities);
      sKeys.put("layout/facility_hour_wheel_0", ResourceIds.layout.facility_hour_wheel);
      sKeys.put("layout/facility_layout_item_fee_details_0", ResourceIds.layout.facility_layout_item_fee_details);
      sKeys.put("layout/facility_layout_item_participant_0", ResourceIds.layout.facility_layout_item_participant);
      sKeys.put("layout/facility_layout_item_transaction_0", ResourceIds.layout.facility_layout_item_transaction);
      sKeys.put("layout/facility_list_0", ResourceIds.layout.facility_list);
      sKeys.put("layout/facility_list_cell_equipment_0", ResourceIds.layout.facility_list_cell_equipment);
      sKeys.put("layout/facility_list_cell_equipment_type_0", ResourceIds.layout.facility_list_cell_equipment_type);
      sKeys.put("layout/facility_list_cell_facility_0", ResourceIds.layout.facility_list_cell_facility);
      sKeys.put("layout/facility_list_cell_reservation_group_grid_item_0", ResourceIds.layout.facility_list_cell_reservation_group_grid_item);
      sKeys.put("layout/facility_list_cell_reservation_group_item_0", ResourceIds.layout.facility_list_cell_reservation_group_item);
      sKeys.put("layout/facility_list_fragment_0", ResourceIds.layout.facility_list_fragment);
      sKeys.put("layout/facility_list_item_0", ResourceIds.layout.facility_list_item);
      sKeys.put("layout/facility_list_item_open_item_0", ResourceIds.layout.facility_list_item_open_item);
      sKeys.put("layout/facility_quantity_wheel_0", ResourceIds.layout.facility_quantity_wheel);
      sKeys.put("layout/facility_schedule_list_loading_view_0", ResourceIds.layout.facility_schedule_list_loading_view);
      sKeys.put("layout/facility_select_org_card_loading_item_0", ResourceIds.layout.facility_select_org_card_loading_item);
      // After the last put there are 31 entries, the same count as layoutIds and as the switch
      // cases.
      sKeys.put("layout/facility_view_reservation_group_0", ResourceIds.layout.facility_view_reservation_group);
    }
  }
}
