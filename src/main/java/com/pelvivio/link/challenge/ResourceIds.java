/*
 * Re-exposes the challenge module's view ids, colors, dimensions, a drawable, a layout and strings
 * from R as constants in nested classes, so code can name them through ResourceIds. Each field
 * simply copies the R value, and nothing is computed. View ids sit under IdResources; every other
 * nested class keeps R's lowercase resource-type name.
 */
package com.pelvivio.link.challenge;

/**
 * The challenge module's resource ids under the names its bindings use (R's, with the ids in
 * IdResources).
 */
public final class ResourceIds {
    /**
     * The private constructor means only the static nested classes are used and no instance is
     * ever made.
     */
    private ResourceIds() {
    }

    public static final class IdResources {
        public static final int avatar_layout = R.id.avatar_layout;
        public static final int btn_main_text = R.id.btn_main_text;
        public static final int detail_card_view = R.id.detail_card_view;
        public static final int goal_text = R.id.goal_text;
        public static final int goal_type_text = R.id.goal_type_text;
        public static final int leader_board_card_view = R.id.leader_board_card_view;
        public static final int progress_info = R.id.progress_info;
        public static final int scroll_view = R.id.scroll_view;
        public static final int top_space = R.id.top_space;
    }

    public static final class color {
        public static final int text_black = R.color.text_black;
        public static final int text_white_a6 = R.color.text_white_a6;
    }

    public static final class dimen {
        public static final int challenge_arrow_margin = R.dimen.challenge_arrow_margin;
        public static final int challenge_arrow_margin_large = R.dimen.challenge_arrow_margin_large;
        /**
         * The leaderboard background has two minimum heights, one for the top-one case and one for
         * the other case.
         */
        public static final int challenge_leader_board_bg_minheight_other = R.dimen.challenge_leader_board_bg_minheight_other;
        public static final int challenge_leader_board_bg_minheight_top_one = R.dimen.challenge_leader_board_bg_minheight_top_one;
    }

    public static final class drawable {
        public static final int challenge_ic_badge = R.drawable.challenge_ic_badge;
    }

    public static final class layout {
        public static final int challenge_layout_joined_member = R.layout.challenge_layout_joined_member;
    }

    public static final class string {
        public static final int challenge_accepted_by_format = R.string.challenge_accepted_by_format;
        public static final int challenge_not_interested = R.string.challenge_not_interested;
    }
}
