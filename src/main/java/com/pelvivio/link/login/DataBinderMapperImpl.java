/*
 * Maps layout resource ids and view tags to the data-binding classes for five login screens, and
 * turns binding-variable ids into their names. getDataBinder translates a layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 5. It then checks the root view's tag
 * against the expected "layout/<name>_0" string before it builds the matching binding. getLayoutId
 * goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All tables are filled once in static initializers and
 * only read afterwards, while collectDependencies returns new mapper instances for the other
 * packages.
 */
package com.pelvivio.link.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.CustomerInfoInputBinding;
import databinding.ForgetPasswordBinding;
import databinding.ForgetPasswordSendSuccessBinding;
import databinding.LoginBinding2;
import databinding.PassportBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that does not belong to this table.
   */
  private static final int LAYOUT_LOGINACTIVITYCUSTOMERINFOINPUT = 1;

  private static final int LAYOUT_LOGINACTIVITYFORGETPWD = 2;

  private static final int LAYOUT_LOGINACTIVITYFORGETPWDSENDSUCCESS = 3;

  private static final int LAYOUT_LOGINACTIVITYLOGIN = 4;

  private static final int LAYOUT_LOGINACTIVITYPASSPORT = 5;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The capacity of 5 matches
   * the five entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvivio.link.login.R.layout.login_activity_customer_info_input, LAYOUT_LOGINACTIVITYCUSTOMERINFOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvivio.link.login.R.layout.login_activity_forget_p_w_d, LAYOUT_LOGINACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvivio.link.login.R.layout.login_activity_forget_p_w_d_send_success, LAYOUT_LOGINACTIVITYFORGETPWDSENDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvivio.link.login.R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvivio.link.login.R.layout.login_activity_passport, LAYOUT_LOGINACTIVITYPASSPORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id never put in the table yields 0, so the test fails and the method falls
    // through to return null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so every known layout fails with a RuntimeException
      // when its view carries no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITYCUSTOMERINFOINPUT: {
          // The tag must equal this exact string. Any other tag, such as another screen's, throws
          // IllegalArgumentException with the received value instead of building a binding over a
          // mismatched view tree.
          if ("layout/login_activity_customer_info_input_0".equals(tag)) {
            return new CustomerInfoInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_customer_info_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYFORGETPWD: {
          if ("layout/login_activity_forget_p_w_d_0".equals(tag)) {
            return new ForgetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_forget_p_w_d is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYFORGETPWDSENDSUCCESS: {
          if ("layout/login_activity_forget_p_w_d_send_success_0".equals(tag)) {
            return new ForgetPasswordSendSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_forget_p_w_d_send_success is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYLOGIN: {
          if ("layout/login_activity_login_0".equals(tag)) {
            // Binding class names do not mirror layout names: login_activity_login is bound by
            // LoginBinding2.
            return new LoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYPASSPORT: {
          if ("layout/login_activity_passport_0".equals(tag)) {
            return new PassportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_passport is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the five
    // known codes either returns or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws for any layout in this module's
      // table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every call that does not throw ends here, because the switch above has no cases.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag. Example:
    // "layout/login_activity_login_0" returns R.layout.login_activity_login, while
    // "layout/login_activity_login_1" returns 0.
    if (tag == null) {
      return 0;
    }
    // The null check guards the unboxing. Returning the Integer straight as an int would throw
    // NullPointerException for a tag that has no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so ids outside 0 to 147 give null. Example:
    // 146 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 equals the number of mappers added below. The list keeps them in the
    // order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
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
    result.add(new com.pelvivio.link.category.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.common.feature.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.login.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.user.DataBinderMapperImpl());
    result.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
    result.add(new com.quarolor.chat.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids run without gaps from 0 to 147, with names in sorted order, and the capacity of 148 equals
   * the entry count.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(148);

    static {
      // Id 0 is "_all", which data binding uses to signal a change to every property at once.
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
      sKeys.put(73, "onDateOfBirthClicked");
      sKeys.put(74, "onDeleteClicked");
      sKeys.put(75, "onDirectionClicked");
      sKeys.put(76, "onDismissClicked");
      sKeys.put(77, "onDismissGroupClicked");
      sKeys.put(78, "onDoneClicked");
      sKeys.put(79, "onEditNickNameClicked");
      sKeys.put(80, "onEmailClicked");
      sKeys.put(81, "onExpandedToggleClicked");
      sKeys.put(82, "onFavClicked");
      sKeys.put(83, "onFilterClicked");
      sKeys.put(84, "onGoogleSignInClicked");
      sKeys.put(85, "onInviteMemberToGroupClicked");
      sKeys.put(86, "onItemClicked");
      sKeys.put(87, "onLoadImageCompleted");
      sKeys.put(88, "onMenuClicked");
      sKeys.put(89, "onNextClicked");
      sKeys.put(90, "onOkClicked");
      sKeys.put(91, "onOpenHoursClicked");
      sKeys.put(92, "onOptionClicked");
      sKeys.put(93, "onPhoneClicked");
      sKeys.put(94, "onReadMoreClicked");
      sKeys.put(95, "onReserveClicked");
      sKeys.put(96, "onResetClicked");
      sKeys.put(97, "onRetryClicked");
      sKeys.put(98, "onSaveClicked");
      sKeys.put(99, "onSearchClicker");
      sKeys.put(100, "onSearchResultClicked");
      sKeys.put(101, "onSeasonClicked");
      sKeys.put(102, "onSkipClicked");
      sKeys.put(103, "onSsoLoginClicked");
      sKeys.put(104, "onTypeClicked");
      sKeys.put(105, "onUnblockClicked");
      sKeys.put(106, "onUnreadCountClicked");
      sKeys.put(107, "onViewAllClicked");
      sKeys.put(108, "onWebClicked");
      sKeys.put(109, "parentView");
      sKeys.put(110, "participant");
      sKeys.put(111, "phone");
      sKeys.put(112, "phoneOnClicked");
      sKeys.put(113, "primaryColor");
      sKeys.put(114, "privateNameInitials");
      sKeys.put(115, "product");
      sKeys.put(116, "productType");
      sKeys.put(117, "productsCount");
      sKeys.put(118, "readMoreVisible");
      sKeys.put(119, "retryActionVisible");
      sKeys.put(120, "saveEnabled");
      sKeys.put(121, "seasonName");
      sKeys.put(122, "selected");
      sKeys.put(123, "selectedProductsCount");
      sKeys.put(124, "showBack");
      sKeys.put(125, "showBottomPadding");
      sKeys.put(126, "showCart");
      sKeys.put(127, "showClose");
      sKeys.put(128, "showHome");
      sKeys.put(129, "showMemberFamilyRelationship");
      sKeys.put(130, "showMenu");
      sKeys.put(131, "showOption");
      sKeys.put(132, "showSearch");
      sKeys.put(133, "showShare");
      sKeys.put(134, "showSso");
      sKeys.put(135, "singleMode");
      sKeys.put(136, "switchOnClicked");
      sKeys.put(137, "tagType");
      sKeys.put(138, "textColorRes");
      sKeys.put(139, "title");
      sKeys.put(140, "transaction");
      sKeys.put(141, "unreadCount");
      sKeys.put(142, "user");
      sKeys.put(143, "value");
      sKeys.put(144, "valueContentDescription");
      sKeys.put(145, "viewContentDescription");
      sKeys.put(146, "viewModel");
      sKeys.put(147, "webOnClicked");
    }
  }

  /**
   * Each entry pairs the tag string that getDataBinder compares with the resource id used as a key
   * in INTERNAL_LAYOUT_ID_LOOKUP. The two tables must list the same five layouts, or an id
   * returned by getLayoutId would not be recognised by getDataBinder.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // The "_0" suffix must match the literal that getDataBinder checks for this layout, or
      // getLayoutId and getDataBinder would disagree about the same view.
      sKeys.put("layout/login_activity_customer_info_input_0", com.pelvivio.link.login.R.layout.login_activity_customer_info_input);
      sKeys.put("layout/login_activity_forget_p_w_d_0", com.pelvivio.link.login.R.layout.login_activity_forget_p_w_d);
      sKeys.put("layout/login_activity_forget_p_w_d_send_success_0", com.pelvivio.link.login.R.layout.login_activity_forget_p_w_d_send_success);
      sKeys.put("layout/login_activity_login_0", com.pelvivio.link.login.R.layout.login_activity_login);
      sKeys.put("layout/login_activity_passport_0", com.pelvivio.link.login.R.layout.login_activity_passport);
    }
  }
}
