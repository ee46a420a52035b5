/*
 * Re-exports the module's resource identifiers held in the class R, which is referenced
 * unqualified and so lives in this same package, under a holder that cannot be instantiated. The
 * nested classes color, dimen, drawable, id, layout, string and style match R's inner class names,
 * so ResourceIds.drawable.product_ic_search reads just like R.drawable.product_ic_search. Each
 * field takes its value by reading the same-named field of R when its nested class is initialized;
 * nothing is looked up, converted or cached beyond that. A new entry compiles only if R has a
 * field with that exact name in the matching inner class.
 */
package com.pelvivio.lib.product.core;

/**
 * Resource identifiers of the product module.
 */
public final class ResourceIds {
    /**
     * Nothing in the shown code calls this constructor, so the unused warning is suppressed; being
     * private, it also stops other classes from creating a ResourceIds.
     */
    @SuppressWarnings("unused")
    private ResourceIds() {
        // Prevent creating instance of this class
    }

    /**
     * Color resource ids. As with every nested class here, the JVM initializes it on first use,
     * independently of its siblings, so reading a color id does not initialize dimen or drawable.
     */
    public static final class color {
        /**
         * Whether this field is a compile-time constant depends on R. If
         * R.color.product_bg_category_group is a constant, javac inlines it here, and the field
         * can serve as a switch label or annotation argument. If not, it is an ordinary static
         * read at class initialization, and those uses will not compile.
         */
        public static final int product_bg_category_group = R.color.product_bg_category_group;
        public static final int product_bg_filter_gradient = R.color.product_bg_filter_gradient;
        public static final int product_bg_search_view = R.color.product_bg_search_view;
        public static final int product_gray = R.color.product_gray;
        public static final int product_gray_light = R.color.product_gray_light;
        public static final int product_green = R.color.product_green;
        public static final int product_red = R.color.product_red;
        public static final int product_search_icon_color = R.color.product_search_icon_color;
        public static final int product_search_text_color = R.color.product_search_text_color;
        public static final int product_text_black = R.color.product_text_black;
        public static final int product_text_tertiary = R.color.product_text_tertiary;
        public static final int product_transparent = R.color.product_transparent;
        /**
         * Each name is copied verbatim from R, lower case with underscores, and the same name is
         * used on both sides of the assignment. Renaming only the left side breaks nothing at
         * compile time but desynchronizes the mirror.
         */
        public static final int product_white = R.color.product_white;
    }

    /**
     * Dimension resource ids. Like the others, these are int identifiers, not pixel sizes; a
     * caller must still resolve them through Android resources to get a measured value.
     */
    public static final class dimen {
        /**
         * The only entry in this class without the product_ prefix; it is copied as it stands from
         * R.dimen.
         */
        public static final int focus_safe_inset = R.dimen.focus_safe_inset;
        public static final int product_ic_padding = R.dimen.product_ic_padding;
        public static final int product_inner_circle_size_checked = R.dimen.product_inner_circle_size_checked;
        public static final int product_inner_circle_size_unchecked = R.dimen.product_inner_circle_size_unchecked;
        public static final int product_out_circle_size = R.dimen.product_out_circle_size;
        public static final int product_radio_btn_size = R.dimen.product_radio_btn_size;
        /**
         * Last dimension entry. Entries in every nested class are kept in alphabetical order of
         * the R field name, which makes a duplicate or a missing copy easy to spot.
         */
        public static final int product_select_activity_chip_margin = R.dimen.product_select_activity_chip_margin;
    }

