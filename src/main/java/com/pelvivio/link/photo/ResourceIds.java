/*
 * Exposes this module's layout, string and view-id resources as plain int constants, each copied
 * from the matching R field and grouped into nested classes named like R's own. Code that reads
 * these names gets the same values as R.
 */
package com.pelvivio.link.photo;

/**
 * The photo module's resource ids under the names its bindings use (R's, with the ids in
 * IdResources).
 */
public final class ResourceIds {
    /**
     * Holds only constants, so the private constructor keeps it from being instantiated.
     */
    private ResourceIds() {
    }

    public static final class IdResources {
        /**
         * IdResources takes the place of R's id class; the layout and string classes below use R's
         * lower-case names.
         */
        public static final int btn_back = R.id.btn_back;
        public static final int photo_progress_bar = R.id.photo_progress_bar;
        public static final int photo_toolbar_tv_send = R.id.photo_toolbar_tv_send;
    }

    public static final class layout {
        public static final int photo_layout_empty_view = R.layout.photo_layout_empty_view;
        public static final int photo_layout_error_view = R.layout.photo_layout_error_view;
        public static final int photo_layout_loading_view = R.layout.photo_layout_loading_view;
        public static final int photo_layout_tab_toolbar = R.layout.photo_layout_tab_toolbar;
    }

    public static final class string {
        public static final int photo_mark_as_inappropriate = R.string.photo_mark_as_inappropriate;
        public static final int photo_report_this_photo_as_inappropriate_and_immediately_hide_it_from_all_users_please_leave_a_comment_to_help_us_understand_why_it_is_inappropriate =
                R.string.photo_report_this_photo_as_inappropriate_and_immediately_hide_it_from_all_users_please_leave_a_comment_to_help_us_understand_why_it_is_inappropriate;
        public static final int photo_submit = R.string.photo_submit;
        public static final int photo_this_photo_is_inappropriate_because = R.string.photo_this_photo_is_inappropriate_because;
    }
}
