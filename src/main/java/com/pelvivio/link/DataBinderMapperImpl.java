/*
 * Builds data binding objects for this module's layouts and answers the lookups that a data
 * binding mapper must provide. getDataBinder turns an R.layout id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag string, and constructs the matching
 * ViewDataBinding. getLayoutId does the reverse, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name through
 * InnerBrLookup. collectDependencies returns mapper instances from other packages. Static
 * initializers fill every table when the class or nested class loads, and the methods here only
 * read them afterwards.
 */
package com.pelvivio.link;

import databinding.ActivityHomeBindingImpl;
import app.ui.databinding.CardItemBindingImpl;
import app.ui.databinding.HomeFragmentBindingImpl;
import app.ui.databinding.RegistrationFormBindingImpl;
import app.ui.databinding.FragmentContainerBindingImpl;
import databinding.FragmentServicesBindingImpl;
import databinding.HomeWaitlistChallengeContainerViewBindingImpl;
import databinding.CreateChatRoomBindingImpl;
import databinding.ListCellHeaderReservationRegistrationBindingImpl;
import databinding.MyAccountFragmentViewQrcodeAndMembershipCardsBinding;
import databinding.MyAccountItemViewBinding;
import databinding.MyAccountLayoutBadgeListLoadingBinding;
import databinding.MyAccountListCellBadgeBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves a fixed set of 13 layouts. Any layout id outside that set gives null or 0 rather than an
 * exception, so callers can tell a miss apart from a bad tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 13 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key. The value 0 must keep meaning "not one of this mapper's layouts", and the switch
   * in getDataBinder relies on it.
   */
  private static final int LAYOUT_APPACTIVITYHOME = 1;

  private static final int LAYOUT_APPACTIVITYSPLASH = 2;

  private static final int LAYOUT_APPFRAGMENTHOME = 3;

  private static final int LAYOUT_APPFRAGMENTMESSAGES = 4;

  private static final int LAYOUT_APPFRAGMENTONLINECALENDAR = 5;

  private static final int LAYOUT_APPFRAGMENTSERVICES = 6;

  private static final int LAYOUT_APPHOMEWAITLISTCHALLENGECONTAINERVIEW = 7;

  private static final int LAYOUT_APPLAYOUTCREATECHATROOM = 8;

  private static final int LAYOUT_APPLISTCELLHEADERRESERVATIONREGISTRATION = 9;

  private static final int LAYOUT_APPLISTCELLPAYMENTSTITLE = 10;

  private static final int LAYOUT_APPLISTCELLSERVICEITEM = 11;

  private static final int LAYOUT_APPLISTCELLSERVICEITEMLOADING = 12;

  private static final int LAYOUT_APPLISTCELLSERVICESERROR = 13;

  /**
   * Maps each R.layout id to its local index, with 13 entries for 13 layouts. getDataBinder and
   * the View[] overload read it to decide whether a layout belongs to this mapper before they look
   * at any tag.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each put pairs one resource id with one index. The switch in getDataBinder needs a case for
    // every index placed here; an index with no case drops out of the switch and the method
    // returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_home, LAYOUT_APPACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_splash, LAYOUT_APPACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_home, LAYOUT_APPFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_messages, LAYOUT_APPFRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_online_calendar, LAYOUT_APPFRAGMENTONLINECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_services, LAYOUT_APPFRAGMENTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_home_waitlist_challenge_container_view, LAYOUT_APPHOMEWAITLISTCHALLENGECONTAINERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_layout_create_chat_room, LAYOUT_APPLAYOUTCREATECHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_cell_header_reservation_registration, LAYOUT_APPLISTCELLHEADERRESERVATIONREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_cell_payments_title, LAYOUT_APPLISTCELLPAYMENTSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_cell_service_item, LAYOUT_APPLISTCELLSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_cell_service_item_loading, LAYOUT_APPLISTCELLSERVICEITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_cell_services_error, LAYOUT_APPLISTCELLSERVICESERROR);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is unknown, throws
   * RuntimeException when a known layout's view has no tag, and throws IllegalArgumentException
   * when the tag is not the one string expected for that layout. Otherwise it returns a new
   * binding built from the component and the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads back as 0 and skips the whole block. An id with no entry therefore
    // yields null and never throws, whatever its tag holds.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other layouts
      // are never checked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails for every known layout before the switch runs. This message names no
        // layout, unlike the per-case messages below.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 13 cases either returns a binding or throws, so no known index ever reaches
      // the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_APPACTIVITYHOME: {
          // equals is called on the literal, so a tag that is not a String, or a String with
          // another suffix, fails the check without any cast. Trace: layoutId
          // R.layout.app_activity_home gives index 1, this case matches only
          // "layout/app_activity_home_0", and a tag such as "layout/app_activity_home_1" falls to
          // the throw below.
          if ("layout/app_activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          // The message includes the tag that was received, which shows whether the view came from
          // a different layout or from a different variant of this one.
          throw new IllegalArgumentException("The tag for app_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_APPACTIVITYSPLASH: {
          if ("layout/app_activity_splash_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_splash is invalid. Received: " + tag);
        }
        // Trace: R.layout.app_fragment_home gives index 3 and enters this case. The tag
        // "layout/app_fragment_home_0" builds a HomeFragmentBindingImpl; any other non-null tag
        // throws IllegalArgumentException.
        case  LAYOUT_APPFRAGMENTHOME: {
          if ("layout/app_fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTMESSAGES: {
          if ("layout/app_fragment_messages_0".equals(tag)) {
            return new RegistrationFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTONLINECALENDAR: {
          if ("layout/app_fragment_online_calendar_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_online_calendar is invalid. Received: " + tag);
        }
        // Index 6 comes from R.layout.app_fragment_services. The tag string follows the same
        // pattern as every case: "layout/", then the layout's resource name, then "_0".
        case  LAYOUT_APPFRAGMENTSERVICES: {
          if ("layout/app_fragment_services_0".equals(tag)) {
            return new FragmentServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_services is invalid. Received: " + tag);
        }
        case  LAYOUT_APPHOMEWAITLISTCHALLENGECONTAINERVIEW: {
          if ("layout/app_home_waitlist_challenge_container_view_0".equals(tag)) {
            return new HomeWaitlistChallengeContainerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_home_waitlist_challenge_container_view is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLAYOUTCREATECHATROOM: {
          if ("layout/app_layout_create_chat_room_0".equals(tag)) {
            return new CreateChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_layout_create_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLISTCELLHEADERRESERVATIONREGISTRATION: {
          if ("layout/app_list_cell_header_reservation_registration_0".equals(tag)) {
            return new ListCellHeaderReservationRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_cell_header_reservation_registration is invalid. Received: " + tag);
        }
        // The tag compared here and the layout name in the message both refer to
        // app_list_cell_payments_title, the layout that index 10 was taken from.
        case  LAYOUT_APPLISTCELLPAYMENTSTITLE: {
          if ("layout/app_list_cell_payments_title_0".equals(tag)) {
            return new MyAccountFragmentViewQrcodeAndMembershipCardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_cell_payments_title is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLISTCELLSERVICEITEM: {
          if ("layout/app_list_cell_service_item_0".equals(tag)) {
            return new MyAccountItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_cell_service_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLISTCELLSERVICEITEMLOADING: {
          if ("layout/app_list_cell_service_item_loading_0".equals(tag)) {
            return new MyAccountLayoutBadgeListLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_cell_service_item_loading is invalid. Received: " + tag);
        }
        // The last case, index 13. Adding a layout means adding a constant, a lookup entry, a case
        // with its tag string, and an InnerLayoutIdLookup key, all kept in step.
        case  LAYOUT_APPLISTCELLSERVICESERROR: {
          if ("layout/app_list_cell_services_error_0".equals(tag)) {
            return new MyAccountListCellBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_cell_services_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known index
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. A null or empty array returns null at
   * once. For a known layout, a null tag on the first view throws; in every other case the method
   * returns null, because no branch here constructs a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before the lookup, so views[0] below never faces an empty array or a null
    // array reference.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Later elements are neither read nor checked, and the
      // tag's value, once it is not null, is not compared to anything.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. A null or unknown tag gives
   * 0, the same "none" value that the SparseIntArray lookups give for a missing key.
   */
  @Override
  public final int getLayoutId(String tag) {
    // This early return means the HashMap is never asked about a null key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag this module does not own, such as one ending in "_1" or
    // one from another package's layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before auto-unboxing; without it an unknown tag would throw
    // NullPointerException when the Integer is turned into an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id, or null for any id outside 0 to 269, since
   * SparseArray.get returns null for a missing key. For example, 266 gives "viewModel" and 0 gives
   * "_all".
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new instances of 32 mappers from other packages. The
    // capacity of 32 matches the number of adds, so the list does not grow. Entries keep the order
    // of the adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(32);
    result.add(new anc.feature.registration.DataBinderMapperImpl());
    result.add(new anc.feature.track.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvivio.center.DataBinderMapperImpl());
    result.add(new com.pelvivio.facility.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.biz.chat.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.chat.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.product.core.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.agency.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.agency.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.category.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.category.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.challenge.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.common.feature.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.location.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.location.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.login.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.login.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.my.account.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.my.account.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.notification.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.photo.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.photo.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.schedule.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.schedule.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.user.DataBinderMapperImpl());
    result.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
    result.add(new com.quarolor.chat.DataBinderMapperImpl());
    result.add(new com.beltarix.basic.fitness.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to variable name. Ids are dense from 0 to 269, which matches
   * the capacity of 270, and names rise in code-point order, so capitalized names sort ahead of
   * lowercase ones.
   */
  public static final class InnerBrLookup {
    /**
     * Filled once when InnerBrLookup loads and only read afterwards by convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(270);

    static {
      // Id 0 is the only name that starts with an underscore, and it sorts ahead of every other
      // name.
      sKeys.put(0, "_all");
      // "OnBackClicked" here and "onBackClicked" at id 121 are separate variables with separate
      // ids, because names are compared case-sensitively.
      sKeys.put(1, "OnBackClicked");
      sKeys.put(2, "OnCancelClicked");
      sKeys.put(3, "OnClicked");
      sKeys.put(4, "OnConfirmClicked");
      sKeys.put(5, "OnRetryClicked");
      sKeys.put(6, "OnSwitchClicked");
      sKeys.put(7, "OnViewAllClicked");
      sKeys.put(8, "activity");
      sKeys.put(9, "activitySelected");
      sKeys.put(10, "activityViewModel");
      sKeys.put(11, "address");
      sKeys.put(12, "agency");
      sKeys.put(13, "allowWaitlistOnlineRegistration");
      // "timeZone" and "timezone" on the next line differ only in case, so they also hold separate
      // ids, 253 and 254.
      sKeys.put(14, "alternativeText");
      sKeys.put(15, "alternativeTextExpandable");
      sKeys.put(16, "assignmentName");
      sKeys.put(17, "autoPlay");
      sKeys.put(18, "avatarUrl");
      sKeys.put(19, "backEnabled");
      sKeys.put(20, "bgColor");
      sKeys.put(21, "bkgColorRes");
      sKeys.put(22, "buttonRes");
      sKeys.put(23, "canCheckIn");
      sKeys.put(24, "canSyncMember");
      sKeys.put(25, "cancelDetail");
      sKeys.put(26, "cartCount");
      sKeys.put(27, "category");
      sKeys.put(28, "categoryAndLocationReady");
      sKeys.put(29, "centerOrSiteSelected");
      sKeys.put(30, "challenge");
      sKeys.put(31, "challengeTimeZone");
      sKeys.put(32, "challengeTitle");
      sKeys.put(33, "chatRoom");
      sKeys.put(34, "chatType");
      sKeys.put(35, "checked");
      sKeys.put(36, "clockOnClicked");
      sKeys.put(37, "confirmDisabled");
      sKeys.put(38, "contentDescription");
      sKeys.put(39, "context");
      sKeys.put(40, "count");
      sKeys.put(41, "currentAttendeeId");
      sKeys.put(42, "currentFamilyMember");
      sKeys.put(43, "currentUserJId");
      sKeys.put(44, "customerGroupOperationsEnabled");
      sKeys.put(45, "darkColor");
      sKeys.put(46, "data");
      sKeys.put(47, "date");
      sKeys.put(48, "dateFormat");
      sKeys.put(49, "dateTime");
      sKeys.put(50, "dateTimeFormat");
      sKeys.put(51, "doneEnabled");
      sKeys.put(52, "email");
      sKeys.put(53, "entity");
      sKeys.put(54, "errMsg");
      sKeys.put(55, "expanded");
      sKeys.put(56, "expiredAt");
      sKeys.put(57, "facilityPlaceholderRes");
      sKeys.put(58, "fee");
      sKeys.put(59, "firstAttendee");
      sKeys.put(60, "firstMember");
      sKeys.put(61, "focused");
      sKeys.put(62, "formattedDistance");
      sKeys.put(63, "forwardEnabled");
      sKeys.put(64, "fragment");
      sKeys.put(65, "goalType");
      sKeys.put(66, "goalTypeUnite");
      sKeys.put(67, "groupTitle");
      sKeys.put(68, "hasRecommendation");
      sKeys.put(69, "hasRegisterFeature");
      sKeys.put(70, "hideButton");
      sKeys.put(71, "homeEnabled");
      sKeys.put(72, "icon");
      sKeys.put(73, "iconRes");
      sKeys.put(74, "index");
      sKeys.put(75, "isAddMember");
      sKeys.put(76, "isBlocked");
      sKeys.put(77, "isCCM");
      sKeys.put(78, "isChecked");
      sKeys.put(79, "isCurrentCustomer");
      sKeys.put(80, "isDefault");
      sKeys.put(81, "isDismissed");
      sKeys.put(82, "isFirstItem");
      sKeys.put(83, "isFloat");
      sKeys.put(84, "isInActive");
      sKeys.put(85, "isKMChecked");
      sKeys.put(86, "isLast");
      sKeys.put(87, "isMe");
      sKeys.put(88, "isMute");
      sKeys.put(89, "isNew");
      sKeys.put(90, "isOnConfirmPage");
      sKeys.put(91, "isSingleMode");
      sKeys.put(92, "isTopOne");
      sKeys.put(93, "isViewingLeaderBoard");
      sKeys.put(94, "item");
      sKeys.put(95, "itemColorRes");
      sKeys.put(96, "label");
      sKeys.put(97, "lightColor");
      sKeys.put(98, "loadMoreParentView");
      sKeys.put(99, "location");
      sKeys.put(100, "mainButtonTitle");
      sKeys.put(101, "mapOnClicked");
      sKeys.put(102, "maxLength");
      sKeys.put(103, "member");
      sKeys.put(104, "membersTitle");
      sKeys.put(105, "membership");
      sKeys.put(106, "message");
      sKeys.put(107, "name");
      sKeys.put(108, "nickName");
      sKeys.put(109, "noChallenge");
      sKeys.put(110, "noDataFoundVisible");
      sKeys.put(111, "normalColor");
      sKeys.put(112, "notification");
      sKeys.put(113, "onActivityRegistrationClicked");
      sKeys.put(114, "onAddMemberClicked");
      sKeys.put(115, "onAdditionLinkClicked");
      sKeys.put(116, "onAlertClicked");
      sKeys.put(117, "onApplyClicked");
      sKeys.put(118, "onArrowClicked");
      sKeys.put(119, "onAssignmentClicked");
      sKeys.put(120, "onBackBtnClicked");
      sKeys.put(121, "onBackClicked");
      sKeys.put(122, "onBadgesClicked");
      sKeys.put(123, "onBellClicked");
      sKeys.put(124, "onBlockClicked");
      sKeys.put(125, "onCancelClicked");
      sKeys.put(126, "onCancelReservationClicked");
      sKeys.put(127, "onCenterClicked");
      sKeys.put(128, "onChangeGroupNameClicked");
      sKeys.put(129, "onCheckClicked");
      sKeys.put(130, "onCheckInClicked");
      sKeys.put(131, "onChecked");
      sKeys.put(132, "onClicked");
      sKeys.put(133, "onCloseClicked");
      sKeys.put(134, "onCloseNotificationSettingsClicked");
      sKeys.put(135, "onCreateActivityChatClicked");
      sKeys.put(136, "onCreateChatRoomClicked");
      sKeys.put(137, "onCreatePeopleChatClicked");
      sKeys.put(138, "onDateOfBirthClicked");
      sKeys.put(139, "onDeleteClicked");
      sKeys.put(140, "onDeleteMyAccountClicked");
      sKeys.put(141, "onDirectionClicked");
      sKeys.put(142, "onDismissClicked");
      sKeys.put(143, "onDismissGroupClicked");
      sKeys.put(144, "onDoneClicked");
      sKeys.put(145, "onDownloadClicked");
      sKeys.put(146, "onEditNickNameClicked");
      sKeys.put(147, "onEmailClicked");
      sKeys.put(148, "onEnableNotificationSettingsClicked");
      sKeys.put(149, "onExpandedToggleClicked");
      sKeys.put(150, "onFacilityReservationClicked");
      sKeys.put(151, "onFavClicked");
      sKeys.put(152, "onFilterClicked");
      sKeys.put(153, "onGoogleSignInClicked");
      sKeys.put(154, "onGotItClicked");
      sKeys.put(155, "onInviteMemberToGroupClicked");
      sKeys.put(156, "onItemClicked");
      sKeys.put(157, "onItemRegisterClicked");
      sKeys.put(158, "onItemRemoveClicked");
      sKeys.put(159, "onJoinByOnlineClicked");
      sKeys.put(160, "onJoinByPhoneClicked");
      sKeys.put(161, "onLikeClicked");
      sKeys.put(162, "onLoadImageCompleted");
      sKeys.put(163, "onLocationClicked");
      sKeys.put(164, "onLogoutClicked");
      sKeys.put(165, "onMenuClicked");
      sKeys.put(166, "onMoreDetailsClicked");
      sKeys.put(167, "onNextClicked");
      sKeys.put(168, "onNotInterestedClicked");
      sKeys.put(169, "onOkClicked");
      sKeys.put(170, "onOpenHoursClicked");
      sKeys.put(171, "onOptionClicked");
      sKeys.put(172, "onPayClicked");
      sKeys.put(173, "onPhoneClicked");
      sKeys.put(174, "onReadAllClicked");
      sKeys.put(175, "onReadMoreClicked");
      sKeys.put(176, "onReloadClicked");
      sKeys.put(177, "onRenewClicked");
      sKeys.put(178, "onReserveClicked");
      sKeys.put(179, "onResetClicked");
      sKeys.put(180, "onRetryClicked");
      sKeys.put(181, "onSaveClicked");
      sKeys.put(182, "onSearchClicker");
      sKeys.put(183, "onSearchResultClicked");
      sKeys.put(184, "onSeasonClicked");
      sKeys.put(185, "onSendClicked");
      sKeys.put(186, "onShareClicked");
      sKeys.put(187, "onSkipClicked");
      sKeys.put(188, "onSsoLoginClicked");
      sKeys.put(189, "onSubmitClicked");
      sKeys.put(190, "onSwitchCenterClicked");
      sKeys.put(191, "onSwitchFamilyMemberClicked");
      sKeys.put(192, "onTypeClicked");
      sKeys.put(193, "onUnblockClicked");
      sKeys.put(194, "onUnreadCountClicked");
      sKeys.put(195, "onViewAllClicked");
      sKeys.put(196, "onViewClicked");
      sKeys.put(197, "onWebClicked");
      sKeys.put(198, "pageContentDescription");
      sKeys.put(199, "pageInfo");
      sKeys.put(200, "pagerChallengeItem");
      sKeys.put(201, "parentFragmentViewModel");
      sKeys.put(202, "parentView");
      sKeys.put(203, "participant");
      sKeys.put(204, "passHolder");
      sKeys.put(205, "phone");
      sKeys.put(206, "phoneOnClicked");
      sKeys.put(207, "primaryColor");
      sKeys.put(208, "privateNameInitials");
      sKeys.put(209, "product");
      sKeys.put(210, "productType");
      sKeys.put(211, "productsCount");
      sKeys.put(212, "rankColor");
      sKeys.put(213, "readMoreVisible");
      sKeys.put(214, "retryActionVisible");
      sKeys.put(215, "saveEnabled");
      sKeys.put(216, "seasonName");
      sKeys.put(217, "secondAttendee");
      sKeys.put(218, "selected");
      sKeys.put(219, "selectedName");
      sKeys.put(220, "selectedNameHint");
      sKeys.put(221, "selectedProductsCount");
      sKeys.put(222, "sessionOption");
      sKeys.put(223, "show");
      sKeys.put(224, "showAllSchedule");
      sKeys.put(225, "showAlreadyCheckedIn");
      sKeys.put(226, "showBack");
      sKeys.put(227, "showBottomPadding");
      sKeys.put(228, "showCancelEnrolment");
      sKeys.put(229, "showCart");
      sKeys.put(230, "showClose");
      sKeys.put(231, "showCreateChat");
      sKeys.put(232, "showDropdown");
      sKeys.put(233, "showHome");
      sKeys.put(234, "showMemberFamilyRelationship");
      sKeys.put(235, "showMenu");
      sKeys.put(236, "showNotificationSettings");
      sKeys.put(237, "showOption");
      sKeys.put(238, "showOutOfRange");
      sKeys.put(239, "showReadAll");
      sKeys.put(240, "showSearch");
      sKeys.put(241, "showShare");
      sKeys.put(242, "showSso");
      sKeys.put(243, "showSwitch");
      sKeys.put(244, "showViewAllMembership");
      sKeys.put(245, "singleMode");
      sKeys.put(246, "submitEnabled");
      sKeys.put(247, "switchOnClicked");
      sKeys.put(248, "tagType");
      sKeys.put(249, "textColorRes");
      sKeys.put(250, "thirdAttendee");
      sKeys.put(251, "time");
      sKeys.put(252, "timeFormat");
      sKeys.put(253, "timeZone");
      sKeys.put(254, "timezone");
      sKeys.put(255, "title");
      sKeys.put(256, "titleContentDescription");
      sKeys.put(257, "titleMaxLine");
      sKeys.put(258, "transaction");
      sKeys.put(259, "unreadCount");
      sKeys.put(260, "url");
      sKeys.put(261, "user");
      sKeys.put(262, "value");
      sKeys.put(263, "valueContentDescription");
      sKeys.put(264, "viewAllClicked");
      sKeys.put(265, "viewContentDescription");
      sKeys.put(266, "viewModel");
      sKeys.put(267, "webOnClicked");
      sKeys.put(268, "width");
      sKeys.put(269, "widthValue");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the root tag string and not by a local index.
   * Its 13 keys are the same literals that the switch in getDataBinder compares, so a tag that
   * getLayoutId resolves is one that getDataBinder accepts for that layout.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Filled once when InnerLayoutIdLookup loads and read only by getLayoutId. The size hint of 13
     * matches the 13 puts below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Each value equals the resource id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. For example,
      // "layout/app_activity_home_0" resolves to R.layout.app_activity_home, whose local index is
      // 1.
      sKeys.put("layout/app_activity_home_0", R.layout.app_activity_home);
      sKeys.put("layout/app_activity_splash_0", R.layout.app_activity_splash);
      sKeys.put("layout/app_fragment_home_0", R.layout.app_fragment_home);
      sKeys.put("layout/app_fragment_messages_0", R.layout.app_fragment_messages);
      sKeys.put("layout/app_fragment_online_calendar_0", R.layout.app_fragment_online_calendar);
      // Trace: getLayoutId("layout/app_fragment_services_0") returns
      // R.layout.app_fragment_services. Passing that id to getDataBinder gives index 6, and the
      // same tag then passes the check in that case.
      sKeys.put("layout/app_fragment_services_0", R.layout.app_fragment_services);
      sKeys.put("layout/app_home_waitlist_challenge_container_view_0", R.layout.app_home_waitlist_challenge_container_view);
      sKeys.put("layout/app_layout_create_chat_room_0", R.layout.app_layout_create_chat_room);
      sKeys.put("layout/app_list_cell_header_reservation_registration_0", R.layout.app_list_cell_header_reservation_registration);
      sKeys.put("layout/app_list_cell_payments_title_0", R.layout.app_list_cell_payments_title);
      sKeys.put("layout/app_list_cell_service_item_0", R.layout.app_list_cell_service_item);
      sKeys.put("layout/app_list_cell_service_item_loading_0", R.layout.app_list_cell_service_item_loading);
      // Last of the 13 keys. A key added here without a matching entry in
      // INTERNAL_LAYOUT_ID_LOOKUP would resolve to an id that getDataBinder answers with null.
      sKeys.put("layout/app_list_cell_services_error_0", R.layout.app_list_cell_services_error);
    }
  }
}
