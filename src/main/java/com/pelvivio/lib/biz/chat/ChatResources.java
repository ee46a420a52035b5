package com.pelvivio.lib.biz.chat;

/**
 * Holds int constants in seven nested groups (color, dimen, drawable, id, layout, string, style)
 * and nothing else: no methods, no mutable state. The class is final and its only constructor is
 * private, so it can be neither subclassed nor created, and callers reach every value statically,
 * for example ChatResources.color.chat_bg_yellow. No two constants anywhere in the class share a
 * value, so constants from different groups can even sit together as case labels of one switch
 * without a duplicate-label compile error.
 */
public final class ChatResources {
    /**
     * The class is a namespace only, and this private constructor is its one constructor, so
     * outside code cannot make an instance of it.
     */
    private ChatResources() { }

    /**
     * All color values share the upper half 0x7f06 and differ only in the lower half. Here,
     * listing order, name order and value order agree, from black_04 at 0x7f060039 up to
     * text_gray_cc at 0x7f060372.
     */
    public static final class color {
        /**
         * Each field in this class is static final with a literal initializer, which makes it a
         * compile-time constant under Java rules. Code that reads it copies the number into its
         * own compiled form, so a changed value here reaches that code only after it is recompiled
         * as well.
         */
        public static final int black_04 = 0x7f060039;

        public static final int chat_be_aware_card_stroke_color = 0x7f060062;

        public static final int chat_bg_red_unread_message_count = 0x7f060064;

        public static final int chat_bg_yellow = 0x7f060065;

        public static final int chat_biz_bg_day_night_gray = 0x7f060066;

        public static final int chat_biz_bg_green = 0x7f060067;

        public static final int chat_biz_bg_in_come_bubble = 0x7f060068;

        public static final int chat_biz_bg_out_come = 0x7f060069;

        public static final int chat_biz_bg_page_primary = 0x7f06006a;

        public static final int chat_biz_bg_search_view_focused_dark = 0x7f06006b;

        public static final int chat_biz_bg_search_view_not_focused = 0x7f06006c;

        public static final int chat_biz_bg_second_gray = 0x7f06006d;

        public static final int chat_biz_bg_tag_me = 0x7f06006e;

        public static final int chat_biz_bg_third_gray = 0x7f06006f;

        public static final int chat_biz_clickable_disabled_text_color = 0x7f060070;

        public static final int chat_biz_clickable_text_color = 0x7f060071;

        public static final int chat_biz_color_progress = 0x7f060072;

        public static final int chat_biz_conversation_list_progress_color = 0x7f060073;

        public static final int chat_biz_dismiss_text_color = 0x7f060074;

        public static final int chat_biz_edit_text_hint = 0x7f060075;

        public static final int chat_biz_error_message_text_color = 0x7f060076;

        public static final int chat_biz_in_coming_avatar_icon_bg_color = 0x7f060077;

        public static final int chat_biz_in_coming_avatar_icon_text_color = 0x7f060078;

        public static final int chat_biz_input_bg = 0x7f060079;

        public static final int chat_biz_input_container_bg = 0x7f06007a;

        public static final int chat_biz_members_count_tag_bg_color = 0x7f06007b;

        public static final int chat_biz_mention_me_text_color = 0x7f06007c;

        public static final int chat_biz_out_come_text_color = 0x7f06007d;

        public static final int chat_biz_popup_bg = 0x7f06007e;

        public static final int chat_biz_popup_text_color = 0x7f06007f;

        public static final int chat_biz_primary_progress_color = 0x7f060080;

        public static final int chat_biz_purple = 0x7f060081;

        public static final int chat_biz_search_view_conversation_list_avatar_bg = 0x7f060082;

        public static final int chat_biz_search_view_conversation_list_avatar_bg_dismissed = 0x7f060083;

        public static final int chat_biz_search_view_conversation_list_avatar_text_color = 0x7f060084;

        public static final int chat_biz_search_view_conversation_list_avatar_text_color_dismissed = 0x7f060085;

        public static final int chat_biz_search_view_divider_color = 0x7f060086;

        public static final int chat_biz_search_view_icon_color_conversation_list = 0x7f060087;

        public static final int chat_biz_search_view_icon_color_prompt_conversation_list = 0x7f060088;

