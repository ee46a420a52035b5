/*
 * Resolves data-binding objects for sixteen challenge layouts. getDataBinder turns an R.layout id
 * into a case number through layoutIds, checks the root view's tag against the "layout/<name>_0"
 * string for that layout, and returns the matching binding, building four of them inline from
 * views collected under the root. getLayoutId goes the other way, from such a tag string to a
 * layout id, and convertBrIdToString names variable ids from InnerBrLookup. collectDependencies
 * lists fifteen mappers from other modules.
 */
package com.pelvivio.link.challenge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.challenge.binding.AttendeeItemBindingImpl;
import app.challenge.binding.CheckBoxBindingImpl;
import app.challenge.binding.ChallengeBrowseBinding;
import app.challenge.binding.ChallengeCompletedActivityBinding;
import app.challenge.binding.ChallengeFragmentViewAllTabBinding;
import app.challenge.binding.ChallengeInviteBinding;
import app.challenge.binding.ChallengeItemBinding2;
import app.challenge.binding.ChallengeLayoutFamilyMemberListBinding;
import app.challenge.binding.ChallengeLayoutHomeChallengeItemViewItemBinding;
import app.challenge.binding.ChallengeLayoutHomeChallengeItemViewMoreBinding;
import app.challenge.binding.ChallengeLayoutInvitationCodeDialogBinding;
import app.challenge.binding.ChallengeLayoutJoinedMemberBinding;
import app.challenge.binding.ChallengeLayoutLeaderBoardViewBinding;
import app.challenge.binding.ChallengeLeaderBoardItemBindingImpl;
import app.challenge.binding.ChallengeListBinding;
import app.challenge.binding.ChallengeProgressBindingImpl;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a case number 1..16 for the switch in getDataBinder;
     * capacity 16 matches the puts, and an id not put here reads back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        // Case numbers follow the alphabetical order of the layout names, so handling another
        // layout takes a new number here, a new switch case and a tag entry in
        // InnerLayoutIdLookup.
        layoutIds.put(R.layout.challenge_activity_pupup, 1);
        layoutIds.put(R.layout.challenge_activity_view_all_challenges, 2);
        layoutIds.put(R.layout.challenge_challenge_list_view, 3);
        layoutIds.put(R.layout.challenge_completed_activity, 4);
        layoutIds.put(R.layout.challenge_fragment_view_all_tab, 5);
        layoutIds.put(R.layout.challenge_layout_family_member_list, 6);
        layoutIds.put(R.layout.challenge_layout_home_challenge_item_view_item, 7);
        layoutIds.put(R.layout.challenge_layout_home_challenge_item_view_more, 8);
        layoutIds.put(R.layout.challenge_layout_invitation_code_dialog, 9);
        layoutIds.put(R.layout.challenge_layout_joined_member, 10);
        layoutIds.put(R.layout.challenge_layout_leader_board_iterm, 11);
        layoutIds.put(R.layout.challenge_layout_leader_board_view, 12);
        layoutIds.put(R.layout.challenge_layout_pager_challenge, 13);
        layoutIds.put(R.layout.challenge_list_cell_family_member, 14);
        layoutIds.put(R.layout.challenge_list_cell_leader_board_attendee, 15);
        layoutIds.put(R.layout.challenge_progress_info_layout, 16);
    }

    /**
     * Returns null for an unknown layout, throws RuntimeException for an untagged root, throws
     * IllegalArgumentException for a tag that does not match the layout, and otherwise returns a
     * new binding over the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // E.g. R.layout.challenge_completed_activity gives 4 and reaches case 4; an unmapped id
        // gives 0.
        int tag = layoutIds.get(layoutId);
        // Every stored value is at least 1, so a value of 0 or less only means the id was absent;
        // returning here means an unmapped id never throws.
        if (tag <= 0) {
            return null;
        }
        Object tagObj = view.getTag();
        // A mapped layout whose root has no tag cannot be matched to a case string, so it fails
        // instead of returning null.
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact tag string of its own layout; any other tag, such as
        // the string of a different layout, throws IllegalArgumentException naming the expected
        // layout and the received tag.
        switch (tag) {
            case 1: {
                // equals is called on the literal, so a tag that is not a String fails the test
                // and reaches the throw instead of causing a ClassCastException.
                if ("layout/challenge_activity_pupup_0".equals(tagObj)) {
                    // Layouts without inline handling are passed to the binding's constructor as
                    // the component and the root view only.
                    return new ChallengeInviteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_activity_pupup is invalid. Received: " + tagObj);
            }
            case 2: {
                if ("layout/challenge_activity_view_all_challenges_0".equals(tagObj)) {
                    return new ChallengeBrowseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_activity_view_all_challenges is invalid. Received: " + tagObj);
            }
            case 3: {
                if ("layout/challenge_challenge_list_view_0".equals(tagObj)) {
                    return new ChallengeListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_challenge_list_view is invalid. Received: " + tagObj);
            }
            case 4: {
                if ("layout/challenge_completed_activity_0".equals(tagObj)) {
                    return new ChallengeCompletedActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_completed_activity is invalid. Received: " + tagObj);
            }
            case 5: {
                if ("layout/challenge_fragment_view_all_tab_0".equals(tagObj)) {
                    return new ChallengeFragmentViewAllTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_fragment_view_all_tab is invalid. Received: " + tagObj);
            }
            case 6: {
                if ("layout/challenge_layout_family_member_list_0".equals(tagObj)) {
                    // The count of 3 sizes the array so indices 0 to 2 can be read: index 0 is
                    // cast to RelativeLayout, 1 to TextView and 2 to RecyclerView.
                    Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 3, null, ChallengeLayoutFamilyMemberListBinding.viewsWithIds);
                    TextView textView = (TextView) bindings[1];
                    RecyclerView recyclerView = (RecyclerView) bindings[2];
                    ChallengeLayoutFamilyMemberListBinding binding = new ChallengeLayoutFamilyMemberListBinding(view, textView, bindingComponent, recyclerView);
                    // -1L sets all 64 bits of dirtyFlags before invalidateAll runs.
                    binding.dirtyFlags = -1L;
                    // Tags are reset only after mapBindings has read the hierarchy, on the text
                    // view and the root at index 0.
                    binding.textView.setTag(null);
                    ((RelativeLayout) bindings[0]).setTag(null);
                    // The root tag is set after the child tags are cleared and before
                    // invalidateAll, the same order as the other inline cases.
                    MapperSupport.setRootTag(binding, view);
                    // invalidateAll is the last step, after dirtyFlags, the view tags and the root
                    // tag are all set.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for challenge_layout_family_member_list is invalid. Received: " + tagObj);
            }
            case 7: {
                if ("layout/challenge_layout_home_challenge_item_view_item_0".equals(tagObj)) {
                    // Ten slots, indices 0 to 9, are all read; the constructor takes them in a
                    // different order from their indices, e.g. bindings[9] is the first view
                    // argument and bindings[0] the fifth, so each index must stay paired with its
                    // argument position.
                    Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 10, null, ChallengeLayoutHomeChallengeItemViewItemBinding.viewsWithIds);
                    Space space = (Space) bindings[9];
                    TextView subtitleView = (TextView) bindings[2];
                    LinearLayout linearLayout = (LinearLayout) bindings[6];
                    TextView detailView = (TextView) bindings[3];
                    // Index 0 is cast to MaterialCardView and reset below through
                    // binding.cardView.
                    MaterialCardView cardView = (MaterialCardView) bindings[0];
                    ChallengeProgressView progressView = (ChallengeProgressView) bindings[8];
                    Space secondSpace = (Space) bindings[7];
                    TextView titleView = (TextView) bindings[1];
                    AppCompatTextView secondaryTagView = (AppCompatTextView) bindings[5];
                    AppCompatTextView primaryTagView = (AppCompatTextView) bindings[4];
                    ChallengeLayoutHomeChallengeItemViewItemBinding binding = new ChallengeLayoutHomeChallengeItemViewItemBinding(bindingComponent, view, space, subtitleView, linearLayout, detailView, cardView, progressView, secondSpace, titleView, secondaryTagView, primaryTagView);
                    // Only the six views reset below lose their tags; the two Space views, the
                    // LinearLayout and the progress view keep theirs.
                    binding.dirtyFlags = -1L;
                    binding.subtitleView.setTag(null);
                    binding.detailView.setTag(null);
                    binding.cardView.setTag(null);
                    binding.titleView.setTag(null);
                    binding.secondaryTagView.setTag(null);
                    binding.primaryTagView.setTag(null);
                    MapperSupport.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for challenge_layout_home_challenge_item_view_item is invalid. Received: " + tagObj);
            }
            case 8: {
                if ("layout/challenge_layout_home_challenge_item_view_more_0".equals(tagObj)) {
                    return new ChallengeLayoutHomeChallengeItemViewMoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_layout_home_challenge_item_view_more is invalid. Received: " + tagObj);
            }
            case 9: {
                if ("layout/challenge_layout_invitation_code_dialog_0".equals(tagObj)) {
                    return new ChallengeLayoutInvitationCodeDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_layout_invitation_code_dialog is invalid. Received: " + tagObj);
            }
            case 10: {
                if ("layout/challenge_layout_joined_member_0".equals(tagObj)) {
                    return new ChallengeLayoutJoinedMemberBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_layout_joined_member is invalid. Received: " + tagObj);
            }
            case 11: {
                if ("layout/challenge_layout_leader_board_iterm_0".equals(tagObj)) {
                    return new ChallengeLeaderBoardItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_layout_leader_board_iterm is invalid. Received: " + tagObj);
            }
            case 12: {
                if ("layout/challenge_layout_leader_board_view_0".equals(tagObj)) {
                    return new ChallengeLayoutLeaderBoardViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_layout_leader_board_view is invalid. Received: " + tagObj);
            }
            case 13: {
                if ("layout/challenge_layout_pager_challenge_0".equals(tagObj)) {
                    return new ChallengeItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_layout_pager_challenge is invalid. Received: " + tagObj);
            }
            case 14: {
                if ("layout/challenge_list_cell_family_member_0".equals(tagObj)) {
                    // null is passed where the other inline cases pass a views-with-ids array; the
                    // two slots read are index 0, cast to LinearLayout, and index 1, the check
                    // box.
                    Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 2, null, null);
                    MaterialCheckBox checkBox = (MaterialCheckBox) bindings[1];
                    CheckBoxBindingImpl binding = new CheckBoxBindingImpl(bindingComponent, view, checkBox);
                    binding.dirtyFlags = -1L;
                    // The check box and then the LinearLayout at index 0 lose their tags before
                    // setRootTag, the same order as case 6.
                    binding.checkBox.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperSupport.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for challenge_list_cell_family_member is invalid. Received: " + tagObj);
            }
            case 15: {
                if ("layout/challenge_list_cell_leader_board_attendee_0".equals(tagObj)) {
                    return new AttendeeItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for challenge_list_cell_leader_board_attendee is invalid. Received: " + tagObj);
            }
            case 16: {
                if ("layout/challenge_progress_info_layout_0".equals(tagObj)) {
                    // Six slots, indices 0 to 5, are read; the constructor takes the guideline
                    // from index 5 first, then the progress bar from 1, then the views at 3 and 2.
                    Object[] bindings = MapperSupport.mapBindings(bindingComponent, view, 6, null, ChallengeProgressBindingImpl.sViewsWithIds);
                    Guideline guideline = (Guideline) bindings[5];
                    ProgressBar progressBar = (ProgressBar) bindings[1];
                    ConstraintLayout container = (ConstraintLayout) bindings[4];
                    TextView goalTextView = (TextView) bindings[3];
                    TextView progressTextView = (TextView) bindings[2];
                    ChallengeProgressBindingImpl binding = new ChallengeProgressBindingImpl(bindingComponent, view, guideline, progressBar, goalTextView, progressTextView);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.progressBar.setTag(null);
                    binding.progressText.setTag(null);
                    binding.percentText.setTag(null);
                    MapperSupport.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for challenge_progress_info_layout is invalid. Received: " + tagObj);
            }
        }
        // Reached only if layoutIds holds a positive value with no case; each value put above, 1
        // to 16, has one.
        return null;
    }

    /**
     * For layouts inflated as several roots: null, an empty array or an unmapped id returns null,
     * an untagged first view throws, and every other input also returns null, as no case here
     * builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int tag = layoutIds.get(layoutId);
        if (tag <= 0) {
            return null;
        }
        // Only views[0] is checked; tags on later views are not read.
        Object tagObj = views[0].getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Inverse of the tag check in getDataBinder: e.g. "layout/challenge_completed_activity_0"
     * returns R.layout.challenge_completed_activity, while null or an unknown tag returns 0, which
     * layoutIds also treats as unmapped.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null when the id is absent, so ids outside 0..132 give null;
        // e.g. 11 gives "challenge".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list with new instances of all fifteen mappers is built on each call; the capacity
        // of 15 matches the adds.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        result.add(new anc.feature.track.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.biz.chat.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.chat.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.product.core.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.agency.api.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.common.feature.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.login.api.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.user.DataBinderMapperImpl());
        result.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
        result.add(new com.quarolor.chat.DataBinderMapperImpl());
        result.add(new com.beltarix.basic.fitness.DataBinderMapperImpl());
        return result;
    }

    public static final class InnerBrLookup {
        /**
         * Capacity 133 matches ids 0 through 132, assigned to names in ascending character order,
         * so uppercase sorts before lowercase, e.g. "timeZone" at 122 before "timezone" at 123.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(133);

        static {
            // These ids are local to this table: "address" is 3 here but 1 in the category api
            // module's table, so an id must be read through this class's own lookup.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "activitySelected");
            sKeys.put(3, "address");
            sKeys.put(4, "assignmentName");
            sKeys.put(5, "autoPlay");
            sKeys.put(6, "bgColor");
            sKeys.put(7, "bkgColorRes");
            sKeys.put(8, "canSyncMember");
            sKeys.put(9, "category");
            sKeys.put(10, "categoryAndLocationReady");
            sKeys.put(11, "challenge");
            sKeys.put(12, "challengeTimeZone");
            sKeys.put(13, "challengeTitle");
            sKeys.put(14, "chatRoom");
            sKeys.put(15, "chatType");
            sKeys.put(16, "checked");
            sKeys.put(17, "contentDescription");
            sKeys.put(18, "currentAttendeeId");
            sKeys.put(19, "currentUserJId");
            sKeys.put(20, "customerGroupOperationsEnabled");
            sKeys.put(21, "darkColor");
            sKeys.put(22, "data");
            sKeys.put(23, "dateFormat");
            sKeys.put(24, "dateTime");
            sKeys.put(25, "dateTimeFormat");
            sKeys.put(26, "email");
            sKeys.put(27, "errMsg");
            sKeys.put(28, "expanded");
            sKeys.put(29, "firstAttendee");
            sKeys.put(30, "goalType");
            sKeys.put(31, "goalTypeUnite");
            sKeys.put(32, "groupTitle");
            sKeys.put(33, "hideButton");
            sKeys.put(34, "iconRes");
            sKeys.put(35, "index");
            sKeys.put(36, "isAddMember");
            sKeys.put(37, "isBlocked");
            sKeys.put(38, "isChecked");
            sKeys.put(39, "isCurrentCustomer");
            sKeys.put(40, "isDefault");
            sKeys.put(41, "isDismissed");
            sKeys.put(42, "isInActive");
            sKeys.put(43, "isKMChecked");
            sKeys.put(44, "isMe");
            sKeys.put(45, "isMute");
            sKeys.put(46, "isNew");
            sKeys.put(47, "isSingleMode");
            sKeys.put(48, "isTopOne");
            sKeys.put(49, "isViewingLeaderBoard");
            sKeys.put(50, "itemColorRes");
            sKeys.put(51, "label");
            sKeys.put(52, "lightColor");
            sKeys.put(53, "location");
            sKeys.put(54, "mainButtonTitle");
            sKeys.put(55, "maxLength");
            sKeys.put(56, "member");
            sKeys.put(57, "membersTitle");
            sKeys.put(58, "message");
            sKeys.put(59, "name");
            sKeys.put(60, "nickName");
            sKeys.put(61, "noChallenge");
            sKeys.put(62, "noDataFoundVisible");
            sKeys.put(63, "normalColor");
            sKeys.put(64, "onAddMemberClicked");
            sKeys.put(65, "onAlertClicked");
            sKeys.put(66, "onApplyClicked");
            sKeys.put(67, "onArrowClicked");
            sKeys.put(68, "onAssignmentClicked");
            sKeys.put(69, "onBackClicked");
            sKeys.put(70, "onBlockClicked");
            sKeys.put(71, "onCancelClicked");
            sKeys.put(72, "onChangeGroupNameClicked");
            sKeys.put(73, "onCheckClicked");
            sKeys.put(74, "onChecked");
            sKeys.put(75, "onClicked");
            sKeys.put(76, "onCloseClicked");
            sKeys.put(77, "onDeleteClicked");
            sKeys.put(78, "onDismissClicked");
            sKeys.put(79, "onDismissGroupClicked");
            sKeys.put(80, "onEditNickNameClicked");
            sKeys.put(81, "onEmailClicked");
            sKeys.put(82, "onExpandedToggleClicked");
            sKeys.put(83, "onFilterClicked");
            sKeys.put(84, "onGoogleSignInClicked");
            sKeys.put(85, "onGotItClicked");
            sKeys.put(86, "onInviteMemberToGroupClicked");
            sKeys.put(87, "onItemClicked");
            sKeys.put(88, "onMenuClicked");
            sKeys.put(89, "onNextClicked");
            sKeys.put(90, "onNotInterestedClicked");
            sKeys.put(91, "onOkClicked");
            sKeys.put(92, "onOptionClicked");
            sKeys.put(93, "onPhoneClicked");
            sKeys.put(94, "onResetClicked");
            sKeys.put(95, "onRetryClicked");
            sKeys.put(96, "onSaveClicked");
            sKeys.put(97, "onSearchResultClicked");
            sKeys.put(98, "onSeasonClicked");
            sKeys.put(99, "onUnblockClicked");
            sKeys.put(100, "onUnreadCountClicked");
            sKeys.put(101, "pagerChallengeItem");
            sKeys.put(102, "parentView");
            sKeys.put(103, "phone");
            sKeys.put(104, "primaryColor");
            sKeys.put(105, "privateNameInitials");
            sKeys.put(106, "product");
            sKeys.put(107, "productType");
            sKeys.put(108, "productsCount");
            sKeys.put(109, "rankColor");
            sKeys.put(110, "retryActionVisible");
            sKeys.put(111, "saveEnabled");
            sKeys.put(112, "seasonName");
            sKeys.put(113, "secondAttendee");
            sKeys.put(114, "selectedProductsCount");
            sKeys.put(115, "showMemberFamilyRelationship");
            sKeys.put(116, "showMenu");
            sKeys.put(117, "showOption");
            sKeys.put(118, "singleMode");
            sKeys.put(119, "tagType");
            sKeys.put(120, "textColorRes");
            sKeys.put(121, "thirdAttendee");
            sKeys.put(122, "timeZone");
            sKeys.put(123, "timezone");
            sKeys.put(124, "title");
            sKeys.put(125, "titleMaxLine");
            sKeys.put(126, "unreadCount");
            sKeys.put(127, "user");
            sKeys.put(128, "value");
            sKeys.put(129, "valueContentDescription");
            sKeys.put(130, "viewAllClicked");
            sKeys.put(131, "viewContentDescription");
            sKeys.put(132, "viewModel");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings getDataBinder compares against, mapped back to layout ids;
         * capacity 16 matches the sixteen puts.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

        static {
            // Each key is "layout/", the layout name and "_0"; e.g. this one maps to the layout id
            // that layoutIds sends to case 1.
            sKeys.put("layout/challenge_activity_pupup_0", R.layout.challenge_activity_pupup);
            sKeys.put("layout/challenge_activity_view_all_challenges_0", R.layout.challenge_activity_view_all_challenges);
            sKeys.put("layout/challenge_challenge_list_view_0", R.layout.challenge_challenge_list_view);
            sKeys.put("layout/challenge_completed_activity_0", R.layout.challenge_completed_activity);
            sKeys.put("layout/challenge_fragment_view_all_tab_0", R.layout.challenge_fragment_view_all_tab);
            sKeys.put("layout/challenge_layout_family_member_list_0", R.layout.challenge_layout_family_member_list);
            sKeys.put("layout/challenge_layout_home_challenge_item_view_item_0", R.layout.challenge_layout_home_challenge_item_view_item);
            sKeys.put("layout/challenge_layout_home_challenge_item_view_more_0", R.layout.challenge_layout_home_challenge_item_view_more);
            sKeys.put("layout/challenge_layout_invitation_code_dialog_0", R.layout.challenge_layout_invitation_code_dialog);
            sKeys.put("layout/challenge_layout_joined_member_0", R.layout.challenge_layout_joined_member);
            sKeys.put("layout/challenge_layout_leader_board_iterm_0", R.layout.challenge_layout_leader_board_iterm);
            sKeys.put("layout/challenge_layout_leader_board_view_0", R.layout.challenge_layout_leader_board_view);
            sKeys.put("layout/challenge_layout_pager_challenge_0", R.layout.challenge_layout_pager_challenge);
            sKeys.put("layout/challenge_list_cell_family_member_0", R.layout.challenge_list_cell_family_member);
            sKeys.put("layout/challenge_list_cell_leader_board_attendee_0", R.layout.challenge_list_cell_leader_board_attendee);
            sKeys.put("layout/challenge_progress_info_layout_0", R.layout.challenge_progress_info_layout);
        }
    }
}
