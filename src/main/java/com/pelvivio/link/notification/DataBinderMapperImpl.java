/*
 * Creates the view bindings for four notification layouts and answers the binding framework's
 * lookups for this module. A request arrives with a layout resource id, which layoutIndexes turns
 * into a local index from 1 to 4. getDataBinder then checks that the root view's tag matches the
 * expected "layout/<name>_0" string before building the matching binding class. getLayoutId runs
 * the other direction, from tag string to resource id through LayoutIds. convertBrIdToString
 * resolves numeric property ids through the BrIds table, and collectDependencies lists the other
 * modules' mappers to consult alongside this one.
 */
package com.pelvivio.link.notification;

import notification.view.ActivityNotificationDetailBinding;
import notification.view.FragmentNotificationsBinding;
import notification.view.IncludedToolbarBinding;
import notification.view.NotificationBannerBinding;
import notification.view.NotificationListEmptyViewBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.link.common.common.views.ActiveSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the notification module: creates the bindings of its layouts and
 * resolves BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returns a new list of fourteen mappers on each call; the capacity matches the number
        // added, and their order is the order of the add calls.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        result.add(new anc.feature.track.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.agency.api.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.category.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.challenge.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.common.feature.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.login.api.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.schedule.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.schedule.api.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.user.DataBinderMapperImpl());
        result.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
        return result;
    }

    /**
     * The local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder reads any value of 0 or less as a layout this mapper does not own.
     */
    private static final int LAYOUT_NOTIFICATIONACTIVITYNOTIFICATIONDETAIL = 1;

    private static final int LAYOUT_NOTIFICATIONBANNERNOTIFICATIONSUMMARYVIEW = 2;

    private static final int LAYOUT_NOTIFICATIONFRAGMENTNOTIFICATIONS = 3;

    private static final int LAYOUT_NOTIFICATIONLISTEMPTYVIEW = 4;

    /**
     * Maps each R.layout id of this module to one of the four local indexes, and serves as the
     * switch key in getDataBinder.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(4);

    static {
        layoutIndexes.put(R.layout.notification_activity_notification_detail, LAYOUT_NOTIFICATIONACTIVITYNOTIFICATIONDETAIL);
        layoutIndexes.put(R.layout.notification_banner_notification_summary_view, LAYOUT_NOTIFICATIONBANNERNOTIFICATIONSUMMARYVIEW);
        layoutIndexes.put(R.layout.notification_fragment_notifications, LAYOUT_NOTIFICATIONFRAGMENTNOTIFICATIONS);
        layoutIndexes.put(R.layout.notification_list_empty_view, LAYOUT_NOTIFICATIONLISTEMPTYVIEW);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent input_bindingComponent, View input_root,
        int layoutId) {
        // An unknown layout id gives 0 here, so the method skips straight to the final return null
        // without touching the root view or its tag.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = input_root.getTag();
            // A layout this mapper owns must arrive with a tagged root view; an untagged root
            // throws rather than returning null, so callers can tell it apart from an unknown
            // layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_NOTIFICATIONACTIVITYNOTIFICATIONDETAIL: {
                    // The tag string has to equal the layout's own "layout/<name>_0" form exactly;
                    // a layout id paired with another layout's tag throws IllegalArgumentException
                    // naming the received tag.
                    if ("layout/notification_activity_notification_detail_0".equals(tag)) {
                        return new ActivityNotificationDetailBinding(input_bindingComponent, input_root);
                    }
                    throw new IllegalArgumentException("The tag for notification_activity_notification_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTIFICATIONBANNERNOTIFICATIONSUMMARYVIEW: {
                    if ("layout/notification_banner_notification_summary_view_0".equals(tag)) {
                        return new NotificationBannerBinding(input_bindingComponent, input_root);
                    }
                    throw new IllegalArgumentException("The tag for notification_banner_notification_summary_view is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTIFICATIONFRAGMENTNOTIFICATIONS: {
                    if ("layout/notification_fragment_notifications_0".equals(tag)) {
                        // Collects the tagged views under input_root into an array of 6 slots,
                        // using the binding's include and id tables. The casts below fix the slot
                        // order: 0 is the root LinearLayout, 1 a FrameLayout, 2 the included
                        // toolbar binding, 3 the swipe refresh layout, 4 the progress bar and 5
                        // the recycler view.
                        Object[] bindings = MapperSupport.mapBindings(input_bindingComponent, input_root, 6,
                                FragmentNotificationsBinding.sIncludes, FragmentNotificationsBinding.sViewsWithIds);
                        // The constructor receives slots 2, 0, 5, 4 and 3 in that order, so
                        // changing the layout's view set means changing both the slot casts and
                        // this argument order.
                        FragmentNotificationsBinding binding = new FragmentNotificationsBinding(input_bindingComponent,
                                input_root, (IncludedToolbarBinding) bindings[2], (LinearLayout) bindings[0],
                                (RecyclerView) bindings[5], (ProgressBar) bindings[4],
                                (ActiveSwipeRefreshLayout) bindings[3]);
                        // All bits set marks every bound expression as dirty, so the first rebind
                        // evaluates all of them rather than only those that changed.
                        binding.mDirtyFlags = -1L;
                        // Links the included toolbar binding to this parent binding, so the
                        // toolbar is tied to the parent rather than left on its own.
                        MapperSupport.setContainedBinding(binding, binding.includedToolbar);
                        // Clears the tags the views carried for matching, since once bound they
                        // are no longer needed; slot 1 is cleared through the array because the
                        // binding takes no field for it.
                        binding.rootLayout.setTag(null);
                        ((FrameLayout) bindings[1]).setTag(null);
                        // Registers the finished binding on the root view; this runs after
                        // construction and tag clearing so the root points at a fully built
                        // binding.
                        MapperSupport.setRootTag(binding, input_root);
                        // Requests a full rebind, which together with the all-dirty flags makes
                        // the first bind cover every expression.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for notification_fragment_notifications is invalid. Received: " + tag);
                }
                case  LAYOUT_NOTIFICATIONLISTEMPTYVIEW: {
                    if ("layout/notification_list_empty_view_0".equals(tag)) {
                        // This layout has no includes, so null replaces an include table; the 3
                        // slots hold the LinearLayout at 0, the TextView at 1 and the ImageView at
                        // 2.
                        Object[] bindings = MapperSupport.mapBindings(input_bindingComponent, input_root, 3,
                                null, NotificationListEmptyViewBinding.sViewsWithIds);
                        // Unlike the fragment binding, this constructor takes input_root first and
                        // the binding component last, so argument order differs between binding
                        // classes.
                        NotificationListEmptyViewBinding binding = new NotificationListEmptyViewBinding(input_root,
                                (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1],
                                input_bindingComponent);
                        binding.mDirtyFlags = -1L;
                        // Clears the match tags only on the container and message views; the
                        // ImageView in slot 2 is passed to the binding but not cleared here.
                        binding.emptyLayout.setTag(null);
                        binding.emptyMessage.setTag(null);
                        // Runs after the tags are cleared, and is followed by invalidateAll, the
                        // same order as in the fragment case.
                        MapperSupport.setRootTag(binding, input_root);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for notification_list_empty_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent input_bindingComponent, View[] input_roots,
        int layoutId) {
        // The same local index table decides ownership for multi-root requests; an unknown id
        // returns null without inspecting the array.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            // For an owned layout, a null or empty array returns null before input_roots[0] is
            // read.
            if(input_roots == null || input_roots.length == 0) {
                return null;
            }
            // Only the first root's tag is checked; a missing tag throws, but a present one still
            // leads to null, since no layout here has a multi-root case.
            final Object tag = input_roots[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reverse of the switch above: "layout/notification_list_empty_view_0" gives
        // R.layout.notification_list_empty_view, while a tag not in the table returns 0 instead of
        // null.
        Integer tmpVal = LayoutIds.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String localVal = BrIds.brNames.get(localId);
        return localVal;
    }

    public static final class LayoutIds {
        /**
         * Holds the same four tag strings that getDataBinder compares against; a tag added to one
         * place and not the other makes the two lookups disagree.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(4);

        static {
            layoutTags.put("layout/notification_activity_notification_detail_0", R.layout.notification_activity_notification_detail);
            layoutTags.put("layout/notification_banner_notification_summary_view_0", R.layout.notification_banner_notification_summary_view);
            layoutTags.put("layout/notification_fragment_notifications_0", R.layout.notification_fragment_notifications);
            layoutTags.put("layout/notification_list_empty_view_0", R.layout.notification_list_empty_view);
        }
    }

    public static final class BrIds {
        /**
         * The capacity of 165 equals the entries put below, keys 0 through 164 with no gaps; a
         * missing key returns null from convertBrIdToString.
         */
        public static final SparseArray<String> brNames = new SparseArray<String>(165);

        static {
            // The numbers belong to this table only: "email" is 30 here but 3 in the login
            // module's table, so a BR id has to be resolved by the mapper whose table it came
            // from.
            brNames.put(0, "_all");
            brNames.put(1, "activity");
            brNames.put(2, "activitySelected");
            brNames.put(3, "address");
            brNames.put(4, "assignmentName");
            brNames.put(5, "autoPlay");
            brNames.put(6, "backEnabled");
            brNames.put(7, "bgColor");
            brNames.put(8, "bkgColorRes");
            brNames.put(9, "canSyncMember");
            brNames.put(10, "cartCount");
            brNames.put(11, "category");
            brNames.put(12, "categoryAndLocationReady");
            brNames.put(13, "challenge");
            brNames.put(14, "challengeTimeZone");
            brNames.put(15, "challengeTitle");
            brNames.put(16, "chatRoom");
            brNames.put(17, "chatType");
            brNames.put(18, "checked");
            brNames.put(19, "clockOnClicked");
            brNames.put(20, "contentDescription");
            brNames.put(21, "currentAttendeeId");
            brNames.put(22, "currentUserJId");
            brNames.put(23, "customerGroupOperationsEnabled");
            brNames.put(24, "darkColor");
            brNames.put(25, "data");
            brNames.put(26, "dateFormat");
            brNames.put(27, "dateTime");
            brNames.put(28, "dateTimeFormat");
            brNames.put(29, "doneEnabled");
            brNames.put(30, "email");
            brNames.put(31, "entity");
            brNames.put(32, "errMsg");
            brNames.put(33, "expanded");
            brNames.put(34, "firstAttendee");
            brNames.put(35, "focused");
            brNames.put(36, "formattedDistance");
            brNames.put(37, "forwardEnabled");
            brNames.put(38, "fragment");
            brNames.put(39, "goalType");
            brNames.put(40, "goalTypeUnite");
            brNames.put(41, "groupTitle");
            brNames.put(42, "hideButton");
            brNames.put(43, "homeEnabled");
            brNames.put(44, "iconRes");
            brNames.put(45, "index");
            brNames.put(46, "isAddMember");
            brNames.put(47, "isBlocked");
            brNames.put(48, "isChecked");
            brNames.put(49, "isCurrentCustomer");
            brNames.put(50, "isDefault");
            brNames.put(51, "isDismissed");
            brNames.put(52, "isInActive");
            brNames.put(53, "isKMChecked");
            brNames.put(54, "isMe");
            brNames.put(55, "isMute");
            brNames.put(56, "isNew");
            brNames.put(57, "isOnConfirmPage");
            brNames.put(58, "isSingleMode");
            brNames.put(59, "isTopOne");
            // Names run in sorted order by character code, so "timeZone" at 153 precedes
            // "timezone" at 154, and both are kept as separate ids.
            brNames.put(60, "isViewingLeaderBoard");
            brNames.put(61, "itemColorRes");
            brNames.put(62, "label");
            brNames.put(63, "lightColor");
            brNames.put(64, "location");
            brNames.put(65, "mainButtonTitle");
            brNames.put(66, "mapOnClicked");
            brNames.put(67, "maxLength");
            brNames.put(68, "member");
            brNames.put(69, "membersTitle");
            brNames.put(70, "message");
            brNames.put(71, "name");
            brNames.put(72, "nickName");
            brNames.put(73, "noChallenge");
            brNames.put(74, "noDataFoundVisible");
            brNames.put(75, "normalColor");
            brNames.put(76, "notification");
            brNames.put(77, "onAddMemberClicked");
            brNames.put(78, "onAlertClicked");
            brNames.put(79, "onApplyClicked");
            brNames.put(80, "onArrowClicked");
            brNames.put(81, "onAssignmentClicked");
            brNames.put(82, "onBackClicked");
            brNames.put(83, "onBlockClicked");
            brNames.put(84, "onCancelClicked");
            brNames.put(85, "onCenterClicked");
            brNames.put(86, "onChangeGroupNameClicked");
            brNames.put(87, "onCheckClicked");
            brNames.put(88, "onChecked");
            brNames.put(89, "onClicked");
            brNames.put(90, "onCloseClicked");
            brNames.put(91, "onDeleteClicked");
            brNames.put(92, "onDirectionClicked");
            brNames.put(93, "onDismissClicked");
            brNames.put(94, "onDismissGroupClicked");
            brNames.put(95, "onDoneClicked");
            brNames.put(96, "onEditNickNameClicked");
            brNames.put(97, "onEmailClicked");
            brNames.put(98, "onExpandedToggleClicked");
            brNames.put(99, "onFilterClicked");
            brNames.put(100, "onGoogleSignInClicked");
            brNames.put(101, "onGotItClicked");
            brNames.put(102, "onInviteMemberToGroupClicked");
            brNames.put(103, "onItemClicked");
            brNames.put(104, "onLoadImageCompleted");
            brNames.put(105, "onMenuClicked");
            brNames.put(106, "onNextClicked");
            brNames.put(107, "onNotInterestedClicked");
            brNames.put(108, "onOkClicked");
            brNames.put(109, "onOpenHoursClicked");
            brNames.put(110, "onOptionClicked");
            brNames.put(111, "onPhoneClicked");
            brNames.put(112, "onReadMoreClicked");
            brNames.put(113, "onReloadClicked");
            brNames.put(114, "onResetClicked");
            brNames.put(115, "onRetryClicked");
            brNames.put(116, "onSaveClicked");
            brNames.put(117, "onSearchClicker");
            brNames.put(118, "onSearchResultClicked");
            brNames.put(119, "onSeasonClicked");
            brNames.put(120, "onSkipClicked");
            brNames.put(121, "onUnblockClicked");
            brNames.put(122, "onUnreadCountClicked");
            brNames.put(123, "onWebClicked");
            brNames.put(124, "pagerChallengeItem");
            brNames.put(125, "parentView");
            brNames.put(126, "phone");
            brNames.put(127, "phoneOnClicked");
            brNames.put(128, "primaryColor");
            brNames.put(129, "privateNameInitials");
            brNames.put(130, "product");
            brNames.put(131, "productType");
            brNames.put(132, "productsCount");
            brNames.put(133, "rankColor");
            brNames.put(134, "retryActionVisible");
            brNames.put(135, "saveEnabled");
            brNames.put(136, "seasonName");
            brNames.put(137, "secondAttendee");
            brNames.put(138, "selected");
            brNames.put(139, "selectedProductsCount");
            brNames.put(140, "showBack");
            brNames.put(141, "showCart");
            brNames.put(142, "showClose");
            brNames.put(143, "showHome");
            brNames.put(144, "showMemberFamilyRelationship");
            brNames.put(145, "showMenu");
            brNames.put(146, "showOption");
            brNames.put(147, "showShare");
            brNames.put(148, "singleMode");
            brNames.put(149, "switchOnClicked");
            brNames.put(150, "tagType");
            brNames.put(151, "textColorRes");
            brNames.put(152, "thirdAttendee");
            brNames.put(153, "timeZone");
            brNames.put(154, "timezone");
            brNames.put(155, "title");
            brNames.put(156, "titleMaxLine");
            brNames.put(157, "unreadCount");
            brNames.put(158, "user");
            brNames.put(159, "value");
            brNames.put(160, "valueContentDescription");
            brNames.put(161, "viewAllClicked");
            brNames.put(162, "viewContentDescription");
            brNames.put(163, "viewModel");
            brNames.put(164, "webOnClicked");
        }
    }
}