        public static final int chat_biz_search_view_text_color_conversation_list = 0x7f060089;

        public static final int chat_biz_search_view_text_color_conversation_list_focus = 0x7f06008a;

        public static final int chat_biz_search_view_text_color_prompt_conversation_list = 0x7f06008b;

        public static final int chat_biz_search_view_title_text_color = 0x7f06008c;

        public static final int chat_biz_sensitive_message_bg_color = 0x7f06008d;

        public static final int chat_biz_sensitive_message_stroke_color = 0x7f06008e;

        public static final int chat_biz_sensitive_message_text_color = 0x7f06008f;

        public static final int chat_biz_standard_bg = 0x7f060090;

        public static final int chat_biz_standard_bg_light = 0x7f060091;

        public static final int chat_biz_standard_primary = 0x7f060092;

        public static final int chat_biz_standard_text_primary = 0x7f060093;

        public static final int chat_biz_standard_text_secondary = 0x7f060094;

        public static final int chat_biz_standard_text_tertiary = 0x7f060095;

        public static final int chat_biz_standard_white = 0x7f060096;

        public static final int chat_biz_text_black = 0x7f060097;

        public static final int chat_biz_text_color_prompt = 0x7f060098;

        public static final int chat_biz_text_group_settings_avatar = 0x7f060099;

        public static final int chat_biz_text_primary_d = 0x7f06009a;

        public static final int chat_biz_text_red = 0x7f06009b;

        public static final int chat_biz_text_second_gray = 0x7f06009c;

        public static final int chat_biz_text_secondary_l = 0x7f06009d;

        public static final int chat_biz_text_tertiary = 0x7f06009e;

        public static final int chat_biz_text_white = 0x7f06009f;

        public static final int chat_biz_text_yellow = 0x7f0600a0;

        public static final int chat_biz_title_text_color = 0x7f0600a1;

        public static final int chat_biz_transparent = 0x7f0600a2;

        public static final int chat_biz_unread_count_float_btn_bg = 0x7f0600a3;

        public static final int chat_biz_unread_tag_bg = 0x7f0600a4;

        public static final int chat_biz_unread_tag_text_color = 0x7f0600a5;

        /**
         * chat_biz_white_d and chat_biz_standard_white are separate constants with different
         * values, so code that switches from one name to the other also switches to a different
         * number.
         */
        public static final int chat_biz_white_d = 0x7f0600a6;

        public static final int chat_card_stroke_color_normal_gray = 0x7f0600a7;

        public static final int chat_input_gray = 0x7f0600a8;

        public static final int chat_member_bg_color = 0x7f0600a9;

        public static final int chat_member_name_color = 0x7f0600aa;

        /**
         * The name is spelled chat_metion_me_text_color and must be referenced with that exact
         * spelling. The constant chat_biz_mention_me_text_color is a different field with a
         * different value.
         */
        public static final int chat_metion_me_text_color = 0x7f0600ac;

        public static final int chat_switch_thumb_tint = 0x7f0600ad;

        public static final int chat_switch_track_tint = 0x7f0600ae;

        public static final int chat_text_color_clickable_selector = 0x7f0600af;

        public static final int defaultBlue = 0x7f0600c3;

        public static final int orange_18 = 0x7f060334;

        public static final int text_gray_cc = 0x7f060372;
    }

    /**
     * All dimen values share the upper half 0x7f07, and they rise in the same order as the names.
     */
    public static final class dimen {
        public static final int chat_avatar_size = 0x7f07006d;

        public static final int chat_avatar_size_large = 0x7f07006e;

        public static final int chat_block_button_height = 0x7f07006f;

        /**
         * chat_group_settings_list_bottom and chat_group_settings_list_bottom_zero are two
         * distinct values. Nothing in this class picks between them; that choice rests with the
         * code that reads them.
         */
        public static final int chat_group_settings_list_bottom = 0x7f070070;

        public static final int chat_group_settings_list_bottom_zero = 0x7f070071;

        public static final int chat_max_width_name = 0x7f070073;

        public static final int chat_mention_list_fix_height = 0x7f070074;

        public static final int chat_small_bell_size = 0x7f070075;

        public static final int focus_safe_inset = 0x7f0700d6;

