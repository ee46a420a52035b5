/*
 * Maps the myaccount layout resource ids and view tags to binding classes for androidx data
 * binding, and maps binding variable ids back to their names. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 17. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" string before it builds the binding.
 * getLayoutId works the other way, from such a tag back to the resource id, through
 * InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and collectDependencies lists the
 * mappers of other packages. All tables are static, filled once in static blocks, and only read by
 * the methods.
 */
package com.pelvivio.link.my.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.account.AccountSettingsBinding;
import app.binding.account.FamilyListBinding;
import app.binding.account.FamilyMemberCardBinding;
import app.binding.account.FamilyMemberListBinding;
import app.binding.account.FamilySwitchBinding;
import app.binding.account.ImageBindingImpl;
import app.binding.account.ItemBindingImpl;
import app.binding.account.MembershipCardsBinding;
import app.binding.account.MembershipNavBindingImpl;
import app.binding.account.MyAccountAgencyBindingImpl;
import app.binding.account.MyAccountBadgeListBindingImpl;
import binding.MyAccountListCellBadgeOwnerBinding;
import binding.MyAccountListCellMembershipCardBinding;
import binding.MyAccountMembershipBarcodePagerItemBinding;
import binding.MyAccountPassHolderItemBinding;
import app.binding.account.TabBindingImpl;
import app.binding.account.ThemeLoadingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method answers only for the 17 layouts listed here and returns null or 0 for any
 * other layout, tag or id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants run from 1 through 17 with no zero. SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_MYACCOUNTACTIVITYACCOUNT = 1;

  private static final int LAYOUT_MYACCOUNTACTIVITYBADGELIST = 2;

  private static final int LAYOUT_MYACCOUNTACTIVITYMEMBERSHIP = 3;

  private static final int LAYOUT_MYACCOUNTACTIVITYSETTINGS = 4;

  private static final int LAYOUT_MYACCOUNTFAMILYMEMBERLISTITEM = 5;

  private static final int LAYOUT_MYACCOUNTFRAGMENTALLMEMBERSHIPCARDS = 6;

  private static final int LAYOUT_MYACCOUNTFRAGMENTMEMBERSHIPBARCODE = 7;

  private static final int LAYOUT_MYACCOUNTFRAGMENTQRCODE = 8;

  private static final int LAYOUT_MYACCOUNTFRAGMENTSWITCHFAMILYMEMBER = 9;

  private static final int LAYOUT_MYACCOUNTFRAGMENTVIEWQRCODEANDMEMBERSHIPCARDS = 10;

  private static final int LAYOUT_MYACCOUNTITEMVIEW = 11;

  private static final int LAYOUT_MYACCOUNTLAYOUTBADGELISTLOADING = 12;

  private static final int LAYOUT_MYACCOUNTLISTCELLBADGE = 13;

  private static final int LAYOUT_MYACCOUNTLISTCELLBADGEOWNER = 14;

  private static final int LAYOUT_MYACCOUNTLISTCELLMEMBERSHIPCARD = 15;

  private static final int LAYOUT_MYACCOUNTMEMBERSHIPBARCODEPAGERITEM = 16;

  private static final int LAYOUT_MYACCOUNTPASSHOLDERITEM = 17;

  /**
   * Holds exactly 17 entries, so the capacity of 17 means the array never has to grow. The field
   * is public and mutable, but the shown code writes it only in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are the resource ids from R.layout and values are the local constants above. A
    // layout missing here makes getDataBinder return null for it even if a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_activity_account, LAYOUT_MYACCOUNTACTIVITYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_activity_badge_list, LAYOUT_MYACCOUNTACTIVITYBADGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_activity_membership, LAYOUT_MYACCOUNTACTIVITYMEMBERSHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_activity_settings, LAYOUT_MYACCOUNTACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_family_member_list_item, LAYOUT_MYACCOUNTFAMILYMEMBERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_fragment_all_membership_cards, LAYOUT_MYACCOUNTFRAGMENTALLMEMBERSHIPCARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_fragment_membership_barcode, LAYOUT_MYACCOUNTFRAGMENTMEMBERSHIPBARCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_fragment_qr_code, LAYOUT_MYACCOUNTFRAGMENTQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_fragment_switch_family_member, LAYOUT_MYACCOUNTFRAGMENTSWITCHFAMILYMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_fragment_view_qrcode_and_membership_cards, LAYOUT_MYACCOUNTFRAGMENTVIEWQRCODEANDMEMBERSHIPCARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_item_view, LAYOUT_MYACCOUNTITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_layout_badge_list_loading, LAYOUT_MYACCOUNTLAYOUTBADGELISTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_list_cell_badge, LAYOUT_MYACCOUNTLISTCELLBADGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_list_cell_badge_owner, LAYOUT_MYACCOUNTLISTCELLBADGEOWNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_list_cell_membership_card, LAYOUT_MYACCOUNTLISTCELLMEMBERSHIPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_membership_barcode_pager_item, LAYOUT_MYACCOUNTMEMBERSHIPBARCODEPAGERITEM);
        // This is the last of the 17 entries; each constant appears once in this block and once as
        // a case in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_pass_holder_item, LAYOUT_MYACCOUNTPASSHOLDERITEM);
  }

  /**
   * Each call returns a new list of 19 new mapper instances from other packages. The androidx data
   * binding library consults these for layouts and ids that this mapper does not list.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 19 equals the number of add calls below. Adding another mapper only makes
    // the list grow; it does not fail.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new anc.feature.track.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvivio.center.DataBinderMapperImpl());
    result.add(new com.pelvivio.facility.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.biz.chat.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.chat.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.product.core.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.agency.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.challenge.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.common.feature.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.login.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.my.account.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.photo.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.user.DataBinderMapperImpl());
    result.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
    result.add(new com.quarolor.chat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.myaccount_item_view maps to 11,
   * the view tag must equal "layout/myaccount_item_view_0", and an ItemBindingImpl wrapping the
   * view is returned. A layout id missing from the table returns null. A known id with a null tag
   * throws RuntimeException, and a known id with any other wrong tag throws
   * IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0, the SparseIntArray default, and never as one of the
    // constants.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognised, so views of layouts this mapper does
      // not list are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 17 has a case, so a recognised id always ends in a return or a
      // throw.
      switch(localizedLayoutId) {
        case  LAYOUT_MYACCOUNTACTIVITYACCOUNT: {
          // equals is called on the literal, so the check works for a tag of any type. A tag that
          // is not a String simply fails the match and reaches the throw.
          if ("layout/myaccount_activity_account_0".equals(tag)) {
            return new MyAccountAgencyBindingImpl(component, view);
          }
          // Because the layout id was recognised, a wrong tag is an error rather than a null
          // return; the message carries the received tag.
          throw new IllegalArgumentException("The tag for myaccount_activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTACTIVITYBADGELIST: {
          if ("layout/myaccount_activity_badge_list_0".equals(tag)) {
            return new MyAccountBadgeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_activity_badge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTACTIVITYMEMBERSHIP: {
          if ("layout/myaccount_activity_membership_0".equals(tag)) {
            return new MembershipNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_activity_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTACTIVITYSETTINGS: {
          if ("layout/myaccount_activity_settings_0".equals(tag)) {
            return new AccountSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTFAMILYMEMBERLISTITEM: {
          if ("layout/myaccount_family_member_list_item_0".equals(tag)) {
            return new FamilyMemberCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_family_member_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTFRAGMENTALLMEMBERSHIPCARDS: {
          if ("layout/myaccount_fragment_all_membership_cards_0".equals(tag)) {
            return new FamilyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_fragment_all_membership_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTFRAGMENTMEMBERSHIPBARCODE: {
          if ("layout/myaccount_fragment_membership_barcode_0".equals(tag)) {
            return new MembershipCardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_fragment_membership_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTFRAGMENTQRCODE: {
          if ("layout/myaccount_fragment_qr_code_0".equals(tag)) {
            return new ThemeLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_fragment_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTFRAGMENTSWITCHFAMILYMEMBER: {
          if ("layout/myaccount_fragment_switch_family_member_0".equals(tag)) {
            return new FamilyMemberListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_fragment_switch_family_member is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTFRAGMENTVIEWQRCODEANDMEMBERSHIPCARDS: {
          if ("layout/myaccount_fragment_view_qrcode_and_membership_cards_0".equals(tag)) {
            return new FamilySwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_fragment_view_qrcode_and_membership_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTITEMVIEW: {
          if ("layout/myaccount_item_view_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTLAYOUTBADGELISTLOADING: {
          if ("layout/myaccount_layout_badge_list_loading_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array. The View[] overload below builds the same binding
            // from several roots.
            return new TabBindingImpl(component, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for myaccount_layout_badge_list_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTLISTCELLBADGE: {
          if ("layout/myaccount_list_cell_badge_0".equals(tag)) {
            return new ImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_list_cell_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTLISTCELLBADGEOWNER: {
          if ("layout/myaccount_list_cell_badge_owner_0".equals(tag)) {
            return new MyAccountListCellBadgeOwnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_list_cell_badge_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTLISTCELLMEMBERSHIPCARD: {
          if ("layout/myaccount_list_cell_membership_card_0".equals(tag)) {
            return new MyAccountListCellMembershipCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_list_cell_membership_card is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTMEMBERSHIPBARCODEPAGERITEM: {
          if ("layout/myaccount_membership_barcode_pager_item_0".equals(tag)) {
            return new MyAccountMembershipBarcodePagerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_membership_barcode_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTPASSHOLDERITEM: {
          if ("layout/myaccount_pass_holder_item_0".equals(tag)) {
            return new MyAccountPassHolderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_pass_holder_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout resource id. Example:
   * "layout/myaccount_pass_holder_item_0" gives R.layout.myaccount_pass_holder_item, while
   * "layout/myaccount_pass_holder_item_1" or any other unlisted string gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag is answered before the lookup. No key in the map is null, so HashMap.get would
    // also miss and the result would still be 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a binding for a layout that inflates to several root views. A null or empty array
   * returns null, and so does an id missing from the table.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first because views[0] is read below; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the tags of the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only constant 12 has a case here. The other 16 recognised layouts leave the switch and
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_MYACCOUNTLAYOUTBADGELISTLOADING: {
          if ("layout/myaccount_layout_badge_list_loading_0".equals(tag)) {
            // All roots are passed on as given, not just the first one.
            return new TabBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for myaccount_layout_badge_list_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Keeping getLayoutId's table in its own nested class means the map is filled the first time
   * getLayoutId reads it, not when the outer class loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Has 17 keys, each the exact tag string tested in getDataBinder, mapped to the matching
     * R.layout id. A tag listed in only one of the two places would make the two lookup directions
     * disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // The "_0" suffix is part of the key, and getLayoutId does no trimming, so a tag must match
      // character for character.
      sKeys.put("layout/myaccount_activity_account_0", R.layout.myaccount_activity_account);
      sKeys.put("layout/myaccount_activity_badge_list_0", R.layout.myaccount_activity_badge_list);
      sKeys.put("layout/myaccount_activity_membership_0", R.layout.myaccount_activity_membership);
      sKeys.put("layout/myaccount_activity_settings_0", R.layout.myaccount_activity_settings);
      sKeys.put("layout/myaccount_family_member_list_item_0", R.layout.myaccount_family_member_list_item);
      sKeys.put("layout/myaccount_fragment_all_membership_cards_0", R.layout.myaccount_fragment_all_membership_cards);
      sKeys.put("layout/myaccount_fragment_membership_barcode_0", R.layout.myaccount_fragment_membership_barcode);
      sKeys.put("layout/myaccount_fragment_qr_code_0", R.layout.myaccount_fragment_qr_code);
      sKeys.put("layout/myaccount_fragment_switch_family_member_0", R.layout.myaccount_fragment_switch_family_member);
      sKeys.put("layout/myaccount_fragment_view_qrcode_and_membership_cards_0", R.layout.myaccount_fragment_view_qrcode_and_membership_cards);
      sKeys.put("layout/myaccount_item_view_0", R.layout.myaccount_item_view);
      sKeys.put("layout/myaccount_layout_badge_list_loading_0", R.layout.myaccount_layout_badge_list_loading);
      sKeys.put("layout/myaccount_list_cell_badge_0", R.layout.myaccount_list_cell_badge);
      sKeys.put("layout/myaccount_list_cell_badge_owner_0", R.layout.myaccount_list_cell_badge_owner);
      sKeys.put("layout/myaccount_list_cell_membership_card_0", R.layout.myaccount_list_cell_membership_card);
      sKeys.put("layout/myaccount_membership_barcode_pager_item_0", R.layout.myaccount_membership_barcode_pager_item);
      sKeys.put("layout/myaccount_pass_holder_item_0", R.layout.myaccount_pass_holder_item);
    }
  }

  /**
   * Returns the name of a binding variable id from InnerBrLookup. SparseArray.get returns null for
   * a missing key, so an id outside 0 to 216 gives null. Example: 165 gives "passHolder" and 217
   * gives null.
   */
  @Override
  public final String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  public static final class InnerBrLookup {
    /**
     * Holds 217 entries with keys 0 through 216 and no gaps, matching the capacity. SparseArray
     * keeps its keys sorted, and lookups use binary search over them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(217);

    static {
      // Id 0 is "_all", the name data binding uses to signal a change to every property of an
      // object.
      sKeys.put(0, "_all");
      // Names are case-sensitive, so "OnBackClicked" here and "onBackClicked" at 103 are separate
      // ids. The same holds for "timeZone" and "timezone" at 202 and 203.
      sKeys.put(1, "OnBackClicked");
      sKeys.put(2, "OnClicked");
      sKeys.put(3, "OnRetryClicked");
      sKeys.put(4, "OnSwitchClicked");
      sKeys.put(5, "OnViewAllClicked");
      sKeys.put(6, "activity");
      sKeys.put(7, "activitySelected");
      sKeys.put(8, "activityViewModel");
      sKeys.put(9, "address");
      sKeys.put(10, "agency");
      sKeys.put(11, "alternativeText");
      sKeys.put(12, "alternativeTextExpandable");
      sKeys.put(13, "assignmentName");
      sKeys.put(14, "autoPlay");
      sKeys.put(15, "avatarUrl");
      sKeys.put(16, "backEnabled");
      sKeys.put(17, "bgColor");
      sKeys.put(18, "bkgColorRes");
      sKeys.put(19, "buttonRes");
      sKeys.put(20, "canSyncMember");
      sKeys.put(21, "cartCount");
      sKeys.put(22, "category");
      sKeys.put(23, "categoryAndLocationReady");
      sKeys.put(24, "centerOrSiteSelected");
      sKeys.put(25, "challenge");
      sKeys.put(26, "challengeTimeZone");
      sKeys.put(27, "challengeTitle");
      sKeys.put(28, "chatRoom");
      sKeys.put(29, "chatType");
      sKeys.put(30, "checked");
      sKeys.put(31, "clockOnClicked");
      sKeys.put(32, "contentDescription");
      sKeys.put(33, "context");
      sKeys.put(34, "currentAttendeeId");
      sKeys.put(35, "currentFamilyMember");
      sKeys.put(36, "currentUserJId");
      sKeys.put(37, "customerGroupOperationsEnabled");
      sKeys.put(38, "darkColor");
      sKeys.put(39, "data");
      sKeys.put(40, "dateFormat");
      sKeys.put(41, "dateTime");
      sKeys.put(42, "dateTimeFormat");
      sKeys.put(43, "doneEnabled");
      sKeys.put(44, "email");
      sKeys.put(45, "entity");
      sKeys.put(46, "errMsg");
      sKeys.put(47, "expanded");
      sKeys.put(48, "facilityPlaceholderRes");
      sKeys.put(49, "fee");
      sKeys.put(50, "firstAttendee");
      sKeys.put(51, "focused");
      sKeys.put(52, "formattedDistance");
      sKeys.put(53, "forwardEnabled");
      sKeys.put(54, "fragment");
      sKeys.put(55, "goalType");
      sKeys.put(56, "goalTypeUnite");
      sKeys.put(57, "groupTitle");
      sKeys.put(58, "hasRecommendation");
      sKeys.put(59, "hideButton");
      sKeys.put(60, "homeEnabled");
      sKeys.put(61, "icon");
      sKeys.put(62, "iconRes");
      sKeys.put(63, "index");
      sKeys.put(64, "isAddMember");
      sKeys.put(65, "isBlocked");
      sKeys.put(66, "isCCM");
      sKeys.put(67, "isChecked");
      sKeys.put(68, "isCurrentCustomer");
      sKeys.put(69, "isDefault");
      sKeys.put(70, "isDismissed");
      sKeys.put(71, "isInActive");
      sKeys.put(72, "isKMChecked");
      sKeys.put(73, "isMe");
      sKeys.put(74, "isMute");
      sKeys.put(75, "isNew");
      sKeys.put(76, "isOnConfirmPage");
      sKeys.put(77, "isSingleMode");
      sKeys.put(78, "isTopOne");
      sKeys.put(79, "isViewingLeaderBoard");
      sKeys.put(80, "item");
      sKeys.put(81, "itemColorRes");
      sKeys.put(82, "label");
      sKeys.put(83, "lightColor");
      sKeys.put(84, "loadMoreParentView");
      sKeys.put(85, "location");
      sKeys.put(86, "mainButtonTitle");
      sKeys.put(87, "mapOnClicked");
      sKeys.put(88, "maxLength");
      sKeys.put(89, "member");
      sKeys.put(90, "membersTitle");
      sKeys.put(91, "membership");
      sKeys.put(92, "message");
      sKeys.put(93, "name");
      sKeys.put(94, "nickName");
      sKeys.put(95, "noChallenge");
      sKeys.put(96, "noDataFoundVisible");
      sKeys.put(97, "normalColor");
      sKeys.put(98, "onAddMemberClicked");
      sKeys.put(99, "onAlertClicked");
      sKeys.put(100, "onApplyClicked");
      sKeys.put(101, "onArrowClicked");
      sKeys.put(102, "onAssignmentClicked");
      sKeys.put(103, "onBackClicked");
      sKeys.put(104, "onBadgesClicked");
      sKeys.put(105, "onBellClicked");
      sKeys.put(106, "onBlockClicked");
      sKeys.put(107, "onCancelClicked");
      sKeys.put(108, "onCenterClicked");
      sKeys.put(109, "onChangeGroupNameClicked");
      sKeys.put(110, "onCheckClicked");
      sKeys.put(111, "onChecked");
      sKeys.put(112, "onClicked");
      sKeys.put(113, "onCloseClicked");
      sKeys.put(114, "onDeleteClicked");
      sKeys.put(115, "onDeleteMyAccountClicked");
      sKeys.put(116, "onDirectionClicked");
      sKeys.put(117, "onDismissClicked");
      sKeys.put(118, "onDismissGroupClicked");
      sKeys.put(119, "onDoneClicked");
      sKeys.put(120, "onDownloadClicked");
      sKeys.put(121, "onEditNickNameClicked");
      sKeys.put(122, "onEmailClicked");
      sKeys.put(123, "onExpandedToggleClicked");
      sKeys.put(124, "onFavClicked");
      sKeys.put(125, "onFilterClicked");
      sKeys.put(126, "onGoogleSignInClicked");
      sKeys.put(127, "onGotItClicked");
      sKeys.put(128, "onInviteMemberToGroupClicked");
      sKeys.put(129, "onItemClicked");
      sKeys.put(130, "onLikeClicked");
      sKeys.put(131, "onLoadImageCompleted");
      sKeys.put(132, "onLogoutClicked");
      sKeys.put(133, "onMenuClicked");
      sKeys.put(134, "onNextClicked");
      sKeys.put(135, "onNotInterestedClicked");
      sKeys.put(136, "onOkClicked");
      sKeys.put(137, "onOpenHoursClicked");
      sKeys.put(138, "onOptionClicked");
      sKeys.put(139, "onPhoneClicked");
      sKeys.put(140, "onReadMoreClicked");
      sKeys.put(141, "onRenewClicked");
      sKeys.put(142, "onReserveClicked");
      sKeys.put(143, "onResetClicked");
      sKeys.put(144, "onRetryClicked");
      sKeys.put(145, "onSaveClicked");
      sKeys.put(146, "onSearchClicker");
      sKeys.put(147, "onSearchResultClicked");
      sKeys.put(148, "onSeasonClicked");
      sKeys.put(149, "onSendClicked");
      sKeys.put(150, "onShareClicked");
      sKeys.put(151, "onSkipClicked");
      sKeys.put(152, "onSwitchCenterClicked");
      sKeys.put(153, "onSwitchFamilyMemberClicked");
      sKeys.put(154, "onTypeClicked");
      sKeys.put(155, "onUnblockClicked");
      sKeys.put(156, "onUnreadCountClicked");
      sKeys.put(157, "onViewAllClicked");
      sKeys.put(158, "onWebClicked");
      sKeys.put(159, "pageContentDescription");
      sKeys.put(160, "pageInfo");
      sKeys.put(161, "pagerChallengeItem");
      sKeys.put(162, "parentFragmentViewModel");
      sKeys.put(163, "parentView");
      sKeys.put(164, "participant");
      sKeys.put(165, "passHolder");
      sKeys.put(166, "phone");
      sKeys.put(167, "phoneOnClicked");
      sKeys.put(168, "primaryColor");
      sKeys.put(169, "privateNameInitials");
      sKeys.put(170, "product");
      sKeys.put(171, "productType");
      sKeys.put(172, "productsCount");
      sKeys.put(173, "rankColor");
      sKeys.put(174, "readMoreVisible");
      sKeys.put(175, "retryActionVisible");
      sKeys.put(176, "saveEnabled");
      sKeys.put(177, "seasonName");
      sKeys.put(178, "secondAttendee");
      sKeys.put(179, "selected");
      sKeys.put(180, "selectedName");
      sKeys.put(181, "selectedNameHint");
      sKeys.put(182, "selectedProductsCount");
      sKeys.put(183, "show");
      sKeys.put(184, "showBack");
      sKeys.put(185, "showBottomPadding");
      sKeys.put(186, "showCart");
      sKeys.put(187, "showClose");
      sKeys.put(188, "showHome");
      sKeys.put(189, "showMemberFamilyRelationship");
      sKeys.put(190, "showMenu");
      sKeys.put(191, "showOption");
      sKeys.put(192, "showSearch");
      sKeys.put(193, "showShare");
      sKeys.put(194, "showSwitch");
      sKeys.put(195, "showViewAllMembership");
      sKeys.put(196, "singleMode");
      sKeys.put(197, "submitEnabled");
      sKeys.put(198, "switchOnClicked");
      sKeys.put(199, "tagType");
      sKeys.put(200, "textColorRes");
      sKeys.put(201, "thirdAttendee");
      sKeys.put(202, "timeZone");
      sKeys.put(203, "timezone");
      sKeys.put(204, "title");
      sKeys.put(205, "titleContentDescription");
      sKeys.put(206, "titleMaxLine");
      sKeys.put(207, "transaction");
      sKeys.put(208, "unreadCount");
      sKeys.put(209, "url");
      sKeys.put(210, "user");
      sKeys.put(211, "value");
      sKeys.put(212, "valueContentDescription");
      sKeys.put(213, "viewAllClicked");
      sKeys.put(214, "viewContentDescription");
      sKeys.put(215, "viewModel");
      // This is the highest key, 216, which is one less than the capacity of 217.
      sKeys.put(216, "webOnClicked");
    }
  }
}
