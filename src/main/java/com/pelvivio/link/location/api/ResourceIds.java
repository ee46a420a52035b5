package com.pelvivio.link.location.api;

/** The location module's resource ids, under the name its code uses (the ids of R). */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class layout {
        public static final int location_list_cell_title_openhours = com.pelvivio.link.R.layout.location_list_cell_title_openhours;
        public static final int location_detail_openhours_item = com.pelvivio.link.R.layout.location_detail_openhours_item;
    }
}