        public static final int options_sheet_item_height = 0x7f070323;

        public static final int options_sheet_item_start_margin = 0x7f070324;

        public static final int options_sheet_item_vertical_padding = 0x7f070325;

        public static final int options_sheet_title_height = 0x7f070326;
    }

    /**
     * All drawable values share the upper half 0x7f08 and rise in listing order. For example,
     * chat_bg_category is 0x7f0800c1 and chat_profile_delete_button_rounded_corner is 0x7f0800f9.
     */
    public static final class drawable {
        public static final int chat_bg_category = 0x7f0800c1;

        public static final int chat_bg_conversation_cell_corner_16 = 0x7f0800c3;

        public static final int chat_bg_conversation_cell_corner_16_top_left_10 = 0x7f0800c4;

        public static final int chat_bg_conversation_cell_corner_16_top_left_10_gray = 0x7f0800c5;

        public static final int chat_bg_conversation_cell_ripple = 0x7f0800c6;

        public static final int chat_bg_conversation_dismissed = 0x7f0800c7;

        public static final int chat_bg_conversation_member_count = 0x7f0800c8;

        public static final int chat_biz_bg_bottom_sheet_dialog = 0x7f0800ca;

        public static final int chat_biz_ic_arrow_right = 0x7f0800cb;

        public static final int chat_biz_ic_back = 0x7f0800cc;

        public static final int chat_biz_ic_search_conversation_list = 0x7f0800cd;

        public static final int chat_biz_ic_user_unknown = 0x7f0800ce;

        public static final int chat_border_gray_2 = 0x7f0800cf;

        public static final int chat_cursor_search_text = 0x7f0800d1;

        public static final int chat_divider_s_tran_height = 0x7f0800d2;

        public static final int chat_divider_s_tran_width = 0x7f0800d3;

        public static final int chat_ic_activity_group = 0x7f0800d5;

        public static final int chat_ic_add_members = 0x7f0800d6;

        public static final int chat_ic_alert_red = 0x7f0800d7;

        public static final int chat_ic_arrow_down_white = 0x7f0800d8;

        public static final int chat_ic_arrow_up = 0x7f0800d9;

        public static final int chat_ic_arrow_up_white = 0x7f0800da;

        public static final int chat_ic_bell_green = 0x7f0800db;

        public static final int chat_ic_bell_off = 0x7f0800dc;

        public static final int chat_ic_bell_off_gray = 0x7f0800dd;

        public static final int chat_ic_bell_red = 0x7f0800de;

        public static final int chat_ic_bell_tran = 0x7f0800df;

        public static final int chat_ic_check = 0x7f0800e0;

        public static final int chat_ic_checked_yellow = 0x7f0800e1;

        public static final int chat_ic_clear_input = 0x7f0800e2;

        public static final int chat_ic_clear_input_conversation_list = 0x7f0800e3;

        public static final int chat_ic_custom_group = 0x7f0800e6;

        public static final int chat_ic_delete_selected = 0x7f0800e7;

        public static final int chat_ic_dismiss = 0x7f0800e8;

        public static final int chat_ic_edit = 0x7f0800e9;

        public static final int chat_ic_email = 0x7f0800ea;

        public static final int chat_ic_group_settings_close = 0x7f0800eb;

        public static final int chat_ic_location_gray = 0x7f0800ed;

        public static final int chat_ic_members = 0x7f0800ee;

        public static final int chat_ic_menu = 0x7f0800ef;

        public static final int chat_ic_message = 0x7f0800f0;

        public static final int chat_ic_no_members = 0x7f0800f1;

        public static final int chat_ic_search_no_network = 0x7f0800f2;

        public static final int chat_ic_search_no_result = 0x7f0800f3;

        public static final int chat_ic_send = 0x7f0800f4;

        /**
         * chat_ic_send, chat_ic_send_selector, chat_ic_send_white_d and chat_ic_send_yellow are
         * four separate values with consecutive low halves, 0xf4 through 0xf7. Replacing one name
         * with another therefore always yields a different number.
         */
        public static final int chat_ic_send_selector = 0x7f0800f5;

        public static final int chat_ic_send_white_d = 0x7f0800f6;

        public static final int chat_ic_send_yellow = 0x7f0800f7;

