/*
 * Re-exposes app-level R resources used by the schedule screens as int constants grouped like R's
 * classes. Each field copies its R value, so a resource renamed in R has to be renamed here too.
 */
package com.pelvivio.link.schedule;

import com.pelvivio.link.R;

/** The schedule module's resources that its bindings name: the app's ids, colors and strings. */
public final class ResourceIds {
    /**
     * Holds only constants, so the private constructor keeps it from being instantiated.
     */
    private ResourceIds() {
    }

    public static final class IdResources {
        public static final int top_bar = R.id.top_bar;
        public static final int webView = R.id.webView;
        public static final int error_container = R.id.error_container;
        public static final int progressBar = R.id.progressBar;
    }

    public static final class color {
        public static final int icon_disabled = R.color.icon_disabled;
    }

    public static final class string {
        public static final int common_oops_an_error_has_occurred_please_try_again_later = R.string.common_oops_an_error_has_occurred_please_try_again_later;
        public static final int theme_reload = R.string.theme_reload;
    }
}
