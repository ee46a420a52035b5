/*
 * Maps the layout resources of the registration feature to their binding classes for the data
 * binding framework. A static table turns each layout resource id into a private case number from
 * 1 to 26. getDataBinder switches on that number and, after checking that the root view's tag
 * names the same layout, constructs the matching binding. getLayoutId runs the other way, from a
 * tag string through InnerLayoutIdLookup to a resource id, and convertBrIdToString turns a binding
 * variable id into its name through InnerBrLookup. collectDependencies returns other mappers the
 * framework can consult for layouts this class answers with null or 0.
 */
package anc.feature.registration;

import anc.feature.registration.view.RegistrationFilterTitleView;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.registration.binding.CancelReservationBinding;
import app.registration.binding.RegistrationListItemBinding;
import app.registration.binding.RegistrationListItemBottomButtonBinding;
import app.registration.binding.RegistrationListItemChallengeBinding;
import app.registration.binding.CheckInItemBinding;
import app.registration.binding.MerchandiseItemBinding;
import app.registration.binding.RegistrationFilterTitleBinding;
import app.registration.binding.AgencyDetailBinding;
import binding.MultiSelectFamilyMemberListItemBinding;
import binding.RegistrationSessionOptionsActivityBinding;
import binding.SessionOptionItemBinding;
import binding.WaitlistCardItemBinding;
import app.registration.binding.WaitlistInvitationBinding;
import app.registration.binding.WaitlistListBinding;
import app.registration.binding.InviteBinding;
import app.registration.binding.FeeListBinding;
import app.registration.binding.SimpleBinding;
import app.registration.binding.FeeItemBinding;
import app.registration.binding.FamilyMemberBinding;
import app.registration.binding.RegistrationCheckInBinding;
import app.registration.binding.RegistrationDetailBindingImpl;
import app.registration.binding.MemberListCardBinding;
import app.registration.binding.PaymentBindingImpl;
import app.registration.binding.FilterTitleBindingImpl;
import app.registration.binding.SimpleBindingImpl;
import app.registration.binding.MerchandiseBinding;