        public static final int chat_profile_delete_button_rounded_corner = 0x7f0800f9;
    }

    /**
     * All id values share the upper half 0x7f0a. Unlike the other groups, listing order here is
     * not value order, so code must look up an entry by its name and never by its position.
     */
    public static final class id {
        public static final int action_bar = 0x7f0a003e;

        public static final int action_bar_back = 0x7f0a0040;

        public static final int action_bar_menu = 0x7f0a0042;

        public static final int action_bar_title = 0x7f0a0046;

        public static final int avatar = 0x7f0a0082;

        public static final int avatar_layout = 0x7f0a0083;

        public static final int bottom_container = 0x7f0a009b;

        /**
         * bubble is 0x7f0a00de, which is higher than the three entries after it (0x7f0a00b7,
         * 0x7f0a00b9, 0x7f0a00d5). This is the spot where this group's value order breaks.
         */
        public static final int bubble = 0x7f0a00de;

        public static final int btn_close = 0x7f0a00b7;

        public static final int btn_connect = 0x7f0a00b9;

        public static final int btn_reload = 0x7f0a00d5;

        public static final int categories = 0x7f0a00f1;

        public static final int chat_alert = 0x7f0a010e;

        public static final int chat_alert_content = 0x7f0a010f;

        public static final int chat_icon = 0x7f0a0110;

        public static final int chat_mention_member_list = 0x7f0a0111;

        public static final int chat_mention_member_list_container = 0x7f0a0112;

        public static final int children_list = 0x7f0a0117;

        public static final int connection_error_layout = 0x7f0a0135;

        public static final int content = 0x7f0a0139;

        public static final int date_time = 0x7f0a0153;

        /**
         * id.description lives in a different nested class from string.description and holds a
         * different number (0x7f0a015d versus 0x7f140140). The group qualifier therefore decides
         * which value a caller gets.
         */
        public static final int description = 0x7f0a015d;

        public static final int divider = 0x7f0a0178;

        public static final int empty_view = 0x7f0a0195;

        public static final int err_msg = 0x7f0a01a3;

        public static final int failed_button = 0x7f0a01c0;

        public static final int groupDescription = 0x7f0a0200;

        public static final int ic_edit = 0x7f0a0220;

        public static final int ic_messages = 0x7f0a0223;

        public static final int ic_mute = 0x7f0a0224;

        public static final int ic_no_messages = 0x7f0a0225;

        public static final int ic_option = 0x7f0a0226;

        public static final int image_avatar = 0x7f0a0234;

        public static final int input = 0x7f0a0240;

        public static final int layout_change_group_name = 0x7f0a0267;

        /**
         * id.leave (0x7f0a026e) and string.leave (0x7f1403ea) share a simple name but not a value.
         * The same holds as for description: an unqualified or wrongly qualified reference yields
         * the other number.
         */
        public static final int leave = 0x7f0a026e;

        /**
         * list, list_view, search_list_view and children_list are four distinct ids. Matching on
         * one of them will never match another.
         */
        public static final int list = 0x7f0a0282;

        public static final int list_view = 0x7f0a0287;

        public static final int locations = 0x7f0a029a;

        public static final int messageText = 0x7f0a02d2;

        public static final int message_send_failed_prompt_alert = 0x7f0a02d5;

        public static final int message_send_failed_prompt_view = 0x7f0a02d6;

        public static final int messagesList = 0x7f0a02d8;

        public static final int messages_error_layout = 0x7f0a02d9;

        public static final int mute_image_view = 0x7f0a0302;

        public static final int mute_switch = 0x7f0a0303;

        public static final int name_avatar = 0x7f0a0309;

        public static final int name_icon = 0x7f0a030a;

        public static final int name_icon_arrow = 0x7f0a030b;

        public static final int no_messages_layout = 0x7f0a0322;

        public static final int options_sheet_cancel = 0x7f0a0343;

        public static final int options_sheet_content = 0x7f0a0344;

        public static final int outgoing_message_view = 0x7f0a0347;

        public static final int participantsInfo = 0x7f0a0357;

        public static final int private_chat_icon = 0x7f0a0376;

