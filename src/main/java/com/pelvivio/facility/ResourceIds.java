package com.pelvivio.facility;

/** The facility module's resource ids, under the name its mapper uses (the ids of R). */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class layout {
        public static final int facility_activity_equipment_list = R.layout.facility_activity_equipment_list;
        public static final int facility_activity_facility_detail = R.layout.facility_activity_facility_detail;
        public static final int facility_activity_favor_facility = R.layout.facility_activity_favor_facility;
        public static final int facility_activity_read_more = R.layout.facility_activity_read_more;
        public static final int facility_activity_reservation_group = R.layout.facility_activity_reservation_group;
        public static final int facility_activity_reserve_done = R.layout.facility_activity_reserve_done;
        public static final int facility_activity_time_selection = R.layout.facility_activity_time_selection;
        public static final int facility_duration_wheel = R.layout.facility_duration_wheel;
        public static final int facility_equipment_type_list_fragment = R.layout.facility_equipment_type_list_fragment;
        public static final int facility_favor_facility_action_bar = R.layout.facility_favor_facility_action_bar;
        public static final int facility_favor_facility_empty = R.layout.facility_favor_facility_empty;
        public static final int facility_favor_facility_list_item = R.layout.facility_favor_facility_list_item;
        public static final int facility_fragment_container = R.layout.facility_fragment_container;
        public static final int facility_fragment_facilities = R.layout.facility_fragment_facilities;
        public static final int facility_hour_wheel = R.layout.facility_hour_wheel;
        public static final int facility_layout_item_fee_details = R.layout.facility_layout_item_fee_details;
        public static final int facility_layout_item_participant = R.layout.facility_layout_item_participant;
        public static final int facility_layout_item_transaction = R.layout.facility_layout_item_transaction;
        public static final int facility_list = R.layout.facility_list;
        public static final int facility_list_cell_equipment = R.layout.facility_list_cell_equipment;
        public static final int facility_list_cell_equipment_type = R.layout.facility_list_cell_equipment_type;
        public static final int facility_list_cell_facility = R.layout.facility_list_cell_facility;
        public static final int facility_list_cell_reservation_group_grid_item = R.layout.facility_list_cell_reservation_group_grid_item;
        public static final int facility_list_cell_reservation_group_item = R.layout.facility_list_cell_reservation_group_item;
        public static final int facility_list_fragment = R.layout.facility_list_fragment;
        public static final int facility_list_item = R.layout.facility_list_item;
        public static final int facility_list_item_open_item = R.layout.facility_list_item_open_item;
        public static final int facility_quantity_wheel = R.layout.facility_quantity_wheel;
        public static final int facility_schedule_list_loading_view = R.layout.facility_schedule_list_loading_view;
        public static final int facility_select_org_card_loading_item = R.layout.facility_select_org_card_loading_item;
        public static final int facility_view_reservation_group = R.layout.facility_view_reservation_group;
    }
}