import com.pelvivio.link.common.feature.view.loadbidirection.LoadBiDirectionRecyclerView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every overridden method is final and the class has no instance fields; all shared data sits in
 * static tables that are filled once in static initializers, so any instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * has to stay free to mean "layout not handled here". Each number is used in one put call of the
   * static block and one switch case in getDataBinder, so a new layout needs a new unique number
   * in both places.
   */
  private static final int LAYOUT_REGISTRATIONACTIVITYCANCELRESERVATION = 1;

  private static final int LAYOUT_REGISTRATIONACTIVITYREGISTRATIONMERCHANDISE = 2;

  private static final int LAYOUT_REGISTRATIONACTIVITYWAITLISTCARDS = 3;

  private static final int LAYOUT_REGISTRATIONCANCELRESERVATIONFEELISTVEW = 4;

  private static final int LAYOUT_REGISTRATIONFEEDASH = 5;

  private static final int LAYOUT_REGISTRATIONFEEITEM = 6;

  private static final int LAYOUT_REGISTRATIONFILTERTITLEVIEW = 7;

  private static final int LAYOUT_REGISTRATIONFRAGMENTCHECKINLIST = 8;

  private static final int LAYOUT_REGISTRATIONFRAGMENTDETAIL = 9;

  private static final int LAYOUT_REGISTRATIONFRAGMENTMULTISELECTFAMILYMEMBER = 10;

  private static final int LAYOUT_REGISTRATIONFRAGMENTPCI = 11;

  private static final int LAYOUT_REGISTRATIONHEADERVIEW = 12;

  private static final int LAYOUT_REGISTRATIONITEMLOADING = 13;

  private static final int LAYOUT_REGISTRATIONLISTITEM = 14;

  private static final int LAYOUT_REGISTRATIONLISTITEMBOTTOMBUTTON = 15;

  private static final int LAYOUT_REGISTRATIONLISTITEMCHALLENGE = 16;

  private static final int LAYOUT_REGISTRATIONLISTITEMCHECKIN = 17;

  private static final int LAYOUT_REGISTRATIONLISTITEMMERCHANDISE = 18;

  private static final int LAYOUT_REGISTRATIONLISTITEMSECTIONHEADER = 19;

  private static final int LAYOUT_REGISTRATIONLISTVIEW = 20;

  private static final int LAYOUT_REGISTRATIONMULTISELECTFAMILYMEMBERLISTITEM = 21;

  private static final int LAYOUT_REGISTRATIONREGISTRATIONSESSIONOPTIONSACTIVITY = 22;

  private static final int LAYOUT_REGISTRATIONSESSIONOPTIONITEM = 23;

  private static final int LAYOUT_REGISTRATIONWAITLISTCARDITEM = 24;

  private static final int LAYOUT_REGISTRATIONWAITLISTINVITATIONITEM = 25;

  /**
   * This is the highest case number, and the lookup table below is sized for these 26 entries.
   */
  private static final int LAYOUT_REGISTRATIONWAITLISTINVITATIONLISTVIEW = 26;

  /**
   * Keyed by the app-wide layout resource id from ResourceIds.layout, with the local case number
   * above as the value. Its initial capacity of 26 matches the number of put calls in the static
   * block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Filling the table in the static initializer means it is complete before getDataBinder can
    // run. The order of the puts does not matter because each key is a different layout resource
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_activity_cancel_reservation, LAYOUT_REGISTRATIONACTIVITYCANCELRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_activity_registration_merchandise, LAYOUT_REGISTRATIONACTIVITYREGISTRATIONMERCHANDISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_activity_waitlist_cards, LAYOUT_REGISTRATIONACTIVITYWAITLISTCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_cancel_reservation_fee_list_vew, LAYOUT_REGISTRATIONCANCELRESERVATIONFEELISTVEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_fee_dash, LAYOUT_REGISTRATIONFEEDASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_fee_item, LAYOUT_REGISTRATIONFEEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_filter_title_view, LAYOUT_REGISTRATIONFILTERTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_fragment_check_in_list, LAYOUT_REGISTRATIONFRAGMENTCHECKINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_fragment_detail, LAYOUT_REGISTRATIONFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_fragment_multi_select_family_member, LAYOUT_REGISTRATIONFRAGMENTMULTISELECTFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_fragment_pci, LAYOUT_REGISTRATIONFRAGMENTPCI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_header_view, LAYOUT_REGISTRATIONHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_item_loading, LAYOUT_REGISTRATIONITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_list_item, LAYOUT_REGISTRATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_list_item_bottom_button, LAYOUT_REGISTRATIONLISTITEMBOTTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_list_item_challenge, LAYOUT_REGISTRATIONLISTITEMCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_list_item_check_in, LAYOUT_REGISTRATIONLISTITEMCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_list_item_merchandise, LAYOUT_REGISTRATIONLISTITEMMERCHANDISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_list_item_section_header, LAYOUT_REGISTRATIONLISTITEMSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_list_view, LAYOUT_REGISTRATIONLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_multi_select_family_member_list_item, LAYOUT_REGISTRATIONMULTISELECTFAMILYMEMBERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_registration_session_options_activity, LAYOUT_REGISTRATIONREGISTRATIONSESSIONOPTIONSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_session_option_item, LAYOUT_REGISTRATIONSESSIONOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_waitlist_card_item, LAYOUT_REGISTRATIONWAITLISTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_waitlist_invitation_item, LAYOUT_REGISTRATIONWAITLISTINVITATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.layout.registration_waitlist_invitation_list_view, LAYOUT_REGISTRATIONWAITLISTINVITATIONLISTVIEW);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId has no entry
   * in the table. It throws RuntimeException when the view carries no tag, and
   * IllegalArgumentException when the tag names a different layout than the case picked by
   * layoutId.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table reads back as 0, for example an id of a layout this class
    // does not list, and control goes straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value is always one of the 26 case numbers handled by the switch below.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views whose layouts
      // are not in the table need no tag for this method to return null.
      final Object tag = view.getTag();
      // Without a tag the view cannot be checked against the expected layout, so it fails here
      // before any case is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, registration_fee_item maps to 6, so the LAYOUT_REGISTRATIONFEEITEM case runs.
      // A root view tagged "layout/registration_fee_item_0" then produces a FeeItemBinding. The
      // same layout id with a view tagged "layout/registration_fee_dash_0" makes that case throw,
      // even though the fee dash layout is also handled here.
      switch(localizedLayoutId) {
        // Each case follows one pattern. It compares the tag with the exact string for its own
        // layout and returns a new binding over the component and view on a match; otherwise it
        // throws with the received tag in the message. Every case either returns or throws, so no
        // case falls through into the next.
        case  LAYOUT_REGISTRATIONACTIVITYCANCELRESERVATION: {
          // Calling equals on the literal rather than on tag accepts a tag of any type; a tag that
          // is not a String never matches and leads to the throw below.
          if ("layout/registration_activity_cancel_reservation_0".equals(tag)) {
            return new CancelReservationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_activity_cancel_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONACTIVITYREGISTRATIONMERCHANDISE: {
          if ("layout/registration_activity_registration_merchandise_0".equals(tag)) {
            return new MerchandiseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_activity_registration_merchandise is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONACTIVITYWAITLISTCARDS: {
          if ("layout/registration_activity_waitlist_cards_0".equals(tag)) {
            return new InviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_activity_waitlist_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONCANCELRESERVATIONFEELISTVEW: {
          if ("layout/registration_cancel_reservation_fee_list_vew_0".equals(tag)) {
            return new FeeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_cancel_reservation_fee_list_vew is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONFEEDASH: {
          if ("layout/registration_fee_dash_0".equals(tag)) {
            return new SimpleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_fee_dash is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONFEEITEM: {
          if ("layout/registration_fee_item_0".equals(tag)) {
            return new FeeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_fee_item is invalid. Received: " + tag);
        }
        // The class built for each layout is written into its case, not derived from the layout
        // name: this case builds FamilyMemberBinding for the filter title layout. Changing which
        // binding a layout gets means editing the case itself.
        case  LAYOUT_REGISTRATIONFILTERTITLEVIEW: {
          if ("layout/registration_filter_title_view_0".equals(tag)) {
            return new FamilyMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_filter_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONFRAGMENTCHECKINLIST: {
          if ("layout/registration_fragment_check_in_list_0".equals(tag)) {
            return new RegistrationCheckInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_fragment_check_in_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONFRAGMENTDETAIL: {
          if ("layout/registration_fragment_detail_0".equals(tag)) {
            return new RegistrationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONFRAGMENTMULTISELECTFAMILYMEMBER: {
          if ("layout/registration_fragment_multi_select_family_member_0".equals(tag)) {
            return new MemberListCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_fragment_multi_select_family_member is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONFRAGMENTPCI: {
          if ("layout/registration_fragment_pci_0".equals(tag)) {
            return new PaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_fragment_pci is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONHEADERVIEW: {
          if ("layout/registration_header_view_0".equals(tag)) {
            return new FilterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONITEMLOADING: {
          if ("layout/registration_item_loading_0".equals(tag)) {
            return new SimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONLISTITEM: {
          if ("layout/registration_list_item_0".equals(tag)) {
            return new RegistrationListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONLISTITEMBOTTOMBUTTON: {
          if ("layout/registration_list_item_bottom_button_0".equals(tag)) {
            return new RegistrationListItemBottomButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_list_item_bottom_button is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONLISTITEMCHALLENGE: {
          if ("layout/registration_list_item_challenge_0".equals(tag)) {
            return new RegistrationListItemChallengeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_list_item_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONLISTITEMCHECKIN: {
          if ("layout/registration_list_item_check_in_0".equals(tag)) {
            return new CheckInItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_list_item_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONLISTITEMMERCHANDISE: {
          if ("layout/registration_list_item_merchandise_0".equals(tag)) {
            return new MerchandiseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_list_item_merchandise is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONLISTITEMSECTIONHEADER: {
          if ("layout/registration_list_item_section_header_0".equals(tag)) {
            return new RegistrationFilterTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_list_item_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONLISTVIEW: {
          if ("layout/registration_list_view_0".equals(tag)) {
            return new AgencyDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONMULTISELECTFAMILYMEMBERLISTITEM: {
          if ("layout/registration_multi_select_family_member_list_item_0".equals(tag)) {
            return new MultiSelectFamilyMemberListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_multi_select_family_member_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONREGISTRATIONSESSIONOPTIONSACTIVITY: {
          if ("layout/registration_registration_session_options_activity_0".equals(tag)) {
            return new RegistrationSessionOptionsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_registration_session_options_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONSESSIONOPTIONITEM: {
          if ("layout/registration_session_option_item_0".equals(tag)) {
            return new SessionOptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_session_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONWAITLISTCARDITEM: {
          if ("layout/registration_waitlist_card_item_0".equals(tag)) {
            return new WaitlistCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_waitlist_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONWAITLISTINVITATIONITEM: {
          if ("layout/registration_waitlist_invitation_item_0".equals(tag)) {
            return new WaitlistInvitationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_waitlist_invitation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONWAITLISTINVITATIONLISTVIEW: {
          if ("layout/registration_waitlist_invitation_list_view_0".equals(tag)) {
            return new WaitlistListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_waitlist_invitation_list_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in the table, because every stored case number has a
    // case that returns or throws.
    return null;
  }

  /**
   * Overload that takes several root views for one layout. It returns null for a null or empty
   * array and for a layout id not in the table. For a listed layout it throws if the first view
   * has no tag and otherwise still returns null, since no switch follows the tag check.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check has to come before views[0] is read, which would throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-case table as the single-view method; 0 again means the layout
    // is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id, for callers that only
   * have the tag. It returns 0 for a null tag or for a tag that is not a key of
   * InnerLayoutIdLookup.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap accepts a null key and none is stored, so the lookup alone would also find nothing;
    // this check returns the 0 result without touching the map.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw NullPointerException, so a missing key becomes 0, the
    // same "not found" value the case table uses. For example, "layout/registration_list_item_0"
    // yields the resource id of registration_list_item, while "layout/registration_list_item_1"
    // yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name, for example 31 into "item" and 91 into
   * "viewModel". An id not in InnerBrLookup, such as 95 or -1, gives null, because SparseArray.get
   * returns null for keys it does not hold.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules that this mapper depends on. This class answers only for
   * its own 26 layouts and 95 variable ids, so other lookups have to be served by one of these.
   * Each call builds new instances, and the capacity of 12 matches the twelve add calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // This first entry is the base adapters mapper shipped with the data binding library itself;
    // the remaining eleven come from the app's own packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvivio.center.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.agency.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.category.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.common.feature.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.location.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.location.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.user.DataBinderMapperImpl());
    result.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names indexed by numeric id, read only by convertBrIdToString. The ids run
   * from 0 to 94 with no gaps, which matches the capacity of 95 given to the array.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(95);

    static {
      // Id 0 holds "_all", the name data binding uses for a change to every property. Each of the
      // other 94 ids holds one variable name that layouts can bind to.
      sKeys.put(0, "_all");
      sKeys.put(1, "OnCancelClicked");
      sKeys.put(2, "OnClicked");
      sKeys.put(3, "OnConfirmClicked");
      sKeys.put(4, "activity");
      sKeys.put(5, "address");
      sKeys.put(6, "agency");
      sKeys.put(7, "allowWaitlistOnlineRegistration");
      sKeys.put(8, "bkgColorRes");
      sKeys.put(9, "canCheckIn");
      sKeys.put(10, "cancelDetail");
      sKeys.put(11, "checked");
      sKeys.put(12, "clockOnClicked");
      sKeys.put(13, "confirmDisabled");
      sKeys.put(14, "contentDescription");
      sKeys.put(15, "count");
      sKeys.put(16, "data");
      sKeys.put(17, "date");
      sKeys.put(18, "doneEnabled");
      sKeys.put(19, "email");
      sKeys.put(20, "entity");
      sKeys.put(21, "expiredAt");
      sKeys.put(22, "firstMember");
      sKeys.put(23, "focused");
      sKeys.put(24, "formattedDistance");
      sKeys.put(25, "fragment");
      sKeys.put(26, "hideButton");
      sKeys.put(27, "isChecked");
      sKeys.put(28, "isFirstItem");
      sKeys.put(29, "isKMChecked");
      sKeys.put(30, "isLast");
      sKeys.put(31, "item");
      sKeys.put(32, "itemColorRes");
      sKeys.put(33, "label");
      sKeys.put(34, "mapOnClicked");
      sKeys.put(35, "member");
      sKeys.put(36, "message");
      sKeys.put(37, "name");
      sKeys.put(38, "onAdditionLinkClicked");
      sKeys.put(39, "onBackBtnClicked");
      sKeys.put(40, "onBackClicked");
      sKeys.put(41, "onCancelReservationClicked");
      sKeys.put(42, "onCenterClicked");
      sKeys.put(43, "onCheckInClicked");
      sKeys.put(44, "onChecked");
      sKeys.put(45, "onClicked");
      sKeys.put(46, "onCloseClicked");
      sKeys.put(47, "onDirectionClicked");
      sKeys.put(48, "onDoneClicked");
      sKeys.put(49, "onEmailClicked");
      sKeys.put(50, "onGoogleSignInClicked");
      sKeys.put(51, "onItemRegisterClicked");
      sKeys.put(52, "onItemRemoveClicked");
      sKeys.put(53, "onJoinByOnlineClicked");
      sKeys.put(54, "onJoinByPhoneClicked");
      sKeys.put(55, "onLoadImageCompleted");
      sKeys.put(56, "onLocationClicked");
      sKeys.put(57, "onMoreDetailsClicked");
      sKeys.put(58, "onOkClicked");
      sKeys.put(59, "onOpenHoursClicked");
      sKeys.put(60, "onPayClicked");
      sKeys.put(61, "onPhoneClicked");
      sKeys.put(62, "onReadMoreClicked");
      sKeys.put(63, "onRetryClicked");
      sKeys.put(64, "onSaveClicked");
      sKeys.put(65, "onSearchClicker");
      sKeys.put(66, "onSkipClicked");
      sKeys.put(67, "onSubmitClicked");
      sKeys.put(68, "onViewClicked");
      sKeys.put(69, "onWebClicked");
      sKeys.put(70, "parentView");
      sKeys.put(71, "phone");
      sKeys.put(72, "phoneOnClicked");
      sKeys.put(73, "saveEnabled");
      sKeys.put(74, "selected");
      sKeys.put(75, "sessionOption");
      sKeys.put(76, "showAllSchedule");
      sKeys.put(77, "showAlreadyCheckedIn");
      sKeys.put(78, "showBack");
      sKeys.put(79, "showCancelEnrolment");
      sKeys.put(80, "showDropdown");
      sKeys.put(81, "showOutOfRange");
      sKeys.put(82, "switchOnClicked");
      sKeys.put(83, "textColorRes");
      sKeys.put(84, "time");
      sKeys.put(85, "timeFormat");
      sKeys.put(86, "timezone");
      sKeys.put(87, "title");
      sKeys.put(88, "value");
      sKeys.put(89, "valueContentDescription");
      sKeys.put(90, "viewContentDescription");
      sKeys.put(91, "viewModel");
      sKeys.put(92, "webOnClicked");
      sKeys.put(93, "width");
      sKeys.put(94, "widthValue");
    }
  }

  /**
   * Maps each root view tag string to its layout resource id, and getLayoutId reads it. Its 26
   * keys are exactly the tag strings that getDataBinder compares in its cases. A new layout
   * therefore needs a matching entry here, in INTERNAL_LAYOUT_ID_LOOKUP and in the switch.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The initial capacity of 26 matches the number of tags put in the static block.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Used together with INTERNAL_LAYOUT_ID_LOOKUP, this table turns a tag back into its case.
      // "layout/registration_fee_item_0" gives the registration_fee_item resource id here, and
      // that id maps to case 6 in the other table.
      sKeys.put("layout/registration_activity_cancel_reservation_0", ResourceIds.layout.registration_activity_cancel_reservation);
      sKeys.put("layout/registration_activity_registration_merchandise_0", ResourceIds.layout.registration_activity_registration_merchandise);
      sKeys.put("layout/registration_activity_waitlist_cards_0", ResourceIds.layout.registration_activity_waitlist_cards);
      sKeys.put("layout/registration_cancel_reservation_fee_list_vew_0", ResourceIds.layout.registration_cancel_reservation_fee_list_vew);
      sKeys.put("layout/registration_fee_dash_0", ResourceIds.layout.registration_fee_dash);
      sKeys.put("layout/registration_fee_item_0", ResourceIds.layout.registration_fee_item);
      sKeys.put("layout/registration_filter_title_view_0", ResourceIds.layout.registration_filter_title_view);
      sKeys.put("layout/registration_fragment_check_in_list_0", ResourceIds.layout.registration_fragment_check_in_list);
      sKeys.put("layout/registration_fragment_detail_0", ResourceIds.layout.registration_fragment_detail);
      sKeys.put("layout/registration_fragment_multi_select_family_member_0", ResourceIds.layout.registration_fragment_multi_select_family_member);
      sKeys.put("layout/registration_fragment_pci_0", ResourceIds.layout.registration_fragment_pci);
      sKeys.put("layout/registration_header_view_0", ResourceIds.layout.registration_header_view);
      sKeys.put("layout/registration_item_loading_0", ResourceIds.layout.registration_item_loading);
      sKeys.put("layout/registration_list_item_0", ResourceIds.layout.registration_list_item);
      sKeys.put("layout/registration_list_item_bottom_button_0", ResourceIds.layout.registration_list_item_bottom_button);
      sKeys.put("layout/registration_list_item_challenge_0", ResourceIds.layout.registration_list_item_challenge);
      sKeys.put("layout/registration_list_item_check_in_0", ResourceIds.layout.registration_list_item_check_in);
      sKeys.put("layout/registration_list_item_merchandise_0", ResourceIds.layout.registration_list_item_merchandise);
      sKeys.put("layout/registration_list_item_section_header_0", ResourceIds.layout.registration_list_item_section_header);
      sKeys.put("layout/registration_list_view_0", ResourceIds.layout.registration_list_view);
      sKeys.put("layout/registration_multi_select_family_member_list_item_0", ResourceIds.layout.registration_multi_select_family_member_list_item);
      sKeys.put("layout/registration_registration_session_options_activity_0", ResourceIds.layout.registration_registration_session_options_activity);
      sKeys.put("layout/registration_session_option_item_0", ResourceIds.layout.registration_session_option_item);
      sKeys.put("layout/registration_waitlist_card_item_0", ResourceIds.layout.registration_waitlist_card_item);
      sKeys.put("layout/registration_waitlist_invitation_item_0", ResourceIds.layout.registration_waitlist_invitation_item);
      sKeys.put("layout/registration_waitlist_invitation_list_view_0", ResourceIds.layout.registration_waitlist_invitation_list_view);
    }
  }
}