    /**
     * Drawable resource ids. A name can repeat across nested classes without clashing, because
     * each class has its own namespace.
     */
    public static final class drawable {
        /**
         * Fields here only forward R.drawable values. No validation occurs, so the id is whatever
         * R reports, even if the underlying resource is replaced.
         */
        public static final int product_bg_accent_corner_16 = R.drawable.product_bg_accent_corner_16;
        public static final int product_bg_accent_gray = R.drawable.product_bg_accent_gray;
        public static final int product_bg_black_tran_12 = R.drawable.product_bg_black_tran_12;
        public static final int product_bg_gradient_filter_bottom = R.drawable.product_bg_gradient_filter_bottom;
        public static final int product_bg_gray_light_corner_8 = R.drawable.product_bg_gray_light_corner_8;
        public static final int product_bg_green_corner_8 = R.drawable.product_bg_green_corner_8;
        public static final int product_bg_product_tag_gray = R.drawable.product_bg_product_tag_gray;
        /**
         * Same field name as color.product_bg_search_view, yet a separate resource: this one reads
         * R.drawable, the other reads R.color. Their values need not be equal, so callers must
         * pick the nested class that matches the API they pass the id to.
         */
        public static final int product_bg_search_view = R.drawable.product_bg_search_view;
        public static final int product_bkg_filter = R.drawable.product_bkg_filter;
        public static final int product_bkg_filter_item = R.drawable.product_bkg_filter_item;
        public static final int product_bkg_search_text = R.drawable.product_bkg_search_text;
        public static final int product_checkbox_checked = R.drawable.product_checkbox_checked;
        public static final int product_checkbox_unchecked = R.drawable.product_checkbox_unchecked;
        public static final int product_chip_ic_remove_white = R.drawable.product_chip_ic_remove_white;
        public static final int product_cursor_search_text = R.drawable.product_cursor_search_text;
        public static final int product_divider_height_10_tran = R.drawable.product_divider_height_10_tran;
        public static final int product_divider_height_16 = R.drawable.product_divider_height_16;
        public static final int product_divider_s_tran_height = R.drawable.product_divider_s_tran_height;
        public static final int product_divider_s_tran_width = R.drawable.product_divider_s_tran_width;
        public static final int product_divider_width_10_tran = R.drawable.product_divider_width_10_tran;
        public static final int product_filter_ic_apply = R.drawable.product_filter_ic_apply;
        public static final int product_filter_ic_cancel = R.drawable.product_filter_ic_cancel;
        public static final int product_filter_ic_reset = R.drawable.product_filter_ic_reset;
        public static final int product_filter_shadow = R.drawable.product_filter_shadow;
        public static final int product_ic_activity = R.drawable.product_ic_activity;
        public static final int product_ic_arrow_down = R.drawable.product_ic_arrow_down;
        public static final int product_ic_arrow_right = R.drawable.product_ic_arrow_right;
        public static final int product_ic_arrow_up = R.drawable.product_ic_arrow_up;
        public static final int product_ic_circle_arrow = R.drawable.product_ic_circle_arrow;
        public static final int product_ic_close = R.drawable.product_ic_close;
        public static final int product_ic_filter = R.drawable.product_ic_filter;
        public static final int product_ic_filter_disabled = R.drawable.product_ic_filter_disabled;
        public static final int product_ic_search = R.drawable.product_ic_search;
        public static final int product_ic_tag_category = R.drawable.product_ic_tag_category;
        public static final int product_ic_tag_center = R.drawable.product_ic_tag_center;
        public static final int product_ic_tag_clock = R.drawable.product_ic_tag_clock;
        public static final int product_ic_tag_closed = R.drawable.product_ic_tag_closed;
        public static final int product_ic_tag_group = R.drawable.product_ic_tag_group;
        public static final int product_ic_tag_individual = R.drawable.product_ic_tag_individual;
        public static final int product_ic_tag_info = R.drawable.product_ic_tag_info;
        public static final int product_ic_tag_location = R.drawable.product_ic_tag_location;
        public static final int product_ic_tag_open = R.drawable.product_ic_tag_open;
        public static final int product_ic_tag_site = R.drawable.product_ic_tag_site;
        public static final int product_item_checked = R.drawable.product_item_checked;
        public static final int product_item_uncheck = R.drawable.product_item_uncheck;
        public static final int product_radiobutton_checked = R.drawable.product_radiobutton_checked;
        public static final int product_radiobutton_unchecked = R.drawable.product_radiobutton_unchecked;
        public static final int product_ripple_circle = R.drawable.product_ripple_circle;
        public static final int product_ripple_corner_12 = R.drawable.product_ripple_corner_12;
        public static final int product_ripple_corner_l = R.drawable.product_ripple_corner_l;
        public static final int product_ripple_corner_s = R.drawable.product_ripple_corner_s;
        public static final int product_selector_checkbox = R.drawable.product_selector_checkbox;
        public static final int product_selector_filter = R.drawable.product_selector_filter;
        /**
         * Last drawable entry. Adding a drawable here without the matching R.drawable field fails
         * to compile, which is the only consistency check between the two.
         */
        public static final int product_selector_radiobutton = R.drawable.product_selector_radiobutton;
    }

