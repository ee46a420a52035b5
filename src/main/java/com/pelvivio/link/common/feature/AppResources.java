/*
 * Copies R's view ids, one dimension, layouts and strings into nested constant classes named after
 * R's resource types, with ids under IdResources, so the common module's bindings and adapters can
 * name them through AppResources. The R used is com.pelvivio.link.R, imported from outside this
 * file's package. Each field simply repeats the R value.
 */
package com.pelvivio.link.common.feature;

import com.pelvivio.link.R;

/** The common module's resources that its bindings and adapters name. */
public final class AppResources {
    /**
     * The private constructor means no instance is made; only the static fields are read.
     */
    private AppResources() {
    }

    public static final class IdResources {
        public static final int btn_backward = R.id.btn_backward;
        public static final int btn_close = R.id.btn_close;
        public static final int btn_forward = R.id.btn_forward;
        public static final int btn_refresh = R.id.btn_refresh;
        public static final int env_list = R.id.env_list;
        public static final int error_container = R.id.error_container;
        /**
         * progressBar and progress_bar are separate ids, each copied to its own constant.
         */
        public static final int progressBar = R.id.progressBar;
        public static final int progress_bar = R.id.progress_bar;
        public static final int title = R.id.title;
        public static final int top_bar = R.id.top_bar;
        public static final int webView = R.id.webView;
    }

    public static final class dimen {
        public static final int common_load_more_item_height = R.dimen.common_load_more_item_height;
    }

    public static final class layout {
        /**
         * These layouts cover the env config screen, the web view screen, loading, empty and error
         * views, list cells and the user avatar.
         */
        public static final int common_activity_env_config = R.layout.common_activity_env_config;
        public static final int common_activity_web_view = R.layout.common_activity_web_view;
        public static final int common_content_loading_view = R.layout.common_content_loading_view;
        public static final int common_layout_empty_view = R.layout.common_layout_empty_view;
        public static final int common_layout_error_view = R.layout.common_layout_error_view;
        public static final int common_list_cell_env = R.layout.common_list_cell_env;
        public static final int common_list_cell_load_more = R.layout.common_list_cell_load_more;
        public static final int common_user_avatar = R.layout.common_user_avatar;
    }

    public static final class string {
        public static final int common_load_more_error = R.string.common_load_more_error;
        /**
         * These strings are the error and reload texts that the loading, error and load-more views
         * name.
         */
        public static final int common_oops_an_error_has_occurred_please_try_again_later = R.string.common_oops_an_error_has_occurred_please_try_again_later;
        public static final int network_error_no_data = R.string.network_error_no_data;
        public static final int theme_reload = R.string.theme_reload;
    }
}