        /**
         * progressBar (0x7f0a037a) and progress_bar (0x7f0a037c) differ only in spelling, yet they
         * are separate constants with separate values. A comparison against one will not match the
         * other.
         */
        public static final int progressBar = 0x7f0a037a;

        public static final int progress_bar = 0x7f0a037c;

        public static final int remove_user = 0x7f0a038f;

        public static final int retry_action = 0x7f0a0396;

        public static final int scroll_content = 0x7f0a03b9;

        public static final int search_container = 0x7f0a03c2;

        public static final int search_layout = 0x7f0a03c6;

        public static final int search_list_view = 0x7f0a03c7;

        public static final int search_view = 0x7f0a03cb;

        public static final int search_view_layout = 0x7f0a03d3;

        public static final int selected_list = 0x7f0a03e4;

        public static final int sending_progress = 0x7f0a03e8;

        public static final int success_icon = 0x7f0a0428;

        public static final int swipe_refresh_layout = 0x7f0a042c;

        public static final int sync_container = 0x7f0a042d;

        public static final int sync_iv = 0x7f0a042e;

        public static final int sync_loading = 0x7f0a042f;

        public static final int sync_tv = 0x7f0a0430;

        /**
         * The five tag_* ids run from 0x7f0a0438 to 0x7f0a043d, with the value 0x7f0a043a unused
         * between tag_anet_instructor and tag_group_owner. Each one is distinct, so each is
         * compared on its own.
         */
        public static final int tag_admin = 0x7f0a0438;

        public static final int tag_anet_instructor = 0x7f0a0439;

        public static final int tag_group_owner = 0x7f0a043b;

        public static final int tag_instructor = 0x7f0a043c;

        public static final int tag_me = 0x7f0a043d;

        public static final int title = 0x7f0a0469;

        public static final int toast_view = 0x7f0a046f;

        public static final int top_bar_layout = 0x7f0a047b;

        public static final int unread_count_layout = 0x7f0a04c3;
    }

    /**
     * All layout values share the upper half 0x7f0d and rise in step with the names, from
     * chat_activity_chat at 0x7f0d004f to chat_biz_view_create_chat at 0x7f0d0068.
     */
    public static final class layout {
        public static final int chat_activity_chat = 0x7f0d004f;

        public static final int chat_activity_create_chat = 0x7f0d0050;

        public static final int chat_biz_fragment_conversations_list = 0x7f0d0051;

        public static final int chat_biz_fragment_group_settings = 0x7f0d0052;

        public static final int chat_biz_group_chat_incipient_header_item = 0x7f0d0053;

        public static final int chat_biz_layout_change_nick_name = 0x7f0d0054;

        public static final int chat_biz_layout_chat_search_view = 0x7f0d0055;

        public static final int chat_biz_layout_option_dialog = 0x7f0d0056;

        public static final int chat_biz_layout_privacy_policy = 0x7f0d0057;

        public static final int chat_biz_layout_private_chat_menu = 0x7f0d0058;

        public static final int chat_biz_list_cell_category = 0x7f0d0059;

        public static final int chat_biz_list_cell_chat_room = 0x7f0d005a;

        public static final int chat_biz_list_cell_chat_single = 0x7f0d005b;

        public static final int chat_biz_list_cell_chat_user = 0x7f0d005c;

        public static final int chat_biz_list_cell_inactive_section_header = 0x7f0d005d;

        public static final int chat_biz_list_cell_location = 0x7f0d005e;

        public static final int chat_biz_list_cell_member = 0x7f0d005f;

        public static final int chat_biz_list_cell_member_child = 0x7f0d0060;

        public static final int chat_biz_list_cell_mention_member = 0x7f0d0061;

        public static final int chat_biz_list_cell_search_group_chat = 0x7f0d0062;

        public static final int chat_biz_list_cell_search_group_title = 0x7f0d0063;

        public static final int chat_biz_list_cell_search_private_user = 0x7f0d0064;

        public static final int chat_biz_list_cell_selected_chat_user = 0x7f0d0065;

        public static final int chat_biz_options_dialog = 0x7f0d0066;

        public static final int chat_biz_outgoing_message_item = 0x7f0d0067;

        public static final int chat_biz_view_create_chat = 0x7f0d0068;
    }