    /**
     * View id resource ids, used to find views inside inflated layouts. Unlike the other classes,
     * names here do not carry a product_ prefix, because they follow R.id names exactly.
     */
    public static final class id {
        public static final int activities_recycler_view = R.id.activities_recycler_view;
        public static final int assignment_name = R.id.assignment_name;
        public static final int btn_apply = R.id.btn_apply;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_select_activities = R.id.btn_select_activities;
        public static final int buttons = R.id.buttons;
        public static final int categories_and_locations = R.id.categories_and_locations;
        public static final int category_filter = R.id.category_filter;
        public static final int category_list = R.id.category_list;
        public static final int center_filter = R.id.center_filter;
        public static final int checkbox = R.id.checkbox;
        /**
         * Camel-case name kept exactly as R has it; the holder never normalizes spelling.
         */
        public static final int chipGroup = R.id.chipGroup;
        public static final int container = R.id.container;
        public static final int edit_query = R.id.edit_query;
        public static final int expanded_image_view = R.id.expanded_image_view;
        public static final int filter_all_categories = R.id.filter_all_categories;
        public static final int filter_all_locations = R.id.filter_all_locations;
        public static final int filter_all_status = R.id.filter_all_status;
        public static final int filter_category = R.id.filter_category;
        public static final int filter_location = R.id.filter_location;
        public static final int filter_status = R.id.filter_status;
        public static final int item_filter_category = R.id.item_filter_category;
        public static final int item_filter_location = R.id.item_filter_location;
        public static final int item_filter_status = R.id.item_filter_status;
        public static final int list_view = R.id.list_view;
        public static final int loading = R.id.loading;
        public static final int loading_layout = R.id.loading_layout;
        public static final int message = R.id.message;
        public static final int name = R.id.name;
        public static final int no_data_found = R.id.no_data_found;
        public static final int product_list = R.id.product_list;
        public static final int product_name = R.id.product_name;
        /**
         * progressBar and progress_bar, the next entry, are two distinct R.id fields with possibly
         * different values. Merging them would change which view a lookup finds.
         */
        public static final int progressBar = R.id.progressBar;
        /**
         * Separate from progressBar above; both must stay as long as R defines both.
         */
        public static final int progress_bar = R.id.progress_bar;
        public static final int remove = R.id.remove;
        public static final int retry_action = R.id.retry_action;
        public static final int retry_layout = R.id.retry_layout;
        public static final int search_bar = R.id.search_bar;
        public static final int search_filter = R.id.search_filter;
        public static final int search_view = R.id.search_view;
        public static final int season_name = R.id.season_name;
        public static final int site_filter = R.id.site_filter;
        public static final int status_filter = R.id.status_filter;
        public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
        public static final int text = R.id.text;
        public static final int title = R.id.title;
        public static final int title_bar = R.id.title_bar;
        public static final int total = R.id.total;
        /**
         * Last view id. Because a view id need not be unique across layouts, this value alone does
         * not identify a single view; the layout it is looked up in decides that.
         */
        public static final int type_filter = R.id.type_filter;
    }

    /**
     * Layout resource ids, typically passed to an inflater. Each value is the id of a layout
     * resource, not a View.
     */
    public static final class layout {
        /**
         * The repeated word in the name is copied from R.layout as is; the field name must match
         * R's exactly or compilation fails.
         */
        public static final int product_activity_activity_product_list = R.layout.product_activity_activity_product_list;
        public static final int product_activity_group_product_list = R.layout.product_activity_group_product_list;
        public static final int product_activity_product_list = R.layout.product_activity_product_list;
        public static final int product_check_filter_item = R.layout.product_check_filter_item;
        public static final int product_chip_selected_activity = R.layout.product_chip_selected_activity;
        public static final int product_filter_checkbox = R.layout.product_filter_checkbox;
        public static final int product_fragment_bottom_sheet_dialog_set_filter = R.layout.product_fragment_bottom_sheet_dialog_set_filter;
        public static final int product_fragment_category_filter_list = R.layout.product_fragment_category_filter_list;
        public static final int product_fragment_group_assignment_list = R.layout.product_fragment_group_assignment_list;
        public static final int product_fragment_group_list = R.layout.product_fragment_group_list;
        public static final int product_fragment_group_season_list = R.layout.product_fragment_group_season_list;
        public static final int product_fragment_select = R.layout.product_fragment_select;
        public static final int product_item_loading = R.layout.product_item_loading;
        public static final int product_item_row_information = R.layout.product_item_row_information;
        public static final int product_layout_category_filter_group_view = R.layout.product_layout_category_filter_group_view;
        public static final int product_list_cell_activity = R.layout.product_list_cell_activity;
        public static final int product_list_cell_group = R.layout.product_list_cell_group;
        public static final int product_list_cell_group_assignment = R.layout.product_list_cell_group_assignment;
        public static final int product_list_cell_group_season = R.layout.product_list_cell_group_season;
        public static final int product_list_cell_product = R.layout.product_list_cell_product;
        public static final int product_list_cell_product_category = R.layout.product_list_cell_product_category;
        public static final int product_list_cell_product_tag = R.layout.product_list_cell_product_tag;
        /**
         * Last layout entry. As elsewhere, the order here is alphabetical and has no effect at
         * runtime.
         */
        public static final int product_radio_filter_item = R.layout.product_radio_filter_item;
    }

