/*
 * Maps each resource the registration code names to this module's R constant. The nested classes
 * group them the way R does, so callers write ResourceIds.layout.x, ResourceIds.string.x or
 * ResourceIds.color.x where they would write R.layout.x and so on. View ids are the one exception:
 * they sit in IdResources rather than in a class named id. The class holds no state and no logic,
 * only static final int fields.
 */
package anc.feature.registration;

/**
 * The resource ids of the registration module under the names its code uses (an alias of R: every
 * value is the R constant of the same name). Other modules that name their resources through this
 * class add their lines here.
 */
public final class ResourceIds {
    /**
     * Other code cannot create an instance; callers use only the nested classes' static fields,
     * for example ResourceIds.layout.registration_fee_item.
     */
    private ResourceIds() {
    }

    /**
     * Field names copy their R.layout names exactly, spelling included. Renaming a layout file
     * breaks the right-hand reference here until it is updated, and the left-hand name follows so
     * the two stay the same.
     */
    public static final class layout {
        public static final int registration_activity_cancel_reservation = R.layout.registration_activity_cancel_reservation;
        public static final int registration_activity_registration_merchandise = R.layout.registration_activity_registration_merchandise;
        public static final int registration_activity_waitlist_cards = R.layout.registration_activity_waitlist_cards;
        public static final int registration_cancel_reservation_fee_list_vew = R.layout.registration_cancel_reservation_fee_list_vew;
        public static final int registration_fee_dash = R.layout.registration_fee_dash;
        public static final int registration_fee_item = R.layout.registration_fee_item;
        public static final int registration_filter_title_view = R.layout.registration_filter_title_view;
        public static final int registration_fragment_check_in_list = R.layout.registration_fragment_check_in_list;
        public static final int registration_fragment_detail = R.layout.registration_fragment_detail;
        public static final int registration_fragment_multi_select_family_member = R.layout.registration_fragment_multi_select_family_member;
        public static final int registration_fragment_pci = R.layout.registration_fragment_pci;
        public static final int registration_header_view = R.layout.registration_header_view;
        public static final int registration_item_loading = R.layout.registration_item_loading;
        public static final int registration_list_item = R.layout.registration_list_item;
        public static final int registration_list_item_bottom_button = R.layout.registration_list_item_bottom_button;
        public static final int registration_list_item_challenge = R.layout.registration_list_item_challenge;
        public static final int registration_list_item_check_in = R.layout.registration_list_item_check_in;
        public static final int registration_list_item_merchandise = R.layout.registration_list_item_merchandise;
        public static final int registration_list_item_section_header = R.layout.registration_list_item_section_header;
        public static final int registration_list_view = R.layout.registration_list_view;
        public static final int registration_multi_select_family_member_list_item = R.layout.registration_multi_select_family_member_list_item;
        public static final int registration_registration_session_options_activity = R.layout.registration_registration_session_options_activity;
        public static final int registration_session_option_item = R.layout.registration_session_option_item;
        public static final int registration_waitlist_card_item = R.layout.registration_waitlist_card_item;
        public static final int registration_waitlist_invitation_item = R.layout.registration_waitlist_invitation_item;
        /**
         * This ends the layout aliases; a new layout used by registration code goes in this block,
         * with the same name on both sides.
         */
        public static final int registration_waitlist_invitation_list_view = R.layout.registration_waitlist_invitation_list_view;
    }

    /**
     * View ids live here under IdResources, not under a class named id as in R, so callers write
     * ResourceIds.IdResources.x. The names mix camelCase and snake_case because each one copies
     * its R.id name exactly.
     */
    public static final class IdResources {
        /**
         * registrationFilterTitleView is a view id; the layout with the same stem is
         * registration_filter_title_view in the layout class.
         */
        public static final int registrationFilterTitleView = R.id.registrationFilterTitleView;
        public static final int member_list_view = R.id.member_list_view;
        public static final int title_layout = R.id.title_layout;
        public static final int total_due = R.id.total_due;
        public static final int divider = R.id.divider;
        public static final int payment_view_container = R.id.payment_view_container;
        public static final int registrationsList = R.id.registrationsList;
        public static final int progressBar = R.id.progressBar;
        public static final int time_layout = R.id.time_layout;
        public static final int online_event_view = R.id.online_event_view;
        public static final int check_in_container = R.id.check_in_container;
        public static final int gps_progress_bar = R.id.gps_progress_bar;
        public static final int v_detail = R.id.v_detail;
    }

    /**
     * These are string resource ids, passed to Context.getString or Resources.getString to get the
     * text for the current locale.
     */
    public static final class string {
        /**
         * This entry and the next differ only by activities versus activity in their names, and
         * they alias two separate R.string resources.
         */
        public static final int registration_activities_below_you_can_try_again_on_schedule_list = R.string.registration_activities_below_you_can_try_again_on_schedule_list;
        public static final int registration_activity_below_you_can_try_again_on_schedule_list = R.string.registration_activity_below_you_can_try_again_on_schedule_list;
        public static final int registration_cancel_enrollment = R.string.registration_cancel_enrollment;
        public static final int registration_check_in = R.string.registration_check_in;
        public static final int registration_check_in_is_open_now = R.string.registration_check_in_is_open_now;
        public static final int registration_check_in_successfully = R.string.registration_check_in_successfully;
        public static final int registration_check_in_will_be_available_at_the_location = R.string.registration_check_in_will_be_available_at_the_location;
        public static final int registration_check_out = R.string.registration_check_out;
        public static final int registration_checked_in = R.string.registration_checked_in;
        public static final int registration_confirm = R.string.registration_confirm;
        public static final int registration_not_now = R.string.registration_not_now;
        public static final int registration_pay = R.string.registration_pay;
        public static final int registration_submit = R.string.registration_submit;
        public static final int registration_unable_to_check_into_the = R.string.registration_unable_to_check_into_the;
        /**
         * From here to the end of this class the names carry theme_, network_error_ or common_
         * prefixes rather than registration_. They are still read through this module's R, so each
         * one must resolve there for this file to compile.
         */
        public static final int theme_cancel = R.string.theme_cancel;
        public static final int theme_ok = R.string.theme_ok;
        public static final int theme_reload = R.string.theme_reload;
        public static final int network_error_no_connection_msg = R.string.network_error_no_connection_msg;
        public static final int common_oops_an_error_has_occurred_please_try_again_later = R.string.common_oops_an_error_has_occurred_please_try_again_later;
    }

    /**
     * These are colour resource ids, not colour values; callers resolve them, for example through
     * ContextCompat.getColor, before using them as ARGB ints.
     */
    public static final class color {
        public static final int text_gray_8a = R.color.text_gray_8a;
        public static final int white = R.color.white;
        public static final int text_black = R.color.text_black;
        public static final int text_white = R.color.text_white;
        public static final int icon_disabled = R.color.icon_disabled;
    }
}