    /**
     * All string values share the upper half 0x7f14. Listing order follows value order except
     * around chat_info, so code should not rely on the position of an entry.
     */
    public static final class string {
        public static final int chat_add_another_member_to_create_chat_group = 0x7f140096;

        public static final int chat_add_member = 0x7f140097;

        public static final int chat_add_members = 0x7f140098;

        /**
         * chat_add_member, chat_add_members and chat_add_members_format are three distinct values,
         * 0x97, 0x98 and 0x99 in the lower half. A caller must pick the exact name it needs.
         */
        public static final int chat_add_members_format = 0x7f140099;

        public static final int chat_admin = 0x7f14009a;

        public static final int chat_all = 0x7f14009b;

        public static final int chat_all_member_synced_successfully = 0x7f14009c;

        public static final int chat_are_you_sure_to_create_chat_room_format = 0x7f14009d;

        public static final int chat_back = 0x7f14009e;

        public static final int chat_biz_admin = 0x7f14009f;

        public static final int chat_biz_cancel = 0x7f1400a0;

        public static final int chat_biz_group_created = 0x7f1400a1;

        public static final int chat_biz_group_exists = 0x7f1400a2;

        public static final int chat_biz_me = 0x7f1400a3;

        public static final int chat_biz_new = 0x7f1400a4;

        public static final int chat_biz_next = 0x7f1400a5;

        public static final int chat_biz_retry = 0x7f1400a6;

        public static final int chat_biz_save = 0x7f1400a7;

        public static final int chat_biz_set_group_name = 0x7f1400a8;

        public static final int chat_biz_start_a_chat = 0x7f1400a9;

        public static final int chat_biz_start_a_chat_format = 0x7f1400aa;

        public static final int chat_block_user = 0x7f1400ab;

        public static final int chat_chat_server_disconnected_please_click = 0x7f1400ac;

        public static final int chat_click_to_try_again = 0x7f1400ad;

        public static final int chat_collapsed = 0x7f1400ae;

        public static final int chat_connect = 0x7f1400af;

        public static final int chat_connecting = 0x7f1400b0;

        public static final int chat_count_max = 0x7f1400b1;

        public static final int chat_create = 0x7f1400b2;

        public static final int chat_creating_chat_group = 0x7f1400b3;

        public static final int chat_dismiss = 0x7f1400b4;

        public static final int chat_dismiss_this_chat_group = 0x7f1400b5;

        public static final int chat_dismissed = 0x7f1400b6;

        public static final int chat_expanded = 0x7f1400b7;

        public static final int chat_facility = 0x7f1400b8;

        public static final int chat_force_logout_dialog_message = 0x7f1400b9;

        public static final int chat_force_logout_dialog_title = 0x7f1400ba;

        public static final int chat_group_chat = 0x7f1400bb;

        public static final int chat_group_name = 0x7f1400bc;

        /**
         * chat_info is 0x7f1400be yet is listed before chat_group_owner at 0x7f1400bd. Sorting
         * these fields by value would swap the two.
         */
        public static final int chat_info = 0x7f1400be;

        public static final int chat_group_owner = 0x7f1400bd;

        public static final int chat_instructor = 0x7f1400bf;

        public static final int chat_load_message_please_wait = 0x7f1400c0;

        public static final int chat_loading = 0x7f1400c1;

        public static final int chat_me = 0x7f1400c2;

        public static final int chat_member_options_format = 0x7f1400c3;

        public static final int chat_mention_me = 0x7f1400c4;

        public static final int chat_mute_chat = 0x7f1400c5;

        public static final int chat_no_match_results = 0x7f1400c6;

        public static final int chat_no_members = 0x7f1400c7;

        public static final int chat_no_messages = 0x7f1400c8;

        public static final int chat_no_permission_to_chat = 0x7f1400c9;

        public static final int chat_no_permission_to_chat_room = 0x7f1400ca;

        public static final int chat_opps_something_wrong = 0x7f1400cb;

        public static final int chat_people = 0x7f1400cc;

        public static final int chat_please_be_aware_that_any = 0x7f1400cd;

        public static final int chat_please_wait = 0x7f1400ce;

        public static final int chat_privacy_notice = 0x7f1400cf;