    /**
     * String resource ids. Resolving one to text requires a Context or Resources instance; the
     * field is only the int key.
     */
    public static final class string {
        public static final int product_all_categories = R.string.product_all_categories;
        public static final int product_all_centers = R.string.product_all_centers;
        public static final int product_all_locations = R.string.product_all_locations;
        public static final int product_all_sites = R.string.product_all_sites;
        public static final int product_all_status = R.string.product_all_status;
        public static final int product_all_types = R.string.product_all_types;
        public static final int product_apply = R.string.product_apply;
        public static final int product_cancel = R.string.product_cancel;
        /**
         * Names ending in _x are copied unchanged. Whether a string takes format arguments is
         * decided by the string resource itself, not by this holder.
         */
        public static final int product_canceled_as_of_x = R.string.product_canceled_as_of_x;
        public static final int product_center = R.string.product_center;
        public static final int product_closed = R.string.product_closed;
        public static final int product_collapsed = R.string.product_collapsed;
        public static final int product_completed = R.string.product_completed;
        /**
         * Same rule as above: this field only forwards R.string.product_current_selection_x and
         * adds no formatting.
         */
        public static final int product_current_selection_x = R.string.product_current_selection_x;
        public static final int product_err_load = R.string.product_err_load;
        public static final int product_expanded = R.string.product_expanded;
        public static final int product_on_going = R.string.product_on_going;
        public static final int product_open = R.string.product_open;
        public static final int product_reset = R.string.product_reset;
        public static final int product_retry = R.string.product_retry;
        public static final int product_select_activities = R.string.product_select_activities;
        public static final int product_select_all = R.string.product_select_all;
        public static final int product_select_an_activity = R.string.product_select_an_activity;
        public static final int product_select_assignment = R.string.product_select_assignment;
        public static final int product_select_groups = R.string.product_select_groups;
        public static final int product_select_memberships = R.string.product_select_memberships;
        public static final int product_select_season = R.string.product_select_season;
        public static final int product_site = R.string.product_site;
        public static final int product_status = R.string.product_status;
        public static final int product_type = R.string.product_type;
        /**
         * From here the prefix changes from product_ to products_. Both forms are kept exactly as
         * R names them, so a search for either prefix alone misses half the strings.
         */
        public static final int products_categories_load_error = R.string.products_categories_load_error;
        public static final int products_err_load_memberships = R.string.products_err_load_memberships;
        public static final int products_err_pre_load = R.string.products_err_pre_load;
        public static final int products_filter_category = R.string.products_filter_category;
        public static final int products_filter_filter = R.string.products_filter_filter;
        public static final int products_filter_location = R.string.products_filter_location;
        public static final int products_no_data_found = R.string.products_no_data_found;
        public static final int products_search_by_membership_name = R.string.products_search_by_membership_name;
        public static final int products_search_hint = R.string.products_search_hint;
        /**
         * Last string entry. Adding a string requires the resource to exist first so that R.string
         * has the field.
         */
        public static final int products_select_activities_count_format = R.string.products_select_activities_count_format;
    }

    /**
     * Style resource ids, passed where a style or theme id is expected. Names here mix capitalized
     * and lower-case forms because each is copied from R.style unchanged.
     */
    public static final class style {
        /**
         * Like every field in this holder, this id is an int key; applying the style is left to
         * the caller.
         */
        public static final int CheckboxStyle = R.style.CheckboxStyle;
        public static final int Product = R.style.Product;
        /**
         * Mirrors R.style.Product_SearchView, including the underscore and capitals, since the
         * field name must equal R's.
         */
        public static final int Product_SearchView = R.style.Product_SearchView;
        public static final int RadioButtonStyle = R.style.RadioButtonStyle;
        public static final int TextButtonOutlet = R.style.TextButtonOutlet;
        public static final int YellowImageText = R.style.YellowImageText;
        /**
         * Last style entry and last field of the holder. Any new nested resource type needs a new
         * static final class named after R's inner class, so the ResourceIds.type.name access
         * pattern stays uniform.
         */
        public static final int product_selected_option = R.style.product_selected_option;
    }
}
