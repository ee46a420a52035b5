package com.pelvivio.link.login;

/** The sign-in module's resource ids that its screens' glue names through this table. */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class string {
        public static final int login_first_name_invalid = R.string.login_first_name_invalid;
        public static final int login_last_name_invalid = R.string.login_last_name_invalid;
    }

    public static final class color {
        public static final int login_error_red = R.color.login_error_red;
    }
}
