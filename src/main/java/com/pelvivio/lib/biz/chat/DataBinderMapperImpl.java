/*
 * Resolves data-binding objects for the chat layouts of this module and reports the variable names
 * and tag strings the binding runtime asks about. A layout resource id is first translated by
 * INTERNAL_LAYOUT_ID_LOOKUP into a small internal number from 1 to 23, and the switch on that
 * number checks the root view's tag before it builds the matching binding class.
 * InnerLayoutIdLookup maps tag strings back to resource ids, and InnerBrLookup maps numeric
 * binding-variable ids to their names. Layouts that this mapper does not know return null or 0, so
 * the mappers from collectDependencies can handle them.
 */
package com.pelvivio.lib.biz.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;

import app.chat.binding.ChatCreateGroupTipBinding;
import app.chat.binding.ChatGroupInfoBinding;
import app.chat.binding.ChatMemberAvatarBinding;
import app.chat.binding.ChatMemberItemBindingImpl;
import app.chat.binding.ChatRemoveUserItemBinding;
import app.chat.binding.ChatRoomMemberRoleBinding;
import app.chat.binding.ChatSearchItemBinding;
import app.chat.binding.ChatSearchViewBindingImpl;
import app.chat.binding.ConversationItemBinding2;
import app.chat.binding.CreateChatBindingImpl;
import app.chat.binding.CreateChatBindingImpl2;
import app.chat.binding.FragmentConversationsListBinding;
import app.chat.binding.FragmentGroupSettingsBinding;
import app.chat.binding.GroupConversationItemBinding;
import app.chat.binding.LayoutChangeNickNameBinding;
import app.chat.binding.ListCellInactiveSectionHeaderBinding;
import app.chat.binding.ListCellLocationBinding;
import app.chat.binding.ListCellMemberBinding;
import app.chat.binding.MessageItemBinding;
import app.chat.binding.PrivacyPolicyBindingImpl;
import app.chat.binding.SearchMemberItemBinding;
import app.chat.binding.SimpleTextBinding;
import app.chat.binding.TextBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables that are filled once, when the class is initialised, so each
 * instance answers from the same shared data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * the binder methods treat a result above 0 as "known layout"; a constant set to 0 could never
     * be reached.
     */
    private static final int LAYOUT_CHATACTIVITYCHAT = 1;

    private static final int LAYOUT_CHATACTIVITYCREATECHAT = 2;

    private static final int LAYOUT_CHATBIZFRAGMENTCONVERSATIONSLIST = 3;

    private static final int LAYOUT_CHATBIZFRAGMENTGROUPSETTINGS = 4;

    private static final int LAYOUT_CHATBIZLAYOUTCHANGENICKNAME = 5;

    private static final int LAYOUT_CHATBIZLAYOUTCHATSEARCHVIEW = 6;

    private static final int LAYOUT_CHATBIZLAYOUTOPTIONDIALOG = 7;

    private static final int LAYOUT_CHATBIZLAYOUTPRIVACYPOLICY = 8;

    private static final int LAYOUT_CHATBIZLAYOUTPRIVATECHATMENU = 9;

    private static final int LAYOUT_CHATBIZLISTCELLCATEGORY = 10;

    private static final int LAYOUT_CHATBIZLISTCELLCHATROOM = 11;

    private static final int LAYOUT_CHATBIZLISTCELLCHATSINGLE = 12;

    private static final int LAYOUT_CHATBIZLISTCELLCHATUSER = 13;

    private static final int LAYOUT_CHATBIZLISTCELLINACTIVESECTIONHEADER = 14;

    private static final int LAYOUT_CHATBIZLISTCELLLOCATION = 15;

    private static final int LAYOUT_CHATBIZLISTCELLMEMBER = 16;

    private static final int LAYOUT_CHATBIZLISTCELLMEMBERCHILD = 17;

    private static final int LAYOUT_CHATBIZLISTCELLMENTIONMEMBER = 18;

    private static final int LAYOUT_CHATBIZLISTCELLSEARCHGROUPCHAT = 19;

    private static final int LAYOUT_CHATBIZLISTCELLSEARCHGROUPTITLE = 20;

    private static final int LAYOUT_CHATBIZLISTCELLSEARCHPRIVATEUSER = 21;

    private static final int LAYOUT_CHATBIZLISTCELLSELECTEDCHATUSER = 22;

    private static final int LAYOUT_CHATBIZVIEWCREATECHAT = 23;

    /**
     * Keyed by layout resource id, with values from the LAYOUT_ constants above. It is public and
     * mutable, so anything that adds or changes an entry also changes which layouts getDataBinder
     * accepts; 23 is only the starting capacity.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

    static {
        // Each resource id here must also appear as a value in InnerLayoutIdLookup and as a case
        // in both getDataBinder overloads, otherwise lookups by tag and by id stop agreeing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_activity_chat, LAYOUT_CHATACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_activity_create_chat, LAYOUT_CHATACTIVITYCREATECHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_fragment_conversations_list, LAYOUT_CHATBIZFRAGMENTCONVERSATIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_fragment_group_settings, LAYOUT_CHATBIZFRAGMENTGROUPSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_layout_change_nick_name, LAYOUT_CHATBIZLAYOUTCHANGENICKNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_layout_chat_search_view, LAYOUT_CHATBIZLAYOUTCHATSEARCHVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_layout_option_dialog, LAYOUT_CHATBIZLAYOUTOPTIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_layout_privacy_policy, LAYOUT_CHATBIZLAYOUTPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_layout_private_chat_menu, LAYOUT_CHATBIZLAYOUTPRIVATECHATMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_category, LAYOUT_CHATBIZLISTCELLCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_chat_room, LAYOUT_CHATBIZLISTCELLCHATROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_chat_single, LAYOUT_CHATBIZLISTCELLCHATSINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_chat_user, LAYOUT_CHATBIZLISTCELLCHATUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_inactive_section_header, LAYOUT_CHATBIZLISTCELLINACTIVESECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_location, LAYOUT_CHATBIZLISTCELLLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_member, LAYOUT_CHATBIZLISTCELLMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_member_child, LAYOUT_CHATBIZLISTCELLMEMBERCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_mention_member, LAYOUT_CHATBIZLISTCELLMENTIONMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_search_group_chat, LAYOUT_CHATBIZLISTCELLSEARCHGROUPCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_search_group_title, LAYOUT_CHATBIZLISTCELLSEARCHGROUPTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_search_private_user, LAYOUT_CHATBIZLISTCELLSEARCHPRIVATEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_list_cell_selected_chat_user, LAYOUT_CHATBIZLISTCELLSELECTEDCHATUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ChatResources.layout.chat_biz_view_create_chat, LAYOUT_CHATBIZVIEWCREATECHAT);
    }

    /**
     * Builds the binding for a layout that has a single root view, or returns null when layoutId
     * is not one of this module's layouts.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0, which skips the whole block and reaches the null return at
        // the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The switch below has a case for every value from 1 to 23, so a known layout always
        // either returns a binding or throws; only unknown ids fall through to null.
        if (localizedLayoutId > 0) {
            // The root tag ties the inflated view to its layout: each case compares it with the
            // string "layout/<name>_0" for its own layout.
            final Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be checked against its layout, so
            // this is treated as a hard error rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_CHATACTIVITYCHAT: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the check and reaches the IllegalArgumentException, which prints the
                    // received tag.
                    if ("layout/chat_activity_chat_0".equals(tag)) {
                        // The binding class built here, like the one built in each case, is fixed
                        // by this switch and not by the layout name, so the class name and the
                        // layout name need not match.
                        return new ChatGroupInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_activity_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATACTIVITYCREATECHAT: {
                    if ("layout/chat_activity_create_chat_0".equals(tag)) {
                        return new CreateChatBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_activity_create_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZFRAGMENTCONVERSATIONSLIST: {
                    if ("layout/chat_biz_fragment_conversations_list_0".equals(tag)) {
                        return new FragmentConversationsListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_fragment_conversations_list is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZFRAGMENTGROUPSETTINGS: {
                    if ("layout/chat_biz_fragment_group_settings_0".equals(tag)) {
                        return new FragmentGroupSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_fragment_group_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLAYOUTCHANGENICKNAME: {
                    // Unlike the other cases, this one wires the binding up here in the mapper
                    // rather than passing the view straight to a constructor.
                    if ("layout/chat_biz_layout_change_nick_name_0".equals(tag)) {
                        // Binding is built here: the EditText and the root LinearLayout come from the mapped views
                        Object[] bindings = MapperSupport.mapBindings(component, view, 2, null, null);
                        // Index 1 must hold the EditText and index 0 the LinearLayout; if the
                        // layout's views are reordered or retyped, these casts throw
                        // ClassCastException when the layout is bound.
                        LayoutChangeNickNameBinding binding = new LayoutChangeNickNameBinding(component, view, (EditText) bindings[1]);
                        // -1L sets every bit of the 64-bit flag word, so every bound expression
                        // counts as changed on the first pass.
                        binding.dirtyFlags = -1L;
                        // Both mapped views have their tags cleared after the binding has been
                        // built from them; the root tag is then set again through setRootTag.
                        binding.editText.setTag(null);
                        ((LinearLayout) bindings[0]).setTag(null);
                        // setRootTag runs before invalidateAll, so the root view is already linked
                        // to this binding when the first rebind is requested.
                        MapperSupport.setRootTag(binding, view);
                        // With all dirty flags set, this asks for a full evaluation of every
                        // expression, so the EditText shows the current variable values and not
                        // whatever the layout declared.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_layout_change_nick_name is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLAYOUTCHATSEARCHVIEW: {
                    if ("layout/chat_biz_layout_chat_search_view_0".equals(tag)) {
                        // The single root is wrapped in a one-element array so that the same
                        // View[] constructor serves both getDataBinder overloads.
                        return new ChatSearchViewBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_layout_chat_search_view is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLAYOUTOPTIONDIALOG: {
                    if ("layout/chat_biz_layout_option_dialog_0".equals(tag)) {
                        // The option-dialog layout is bound through ChatMemberItemBindingImpl; a
                        // change to either side has to keep this pairing in step.
                        return new ChatMemberItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_layout_option_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLAYOUTPRIVACYPOLICY: {
                    if ("layout/chat_biz_layout_privacy_policy_0".equals(tag)) {
                        return new PrivacyPolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_layout_privacy_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLAYOUTPRIVATECHATMENU: {
                    if ("layout/chat_biz_layout_private_chat_menu_0".equals(tag)) {
                        return new ChatCreateGroupTipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_layout_private_chat_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLCATEGORY: {
                    if ("layout/chat_biz_list_cell_category_0".equals(tag)) {
                        return new SimpleTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_category is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLCHATROOM: {
                    if ("layout/chat_biz_list_cell_chat_room_0".equals(tag)) {
                        return new GroupConversationItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_chat_room is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLCHATSINGLE: {
                    if ("layout/chat_biz_list_cell_chat_single_0".equals(tag)) {
                        // The single-chat list cell uses ConversationItemBinding2, while the
                        // chat-room cell above uses GroupConversationItemBinding.
                        return new ConversationItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_chat_single is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLCHATUSER: {
                    if ("layout/chat_biz_list_cell_chat_user_0".equals(tag)) {
                        return new MessageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_chat_user is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLINACTIVESECTIONHEADER: {
                    if ("layout/chat_biz_list_cell_inactive_section_header_0".equals(tag)) {
                        return new ListCellInactiveSectionHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_inactive_section_header is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLLOCATION: {
                    if ("layout/chat_biz_list_cell_location_0".equals(tag)) {
                        return new ListCellLocationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_location is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLMEMBER: {
                    if ("layout/chat_biz_list_cell_member_0".equals(tag)) {
                        return new ListCellMemberBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_member is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLMEMBERCHILD: {
                    if ("layout/chat_biz_list_cell_member_child_0".equals(tag)) {
                        return new ChatMemberAvatarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_member_child is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLMENTIONMEMBER: {
                    if ("layout/chat_biz_list_cell_mention_member_0".equals(tag)) {
                        return new ChatRoomMemberRoleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_mention_member is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLSEARCHGROUPCHAT: {
                    if ("layout/chat_biz_list_cell_search_group_chat_0".equals(tag)) {
                        return new SearchMemberItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_search_group_chat is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLSEARCHGROUPTITLE: {
                    if ("layout/chat_biz_list_cell_search_group_title_0".equals(tag)) {
                        return new TextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_search_group_title is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLSEARCHPRIVATEUSER: {
                    if ("layout/chat_biz_list_cell_search_private_user_0".equals(tag)) {
                        return new ChatSearchItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_search_private_user is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZLISTCELLSELECTEDCHATUSER: {
                    if ("layout/chat_biz_list_cell_selected_chat_user_0".equals(tag)) {
                        return new ChatRemoveUserItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_list_cell_selected_chat_user is invalid. Received: " + tag);
                }
                case  LAYOUT_CHATBIZVIEWCREATECHAT: {
                    if ("layout/chat_biz_view_create_chat_0".equals(tag)) {
                        return new CreateChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_view_create_chat is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP, which signals that
        // another mapper should try.
        return null;
    }

    /**
     * Overload for layouts inflated with several root views. Only the chat search view layout is
     * handled here; any other known layout falls out of the switch and returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view overload: 0 means the layout is not one of this
        // module's.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is checked; the other roots are passed to the binding
            // unchecked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_CHATBIZLAYOUTCHATSEARCHVIEW: {
                    if ("layout/chat_biz_layout_chat_search_view_0".equals(tag)) {
                        // The whole array is passed on, so the binding receives every root view in
                        // the order the caller supplied.
                        return new ChatSearchViewBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for chat_biz_layout_chat_search_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Turns a root tag string into its layout resource id. Example:
     * "layout/chat_biz_list_cell_member_0" gives ChatResources.layout.chat_biz_list_cell_member,
     * which INTERNAL_LAYOUT_ID_LOOKUP then turns into 16 and getDataBinder into a
     * ListCellMemberBinding.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag cannot be a HashMap key that was put here, so it is answered with 0 straight
        // away.
        if (tag == null) {
            return 0;
        }
        // Tags missing from the map, including any tag with a suffix other than "_0", come back as
        // null and are reported as 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the name for a binding-variable id. For example 0 gives "_all" and 82 gives
     * "viewModel".
     */
    @Override
    public final String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id that is not present, so 83 or any negative id
        // gives null.
        return InnerBrLookup.sKeys.get(id);
    }

    /**
     * Lists the other mappers that the binding runtime also consults, which cover layouts and ids
     * that this mapper answers with null or 0.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, and so is each mapper in it; the 4 is only the
        // initial capacity.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // The library base-adapter mapper comes first, then the arch, chat and product core
        // modules.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.chat.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.product.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the id-to-name table that convertBrIdToString reads.
     */
    public static final class InnerBrLookup {
        /**
         * Ids run from 0 to 82 without gaps, 83 entries in all; a new binding variable needs both
         * a new id here and that same id wherever the bindings use it.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(83);

        static {
            // Id 0 is the "_all" entry, used as a name for all variables at once rather than for
            // one single variable.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "activitySelected");
            sKeys.put(3, "assignmentName");
            sKeys.put(4, "canSyncMember");
            sKeys.put(5, "category");
            sKeys.put(6, "categoryAndLocationReady");
            sKeys.put(7, "chatRoom");
            sKeys.put(8, "chatType");
            sKeys.put(9, "checked");
            sKeys.put(10, "currentUserJId");
            sKeys.put(11, "customerGroupOperationsEnabled");
            sKeys.put(12, "data");
            sKeys.put(13, "dateFormat");
            sKeys.put(14, "errMsg");
            sKeys.put(15, "expanded");
            sKeys.put(16, "groupTitle");
            sKeys.put(17, "iconRes");
            sKeys.put(18, "isAddMember");
            sKeys.put(19, "isBlocked");
            sKeys.put(20, "isChecked");
            sKeys.put(21, "isDefault");
            sKeys.put(22, "isDismissed");
            sKeys.put(23, "isInActive");
            sKeys.put(24, "isMe");
            sKeys.put(25, "isMute");
            sKeys.put(26, "isNew");
            sKeys.put(27, "isSingleMode");
            sKeys.put(28, "location");
            sKeys.put(29, "maxLength");
            sKeys.put(30, "member");
            sKeys.put(31, "membersTitle");
            sKeys.put(32, "message");
            sKeys.put(33, "name");
            sKeys.put(34, "nickName");
            sKeys.put(35, "noDataFoundVisible");
            sKeys.put(36, "onAddMemberClicked");
            sKeys.put(37, "onAlertClicked");
            sKeys.put(38, "onApplyClicked");
            sKeys.put(39, "onAssignmentClicked");
            sKeys.put(40, "onBackClicked");
            sKeys.put(41, "onBlockClicked");
            sKeys.put(42, "onCancelClicked");
            sKeys.put(43, "onChangeGroupNameClicked");
            sKeys.put(44, "onCheckClicked");
            sKeys.put(45, "onClicked");
            sKeys.put(46, "onCloseClicked");
            sKeys.put(47, "onDeleteClicked");
            sKeys.put(48, "onDismissClicked");
            sKeys.put(49, "onDismissGroupClicked");
            sKeys.put(50, "onEditNickNameClicked");
            sKeys.put(51, "onExpandedToggleClicked");
            sKeys.put(52, "onFilterClicked");
            sKeys.put(53, "onInviteMemberToGroupClicked");
            sKeys.put(54, "onItemClicked");
            sKeys.put(55, "onMenuClicked");
            sKeys.put(56, "onNextClicked");
            sKeys.put(57, "onOptionClicked");
            sKeys.put(58, "onResetClicked");
            sKeys.put(59, "onRetryClicked");
            sKeys.put(60, "onSaveClicked");
            sKeys.put(61, "onSearchResultClicked");
            sKeys.put(62, "onSeasonClicked");
            sKeys.put(63, "onUnblockClicked");
            sKeys.put(64, "onUnreadCountClicked");
            sKeys.put(65, "parentView");
            sKeys.put(66, "primaryColor");
            sKeys.put(67, "privateNameInitials");
            sKeys.put(68, "product");
            sKeys.put(69, "productType");
            sKeys.put(70, "productsCount");
            sKeys.put(71, "retryActionVisible");
            sKeys.put(72, "seasonName");
            sKeys.put(73, "selectedProductsCount");
            sKeys.put(74, "showMemberFamilyRelationship");
            sKeys.put(75, "showMenu");
            sKeys.put(76, "showOption");
            sKeys.put(77, "singleMode");
            sKeys.put(78, "tagType");
            sKeys.put(79, "title");
            sKeys.put(80, "unreadCount");
            sKeys.put(81, "user");
            sKeys.put(82, "viewModel");
        }
    }

    /**
     * Holds the tag-to-resource-id table that getLayoutId reads; it is the inverse of what
     * getDataBinder checks.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * One entry per layout handled by the switch, 23 in all, so the keys match the tag strings
         * tested in getDataBinder one for one.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

        static {
            // Each key is the layout name with a "layout/" prefix and a "_0" suffix, exactly the
            // tag that the matching case in getDataBinder compares against.
            sKeys.put("layout/chat_activity_chat_0", ChatResources.layout.chat_activity_chat);
            sKeys.put("layout/chat_activity_create_chat_0", ChatResources.layout.chat_activity_create_chat);
            sKeys.put("layout/chat_biz_fragment_conversations_list_0", ChatResources.layout.chat_biz_fragment_conversations_list);
            sKeys.put("layout/chat_biz_fragment_group_settings_0", ChatResources.layout.chat_biz_fragment_group_settings);
            sKeys.put("layout/chat_biz_layout_change_nick_name_0", ChatResources.layout.chat_biz_layout_change_nick_name);
            sKeys.put("layout/chat_biz_layout_chat_search_view_0", ChatResources.layout.chat_biz_layout_chat_search_view);
            sKeys.put("layout/chat_biz_layout_option_dialog_0", ChatResources.layout.chat_biz_layout_option_dialog);
            sKeys.put("layout/chat_biz_layout_privacy_policy_0", ChatResources.layout.chat_biz_layout_privacy_policy);
            sKeys.put("layout/chat_biz_layout_private_chat_menu_0", ChatResources.layout.chat_biz_layout_private_chat_menu);
            sKeys.put("layout/chat_biz_list_cell_category_0", ChatResources.layout.chat_biz_list_cell_category);
            sKeys.put("layout/chat_biz_list_cell_chat_room_0", ChatResources.layout.chat_biz_list_cell_chat_room);
            sKeys.put("layout/chat_biz_list_cell_chat_single_0", ChatResources.layout.chat_biz_list_cell_chat_single);
            sKeys.put("layout/chat_biz_list_cell_chat_user_0", ChatResources.layout.chat_biz_list_cell_chat_user);
            sKeys.put("layout/chat_biz_list_cell_inactive_section_header_0", ChatResources.layout.chat_biz_list_cell_inactive_section_header);
            sKeys.put("layout/chat_biz_list_cell_location_0", ChatResources.layout.chat_biz_list_cell_location);
            sKeys.put("layout/chat_biz_list_cell_member_0", ChatResources.layout.chat_biz_list_cell_member);
            sKeys.put("layout/chat_biz_list_cell_member_child_0", ChatResources.layout.chat_biz_list_cell_member_child);
            sKeys.put("layout/chat_biz_list_cell_mention_member_0", ChatResources.layout.chat_biz_list_cell_mention_member);
            sKeys.put("layout/chat_biz_list_cell_search_group_chat_0", ChatResources.layout.chat_biz_list_cell_search_group_chat);
            sKeys.put("layout/chat_biz_list_cell_search_group_title_0", ChatResources.layout.chat_biz_list_cell_search_group_title);
            sKeys.put("layout/chat_biz_list_cell_search_private_user_0", ChatResources.layout.chat_biz_list_cell_search_private_user);
            sKeys.put("layout/chat_biz_list_cell_selected_chat_user_0", ChatResources.layout.chat_biz_list_cell_selected_chat_user);
            sKeys.put("layout/chat_biz_view_create_chat_0", ChatResources.layout.chat_biz_view_create_chat);
        }
    }
}