        /**
         * chat_privacy_notice_content and chat_privacy_notice_content_no_link are adjacent but
         * separate values (0xd0 and 0xd1). Code chooses between them by name; nothing here links
         * one to the other.
         */
        public static final int chat_privacy_notice_content = 0x7f1400d0;

        public static final int chat_privacy_notice_content_no_link = 0x7f1400d1;

        public static final int chat_privacy_policy = 0x7f1400d2;

        public static final int chat_reconnecting = 0x7f1400d3;

        public static final int chat_room_exists = 0x7f1400d4;

        public static final int chat_search = 0x7f1400d5;

        public static final int chat_search_chat = 0x7f1400d6;

        public static final int chat_search_member_name_format = 0x7f1400d7;

        public static final int chat_set_your_alias_in_group = 0x7f1400d9;

        public static final int chat_sync_members = 0x7f1400da;

        public static final int chat_syncing = 0x7f1400db;

        public static final int chat_the_following_participants_are_not = 0x7f1400dc;

        public static final int chat_the_group_has_been_dismissed = 0x7f1400dd;

        public static final int chat_to_connect_to_messages_on = 0x7f1400de;

        public static final int chat_today = 0x7f1400df;

        public static final int chat_type_message_here_dots = 0x7f1400e0;

        public static final int chat_unblock_user = 0x7f1400e1;

        public static final int chat_unread_count = 0x7f1400e2;

        public static final int chat_updated_successfully = 0x7f1400e3;

        public static final int chat_user_blocked = 0x7f1400e4;

        public static final int chat_user_unblocked = 0x7f1400e5;

        /**
         * chat_wcag_please_be_aware_that_any and chat_please_be_aware_that_any are different
         * constants with different values, 0xe6 versus 0xcd in the lower half.
         */
        public static final int chat_wcag_please_be_aware_that_any = 0x7f1400e6;

        public static final int chat_yesterday = 0x7f1400e7;

        public static final int chat_you_are_blocked_from_this_group_chat_and_cannot_send_or_receive_messages = 0x7f1400e8;

        public static final int chat_you_are_disconnected_from_messages = 0x7f1400e9;

        public static final int chat_you_can_be_connected_to = 0x7f1400ea;

        public static final int chat_you_ve_been_blocked_from_this_chat_please_contact_an_instructor_to_unblock = 0x7f1400eb;

        public static final int copy = 0x7f14013c;

        public static final int description = 0x7f140140;

        public static final int leave = 0x7f1403ea;

        public static final int leave_group_confirm_message = 0x7f1403eb;

        public static final int leave_group_confirm_title = 0x7f1403ec;

        /**
         * The entries from message_options_title onward (0x7f140445 to 0x7f140447) sit well above
         * the chat_* block, which ends at 0x7f1400eb. Every string value still stays within the
         * 0x7f14 upper half.
         */
        public static final int message_options_title = 0x7f140445;

        /**
         * message_send_failed_1 and message_send_failed_2 are consecutive values, 0x7f140446 and
         * 0x7f140447. They are distinct constants rather than one value used twice.
         */
        public static final int message_send_failed_1 = 0x7f140446;

        public static final int message_send_failed_2 = 0x7f140447;
    }

    /**
     * All style values share the upper half 0x7f15. The first eight run consecutively from Chat at
     * 0x7f15013f, and chat_member_role_tag_style sits apart at 0x7f15048f.
     */
    public static final class style {
        public static final int Chat = 0x7f15013f;

        public static final int Chat_OutlinedButton = 0x7f150140;

        public static final int Chat_ProgressBar = 0x7f150141;

        public static final int Chat_SearchView = 0x7f150142;

        /**
         * The field is spelled Chat_SearchView_ConversdationList, and references must use exactly
         * that spelling. It holds a different value from Chat_SearchView, 0x7f150143 versus
         * 0x7f150142.
         */
        public static final int Chat_SearchView_ConversdationList = 0x7f150143;

        public static final int Chat_Switch = 0x7f150144;

        public static final int Chat_Tag = 0x7f150145;

        public static final int Chat_TopCornersCardShape = 0x7f150146;

        /**
         * chat_member_role_tag_style and Chat_Tag are different constants: 0x7f15048f versus
         * 0x7f150145.
         */
        public static final int chat_member_role_tag_style = 0x7f15048f;
    }

}
