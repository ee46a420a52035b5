package com.pelvivio.link.location;

/** The location module's resource ids, under the name its code uses (the ids of R). */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class string {
        public static final int location_join_us_online = com.pelvivio.link.R.string.location_join_us_online;
        public static final int location_join_by_phone = com.pelvivio.link.R.string.location_join_by_phone;
        public static final int location_online_session_id = com.pelvivio.link.R.string.location_online_session_id;
        public static final int location_password = com.pelvivio.link.R.string.location_password;
        public static final int location_more_details = com.pelvivio.link.R.string.location_more_details;
    }
}
