/*
 * Holds fixed integer identifiers for the chat kit's resources, with one public nested class per
 * resource kind: attributes, colors, dimensions, drawables, view ids, layouts, a string and
 * styles. Every constant is a compile-time int literal except the three int[] fields of styleable,
 * which its static initializer fills from attr constants when styleable is first initialized. Each
 * styleable array is paired with a run of index constants whose values are the slots holding the
 * attr of the same suffix, so an index constant can be used directly as a position in its array.
 * Apart from that one-time fill, nothing here changes state, and no calls are needed in any order.
 */
package com.pelvivio.lib.chatkit;

/**
 * Resource identifiers of the chat kit library, grouped by resource type.
 */
public final class ResourceIds{

    /**
     * Private and empty so ResourceIds itself is never instantiated; everything it offers is a
     * static member of a nested class.
     */
    private ResourceIds(){ }

    /**
     * Attribute ids, all sharing the 0x7f04 prefix. Values rise strictly in declaration order but
     * are not contiguous: the first three run 0x7f040000 to 0x7f040002 and the next jumps to
     * 0x7f040048. No id may be derived from another by adding an offset; each must be used by
     * name. The styleable block below copies these constants into its arrays, so a changed value
     * here reaches the matching array slot without any edit there.
     */
    public static final class attr{
        /**
         * The second and third names here match int[] fields of styleable. Inside styleable an
         * unqualified MessageInput or MessagesList therefore means the array, not this int. None
         * of these three values is placed in any styleable array.
         */
        public static final int DialogsListView = 0x7f040000;
        public static final int MessageInput = 0x7f040001;
        public static final int MessagesList = 0x7f040002;
        /**
         * The attachmentButton run covers 0x7f040048 to 0x7f04004f and then 0x7f040050 to
         * 0x7f040052 without gaps, eleven entries in all. They fill slots 0 to 10 of
         * styleable.MessageInput in this same order.
         */
        public static final int attachmentButtonBackground = 0x7f040048;
        public static final int attachmentButtonDefaultBgColor = 0x7f040049;
        public static final int attachmentButtonDefaultBgDisabledColor = 0x7f04004a;
        public static final int attachmentButtonDefaultBgPressedColor = 0x7f04004b;
        public static final int attachmentButtonDefaultIconColor = 0x7f04004c;
        public static final int attachmentButtonDefaultIconDisabledColor = 0x7f04004d;
        public static final int attachmentButtonDefaultIconPressedColor = 0x7f04004e;
        public static final int attachmentButtonHeight = 0x7f04004f;
        public static final int attachmentButtonIcon = 0x7f040050;
        public static final int attachmentButtonMargin = 0x7f040051;
        public static final int attachmentButtonWidth = 0x7f040052;
        /**
         * The lowest id that goes into styleable.MessagesList, so it takes slot 0 there.
         */
        public static final int bubbleMargin = 0x7f040095;
        /**
         * The five dateHeader ids are contiguous (0x7f04017a to 0x7f04017e) and take slots 1 to 5
         * of styleable.MessagesList, in this order.
         */
        public static final int dateHeaderFormat = 0x7f04017a;
        public static final int dateHeaderPadding = 0x7f04017b;
        public static final int dateHeaderTextColor = 0x7f04017c;
        public static final int dateHeaderTextSize = 0x7f04017d;
        public static final int dateHeaderTextStyle = 0x7f04017e;
        /**
         * Lands in styleable.MessageInput slot 11, between the attachmentButton and input runs.
         * That position follows from its value, 0x7f04018c, which lies numerically between the two
         * runs.
         */
        public static final int delayTypingStatus = 0x7f04018c;
        /**
         * The 31 dialog ids from here to dialogUnreadTitleTextStyle run 0x7f040191 to 0x7f0401b2,
         * with gaps at 0x7f040193, 0x7f0401a2 and 0x7f0401a3. All 31 fill styleable.DialogsList
         * slots 0 to 30 in declaration order, and no other array uses them.
         */
        public static final int dialogAvatarHeight = 0x7f040191;
        public static final int dialogAvatarWidth = 0x7f040192;
        public static final int dialogDateColor = 0x7f040194;
        public static final int dialogDateSize = 0x7f040195;
        public static final int dialogDateStyle = 0x7f040196;
        public static final int dialogDividerColor = 0x7f040197;
        public static final int dialogDividerEnabled = 0x7f040198;
        public static final int dialogDividerLeftPadding = 0x7f040199;
        public static final int dialogDividerRightPadding = 0x7f04019a;
        public static final int dialogItemBackground = 0x7f04019b;
        public static final int dialogMessageAvatarEnabled = 0x7f04019c;
        public static final int dialogMessageAvatarHeight = 0x7f04019d;
        public static final int dialogMessageAvatarWidth = 0x7f04019e;
        public static final int dialogMessageTextColor = 0x7f04019f;
        public static final int dialogMessageTextSize = 0x7f0401a0;
        public static final int dialogMessageTextStyle = 0x7f0401a1;
        public static final int dialogTitleTextColor = 0x7f0401a4;
        public static final int dialogTitleTextSize = 0x7f0401a5;
        public static final int dialogTitleTextStyle = 0x7f0401a6;
        public static final int dialogUnreadBubbleBackgroundColor = 0x7f0401a7;
        public static final int dialogUnreadBubbleEnabled = 0x7f0401a8;
        public static final int dialogUnreadBubbleTextColor = 0x7f0401a9;
        public static final int dialogUnreadBubbleTextSize = 0x7f0401aa;
        public static final int dialogUnreadBubbleTextStyle = 0x7f0401ab;
        public static final int dialogUnreadDateColor = 0x7f0401ac;
        public static final int dialogUnreadDateStyle = 0x7f0401ad;
        public static final int dialogUnreadItemBackground = 0x7f0401ae;
        public static final int dialogUnreadMessageTextColor = 0x7f0401af;
        public static final int dialogUnreadMessageTextStyle = 0x7f0401b0;
        public static final int dialogUnreadTitleTextColor = 0x7f0401b1;
        public static final int dialogUnreadTitleTextStyle = 0x7f0401b2;
        /**
         * The 23 incoming ids are contiguous from 0x7f04028e to 0x7f0402a4, and they take
         * styleable.MessagesList slots 6 to 28 in this order.
         */
        public static final int incomingAuthorTextColor = 0x7f04028e;
        public static final int incomingAuthorTextSize = 0x7f04028f;
        public static final int incomingAvatarHeight = 0x7f040290;
        public static final int incomingAvatarWidth = 0x7f040291;
        public static final int incomingBubbleBackgroundColor = 0x7f040292;
        public static final int incomingBubbleCorner = 0x7f040293;
        public static final int incomingBubblePaddingBottom = 0x7f040294;
        public static final int incomingBubblePaddingLeft = 0x7f040295;
        public static final int incomingBubblePaddingRight = 0x7f040296;
        public static final int incomingBubblePaddingTop = 0x7f040297;
        public static final int incomingDefaultImageOverlayPressedColor = 0x7f040298;
        public static final int incomingDefaultImageOverlaySelectedColor = 0x7f040299;
        public static final int incomingImageOverlayDrawable = 0x7f04029a;
        public static final int incomingImageTimeTextColor = 0x7f04029b;
        public static final int incomingImageTimeTextSize = 0x7f04029c;
        public static final int incomingImageTimeTextStyle = 0x7f04029d;
        public static final int incomingTextColor = 0x7f04029e;
        public static final int incomingTextLinkColor = 0x7f04029f;
        public static final int incomingTextSize = 0x7f0402a0;
        public static final int incomingTextStyle = 0x7f0402a1;
        public static final int incomingTimeTextColor = 0x7f0402a2;
        public static final int incomingTimeTextSize = 0x7f0402a3;
        public static final int incomingTimeTextStyle = 0x7f0402a4;
        /**
         * The 21 input ids are contiguous from 0x7f0402ad to 0x7f0402c1 and take
         * styleable.MessageInput slots 12 to 32. Only showAttachmentButton, the highest id in that
         * array, comes after them.
         */
        public static final int inputBackground = 0x7f0402ad;
        public static final int inputBackgroundColor = 0x7f0402ae;
        public static final int inputButtonBackground = 0x7f0402af;
        public static final int inputButtonDefaultBgColor = 0x7f0402b0;
        public static final int inputButtonDefaultBgDisabledColor = 0x7f0402b1;
        public static final int inputButtonDefaultBgPressedColor = 0x7f0402b2;
        public static final int inputButtonDefaultIconColor = 0x7f0402b3;
        public static final int inputButtonDefaultIconDisabledColor = 0x7f0402b4;
        public static final int inputButtonDefaultIconPressedColor = 0x7f0402b5;
        public static final int inputButtonHeight = 0x7f0402b6;
        public static final int inputButtonIcon = 0x7f0402b7;
        public static final int inputButtonMargin = 0x7f0402b8;
        public static final int inputButtonWidth = 0x7f0402b9;
        public static final int inputContainerBackgroundColor = 0x7f0402ba;
        public static final int inputCursorDrawable = 0x7f0402bb;
        public static final int inputHint = 0x7f0402bc;
        public static final int inputHintColor = 0x7f0402bd;
        public static final int inputMaxLines = 0x7f0402be;
        public static final int inputText = 0x7f0402bf;
        public static final int inputTextColor = 0x7f0402c0;
        public static final int inputTextSize = 0x7f0402c1;
        /**
         * This pair takes styleable.MessagesList slots 29 and 30. It sits between the incoming and
         * outcoming runs because of its values, 0x7f0403bf and 0x7f0403c0.
         */
        public static final int mentionMeTextColor = 0x7f0403bf;
        public static final int mentionOthersTextColor = 0x7f0403c0;
        /**
         * The 19 outcoming ids are contiguous from 0x7f04041a to 0x7f04042c and take
         * styleable.MessagesList slots 31 to 49. The incoming run has four author and avatar
         * entries with no outcoming counterpart. From the bubble entries on, an outcoming slot is
         * its incoming slot plus 21: bubble background color is 10 and 31, text color 22 and 43,
         * time text style 28 and 49.
         */
        public static final int outcomingBubbleBackgroundColor = 0x7f04041a;
        public static final int outcomingBubbleCorner = 0x7f04041b;
        public static final int outcomingBubblePaddingBottom = 0x7f04041c;
        public static final int outcomingBubblePaddingLeft = 0x7f04041d;
        public static final int outcomingBubblePaddingRight = 0x7f04041e;
        public static final int outcomingBubblePaddingTop = 0x7f04041f;
        public static final int outcomingDefaultImageOverlayPressedColor = 0x7f040420;
        public static final int outcomingDefaultImageOverlaySelectedColor = 0x7f040421;
        public static final int outcomingImageOverlayDrawable = 0x7f040422;
        public static final int outcomingImageTimeTextColor = 0x7f040423;
        public static final int outcomingImageTimeTextSize = 0x7f040424;
        public static final int outcomingImageTimeTextStyle = 0x7f040425;
        public static final int outcomingTextColor = 0x7f040426;
        public static final int outcomingTextLinkColor = 0x7f040427;
        public static final int outcomingTextSize = 0x7f040428;
        public static final int outcomingTextStyle = 0x7f040429;
        public static final int outcomingTimeTextColor = 0x7f04042a;
        public static final int outcomingTimeTextSize = 0x7f04042b;
        public static final int outcomingTimeTextStyle = 0x7f04042c;
        /**
         * The highest id in styleable.MessageInput, which is why it is that array's last slot, 33.
         */
        public static final int showAttachmentButton = 0x7f0404a5;
        /**
         * The highest attr id of all, and the last slot, 50, of styleable.MessagesList.
         */
        public static final int textAutoLink = 0x7f040547;
    }

    /**
     * Color ids sharing the 0x7f06 prefix, rising in declaration order with gaps. They are plain
     * ints; the styleable block reads none of them. The suffixes are part of the names as
     * declared, so a lookup must spell them exactly.
     */
    public static final class color{
        public static final int black = 0x7f060038;
        public static final int black_04 = 0x7f060039;
        public static final int blue = 0x7f06003a;
        public static final int cornflower_blue_light_40 = 0x7f0600bc;
        public static final int cornflower_blue_two = 0x7f0600bd;
        public static final int cornflower_blue_two_24 = 0x7f0600be;
        public static final int cornflower_blue_two_dark = 0x7f0600bf;
        public static final int dark_gray = 0x7f0600c0;
        public static final int dark_grey_two = 0x7f0600c1;
        public static final int dark_mint = 0x7f0600c2;
        /**
         * The dialog_ colors run 0x7f0600ec to 0x7f0600f2 but skip 0x7f0600f0. As with attr, a
         * neighbouring id cannot be reached by adding one.
         */
        public static final int dialog_date_text = 0x7f0600ec;
        public static final int dialog_divider = 0x7f0600ed;
        public static final int dialog_message_text = 0x7f0600ee;
        public static final int dialog_title_text = 0x7f0600ef;
        public static final int dialog_unread_bubble = 0x7f0600f1;
        public static final int dialog_unread_text = 0x7f0600f2;
        /**
         * The ids from here to the end are not in the same order as their names. After gray,
         * orange_18 at 0x7f060334 is followed by purple_e2 at 0x7f060351, so the numeric order
         * does not match a plain alphabetical reading of every name.
         */
        public static final int gray = 0x7f060114;
        public static final int orange_18 = 0x7f060334;
        public static final int purple_e2 = 0x7f060351;
        public static final int text_black_464439 = 0x7f060368;
        public static final int transparent = 0x7f060388;
        public static final int warm_grey = 0x7f060398;
        public static final int warm_grey_five = 0x7f060399;
        public static final int warm_grey_four = 0x7f06039a;
        public static final int warm_grey_three = 0x7f06039b;
        public static final int warm_grey_two = 0x7f06039c;
        public static final int white = 0x7f06039d;
        public static final int white50 = 0x7f06039e;
        public static final int white60 = 0x7f06039f;
        public static final int white_five = 0x7f0603a1;
        public static final int white_four = 0x7f0603a2;
        public static final int white_three = 0x7f0603a3;
        public static final int white_two = 0x7f0603a4;
    }

    /**
     * Dimension ids sharing the 0x7f07 prefix, rising in declaration order with gaps. They are
     * separate from the attr entries whose names look alike, such as dialogAvatarHeight; nothing
     * here links a dimen value to an attr value.
     */
    public static final class dimen{
        public static final int chat_incoming_end = 0x7f070072;
        /**
         * dialog_avatar_height and dialog_avatar_width are 0x7f0700bc and 0x7f0700bd. Height comes
         * first, so that pair's numeric order is height then width, as it also is for the attr
         * pair dialogAvatarHeight and dialogAvatarWidth.
         */
        public static final int dialog_avatar_height = 0x7f0700bc;
        public static final int dialog_avatar_width = 0x7f0700bd;
        public static final int dialog_date_text_size = 0x7f0700be;
        public static final int dialog_divider_margin_left = 0x7f0700bf;
        public static final int dialog_divider_margin_right = 0x7f0700c0;
        public static final int dialog_last_message_avatar_height = 0x7f0700c1;
        public static final int dialog_last_message_avatar_width = 0x7f0700c2;
        public static final int dialog_message_text_size = 0x7f0700c3;
        /**
         * Jumps from 0x7f0700c3 to 0x7f0700c6, leaving two values between the message and title
         * text sizes unassigned in this class.
         */
        public static final int dialog_title_text_size = 0x7f0700c6;
        public static final int dialog_unread_bubble_text_size = 0x7f0700c7;
        /**
         * The input_ dimensions are contiguous from 0x7f0700e1 to 0x7f0700e8, eight values in
         * declaration order.
         */
        public static final int input_button_height = 0x7f0700e1;
        public static final int input_button_margin = 0x7f0700e2;
        public static final int input_button_width = 0x7f0700e3;
        public static final int input_padding_bottom = 0x7f0700e4;
        public static final int input_padding_left = 0x7f0700e5;
        public static final int input_padding_right = 0x7f0700e6;
        public static final int input_padding_top = 0x7f0700e7;
        public static final int input_text_size = 0x7f0700e8;
        /**
         * The message_ dimensions are contiguous from 0x7f070239 to 0x7f07024a, eighteen values.
         * An off-by-one edit would silently collide with a neighbour, so each new entry needs a
         * fresh value.
         */
        public static final int message_avatar_height = 0x7f070239;
        public static final int message_avatar_width = 0x7f07023a;
        public static final int message_bubble_corner = 0x7f07023b;
        public static final int message_bubble_corners_radius = 0x7f07023c;
        public static final int message_bubble_padding_horizontal = 0x7f07023d;
        public static final int message_bubble_padding_vertical = 0x7f07023e;
        public static final int message_date_header_padding = 0x7f07023f;
        public static final int message_date_header_text_size = 0x7f070240;
        public static final int message_incoming_author_role_text_size = 0x7f070241;
        public static final int message_incoming_author_text_size = 0x7f070242;
        public static final int message_incoming_bubble_margin_right = 0x7f070243;
        public static final int message_outcoming_bubble_margin_left = 0x7f070244;
        public static final int message_padding_bottom = 0x7f070245;
        public static final int message_padding_left = 0x7f070246;
        public static final int message_padding_right = 0x7f070247;
        public static final int message_padding_top = 0x7f070248;
        public static final int message_text_size = 0x7f070249;
        public static final int message_time_text_size = 0x7f07024a;
        /**
         * The two tag_ values, 0x7f070351 and 0x7f070352, are the highest dimension ids here.
         */
        public static final int tag_bg_height = 0x7f070351;
        public static final int tag_corner_radius = 0x7f070352;
    }

    /**
     * Drawable ids sharing the 0x7f08 prefix, rising in declaration order with gaps. The names are
     * used exactly as declared and are not read by any other class in this holder.
     */
    public static final class drawable{
        public static final int bubble_circle = 0x7f0800a3;
        public static final int chat_child_10 = 0x7f0800d0;
        public static final int chat_svg_child = 0x7f0800fa;
        public static final int chat_svg_close = 0x7f0800fb;
        public static final int chat_svg_emotional_mark = 0x7f0800fc;
        public static final int ic_add_attachment = 0x7f08016d;
        public static final int ic_arrow_turn = 0x7f080172;
        public static final int ic_send = 0x7f0801a0;
        public static final int ic_svg_sync = 0x7f0801ac;
        public static final int mask = 0x7f0801c7;
        public static final int mask_active = 0x7f0801c8;
        /**
         * The incoming and outcoming message shapes are adjacent (0x7f080296 and 0x7f080297).
         */
        public static final int shape_incoming_message = 0x7f080296;
        public static final int shape_outcoming_message = 0x7f080297;
        /**
         * svg_alert through svg_unblock run 0x7f080299 to 0x7f08029f but skip 0x7f08029d, so these
         * seven names hold six consecutive values plus one gap.
         */
        public static final int svg_alert = 0x7f080299;
        public static final int svg_block = 0x7f08029a;
        public static final int svg_blocked = 0x7f08029b;
        public static final int svg_drops = 0x7f08029c;
        public static final int svg_more_vert = 0x7f08029e;
        public static final int svg_unblock = 0x7f08029f;
    }

    /**
     * View ids sharing the 0x7f0a prefix. Because no other nested class uses that prefix, none of
     * these values equals any other constant in ResourceIds, and within the class each value
     * appears once.
     */
    public static final class id{
        /**
         * The first five are contiguous (0x7f0a0078 to 0x7f0a007c), even though their names mix
         * camel case and underscores.
         */
        public static final int attachmentButton = 0x7f0a0078;
        public static final int attachmentButtonSpace = 0x7f0a0079;
        public static final int author_name_text = 0x7f0a007a;
        public static final int author_role_container = 0x7f0a007b;
        public static final int author_role_text = 0x7f0a007c;
        public static final int bubble = 0x7f0a00de;
        /**
         * The dialog ids are contiguous from 0x7f0a0164 to 0x7f0a016d, ten values in declaration
         * order.
         */
        public static final int dialogAvatar = 0x7f0a0164;
        public static final int dialogContainer = 0x7f0a0165;
        public static final int dialogDate = 0x7f0a0166;
        public static final int dialogDivider = 0x7f0a0167;
        public static final int dialogDividerContainer = 0x7f0a0168;
        public static final int dialogLastMessage = 0x7f0a0169;
        public static final int dialogLastMessageUserAvatar = 0x7f0a016a;
        public static final int dialogName = 0x7f0a016b;
        public static final int dialogRootLayout = 0x7f0a016c;
        public static final int dialogUnreadBubble = 0x7f0a016d;
        /**
         * The three family_relationship_ ids are contiguous (0x7f0a01c2 to 0x7f0a01c4).
         */
        public static final int family_relationship_container = 0x7f0a01c2;
        public static final int family_relationship_iv = 0x7f0a01c3;
        public static final int family_relationship_tv = 0x7f0a01c4;
        public static final int image = 0x7f0a0231;
        public static final int imageOverlay = 0x7f0a0232;
        /**
         * The message ids are contiguous from 0x7f0a02ce to 0x7f0a02d4, seven values.
         * sendButtonSpace at the end stands apart at 0x7f0a03e7.
         */
        public static final int messageInput = 0x7f0a02ce;
        public static final int messageInputBackground = 0x7f0a02cf;
        public static final int messageInputContainer = 0x7f0a02d0;
        public static final int messageSendButton = 0x7f0a02d1;
        public static final int messageText = 0x7f0a02d2;
        public static final int messageTime = 0x7f0a02d3;
        public static final int messageUserAvatar = 0x7f0a02d4;
        public static final int sendButtonSpace = 0x7f0a03e7;
    }

    /**
     * Layout ids sharing the 0x7f0d prefix. The six item_ layouts are contiguous from 0x7f0d00c2
     * to 0x7f0d00c7, and view_message_input stands apart.
     */
    public static final class layout{
        public static final int item_date_header = 0x7f0d00c2;
        public static final int item_dialog = 0x7f0d00c3;
        /**
         * The incoming and outcoming message layouts come in image and text pairs whose values
         * differ by one within each side (0x7f0d00c4 and 0x7f0d00c5, then 0x7f0d00c6 and
         * 0x7f0d00c7).
         */
        public static final int item_incoming_image_message = 0x7f0d00c4;
        public static final int item_incoming_text_message = 0x7f0d00c5;
        public static final int item_outcoming_image_message = 0x7f0d00c6;
        public static final int item_outcoming_text_message = 0x7f0d00c7;
        public static final int view_message_input = 0x7f0d018b;
    }

    /**
     * Holds a single string id, with the 0x7f14 prefix.
     */
    public static final class string{
        public static final int font_fontFamily_medium = 0x7f14019d;
    }

    /**
     * Style ids sharing the 0x7f15 prefix, contiguous from 0x7f150147 to 0x7f15014f. That gives
     * nine styles in declaration order with no gaps.
     */
    public static final class style{
        public static final int ChatHeaderLayout = 0x7f150147;
        public static final int ChatHeaderTitle = 0x7f150148;
        public static final int ChatInputEditText = 0x7f150149;
        public static final int ChatMessageInfo = 0x7f15014a;
        public static final int ChatMessageLayoutIncoming = 0x7f15014b;
        public static final int ChatMessageLayoutOutcoming = 0x7f15014c;
        public static final int ChatSendButton = 0x7f15014d;
        public static final int ChatTheme = 0x7f15014e;
        public static final int ChatWhoIsTyping = 0x7f15014f;
    }

    /**
     * Three int[] fields of attr ids, each followed by its index constants. The arrays are blank
     * finals set exactly once by the static block at the end of this class. Each index constant is
     * a compile-time literal equal to the array slot of the attr named by its suffix. The JVM runs
     * that static block before any of the three arrays can be read from outside, on first access
     * to styleable.
     */
    public static final class styleable{
        /**
         * A blank final that receives its value at the end of the DialogsList part of the static
         * block. It holds 31 attr ids.
         */
        public static final int[] DialogsList;
        /**
         * DialogsList_X equals the slot where the static block stores attr.X. For example,
         * DialogsList[DialogsList_dialogDateSize] is DialogsList[3], which holds
         * attr.dialogDateSize, 0x7f040195. Inserting an entry in the middle means renumbering
         * every later constant in this run and shifting the matching writes in the static block in
         * step.
         */
        public static final int DialogsList_dialogAvatarHeight = 0;
        public static final int DialogsList_dialogAvatarWidth = 1;
        public static final int DialogsList_dialogDateColor = 2;
        public static final int DialogsList_dialogDateSize = 3;
        public static final int DialogsList_dialogDateStyle = 4;
        public static final int DialogsList_dialogDividerColor = 5;
        public static final int DialogsList_dialogDividerEnabled = 6;
        public static final int DialogsList_dialogDividerLeftPadding = 7;
        public static final int DialogsList_dialogDividerRightPadding = 8;
        public static final int DialogsList_dialogItemBackground = 9;
        public static final int DialogsList_dialogMessageAvatarEnabled = 10;
        public static final int DialogsList_dialogMessageAvatarHeight = 11;
        public static final int DialogsList_dialogMessageAvatarWidth = 12;
        public static final int DialogsList_dialogMessageTextColor = 13;
        public static final int DialogsList_dialogMessageTextSize = 14;
        public static final int DialogsList_dialogMessageTextStyle = 15;
        public static final int DialogsList_dialogTitleTextColor = 16;
        public static final int DialogsList_dialogTitleTextSize = 17;
        public static final int DialogsList_dialogTitleTextStyle = 18;
        public static final int DialogsList_dialogUnreadBubbleBackgroundColor = 19;
        public static final int DialogsList_dialogUnreadBubbleEnabled = 20;
        public static final int DialogsList_dialogUnreadBubbleTextColor = 21;
        public static final int DialogsList_dialogUnreadBubbleTextSize = 22;
        public static final int DialogsList_dialogUnreadBubbleTextStyle = 23;
        public static final int DialogsList_dialogUnreadDateColor = 24;
        public static final int DialogsList_dialogUnreadDateStyle = 25;
        public static final int DialogsList_dialogUnreadItemBackground = 26;
        public static final int DialogsList_dialogUnreadMessageTextColor = 27;
        public static final int DialogsList_dialogUnreadMessageTextStyle = 28;
        public static final int DialogsList_dialogUnreadTitleTextColor = 29;
        public static final int DialogsList_dialogUnreadTitleTextStyle = 30;
        /**
         * A blank final holding 34 attr ids. It is set once by the MessageInput part of the static
         * block.
         */
        public static final int[] MessageInput;
        /**
         * Works like the DialogsList run. For example, MessageInput_delayTypingStatus is 11, and
         * slot 11 holds attr.delayTypingStatus, 0x7f04018c. The run ends at 33, so the array
         * length must be 34.
         */
        public static final int MessageInput_attachmentButtonBackground = 0;
        public static final int MessageInput_attachmentButtonDefaultBgColor = 1;
        public static final int MessageInput_attachmentButtonDefaultBgDisabledColor = 2;
        public static final int MessageInput_attachmentButtonDefaultBgPressedColor = 3;
        public static final int MessageInput_attachmentButtonDefaultIconColor = 4;
        public static final int MessageInput_attachmentButtonDefaultIconDisabledColor = 5;
        public static final int MessageInput_attachmentButtonDefaultIconPressedColor = 6;
        public static final int MessageInput_attachmentButtonHeight = 7;
        public static final int MessageInput_attachmentButtonIcon = 8;
        public static final int MessageInput_attachmentButtonMargin = 9;
        public static final int MessageInput_attachmentButtonWidth = 10;
        public static final int MessageInput_delayTypingStatus = 11;
        public static final int MessageInput_inputBackground = 12;
        public static final int MessageInput_inputBackgroundColor = 13;
        public static final int MessageInput_inputButtonBackground = 14;
        public static final int MessageInput_inputButtonDefaultBgColor = 15;
        public static final int MessageInput_inputButtonDefaultBgDisabledColor = 16;
        public static final int MessageInput_inputButtonDefaultBgPressedColor = 17;
        public static final int MessageInput_inputButtonDefaultIconColor = 18;
        public static final int MessageInput_inputButtonDefaultIconDisabledColor = 19;
        public static final int MessageInput_inputButtonDefaultIconPressedColor = 20;
        public static final int MessageInput_inputButtonHeight = 21;
        public static final int MessageInput_inputButtonIcon = 22;
        public static final int MessageInput_inputButtonMargin = 23;
        public static final int MessageInput_inputButtonWidth = 24;
        public static final int MessageInput_inputContainerBackgroundColor = 25;
        public static final int MessageInput_inputCursorDrawable = 26;
        public static final int MessageInput_inputHint = 27;
        public static final int MessageInput_inputHintColor = 28;
        public static final int MessageInput_inputMaxLines = 29;
        public static final int MessageInput_inputText = 30;
        public static final int MessageInput_inputTextColor = 31;
        public static final int MessageInput_inputTextSize = 32;
        public static final int MessageInput_showAttachmentButton = 33;
        /**
         * A blank final holding 51 attr ids. It is set once by the last part of the static block.
         */
        public static final int[] MessagesList;
        /**
         * Works like the other two runs, from 0 to 50. For example,
         * MessagesList_mentionMeTextColor is 29, and slot 29 holds attr.mentionMeTextColor,
         * 0x7f0403bf.
         */
        public static final int MessagesList_bubbleMargin = 0;
        public static final int MessagesList_dateHeaderFormat = 1;
        public static final int MessagesList_dateHeaderPadding = 2;
        public static final int MessagesList_dateHeaderTextColor = 3;
        public static final int MessagesList_dateHeaderTextSize = 4;
        public static final int MessagesList_dateHeaderTextStyle = 5;
        public static final int MessagesList_incomingAuthorTextColor = 6;
        public static final int MessagesList_incomingAuthorTextSize = 7;
        public static final int MessagesList_incomingAvatarHeight = 8;
        public static final int MessagesList_incomingAvatarWidth = 9;
        public static final int MessagesList_incomingBubbleBackgroundColor = 10;
        public static final int MessagesList_incomingBubbleCorner = 11;
        public static final int MessagesList_incomingBubblePaddingBottom = 12;
        public static final int MessagesList_incomingBubblePaddingLeft = 13;
        public static final int MessagesList_incomingBubblePaddingRight = 14;
        public static final int MessagesList_incomingBubblePaddingTop = 15;
        public static final int MessagesList_incomingDefaultImageOverlayPressedColor = 16;
        public static final int MessagesList_incomingDefaultImageOverlaySelectedColor = 17;
        public static final int MessagesList_incomingImageOverlayDrawable = 18;
        public static final int MessagesList_incomingImageTimeTextColor = 19;
        public static final int MessagesList_incomingImageTimeTextSize = 20;
        public static final int MessagesList_incomingImageTimeTextStyle = 21;
        public static final int MessagesList_incomingTextColor = 22;
        public static final int MessagesList_incomingTextLinkColor = 23;
        public static final int MessagesList_incomingTextSize = 24;
        public static final int MessagesList_incomingTextStyle = 25;
        public static final int MessagesList_incomingTimeTextColor = 26;
        public static final int MessagesList_incomingTimeTextSize = 27;
        public static final int MessagesList_incomingTimeTextStyle = 28;
        public static final int MessagesList_mentionMeTextColor = 29;
        public static final int MessagesList_mentionOthersTextColor = 30;
        public static final int MessagesList_outcomingBubbleBackgroundColor = 31;
        public static final int MessagesList_outcomingBubbleCorner = 32;
        public static final int MessagesList_outcomingBubblePaddingBottom = 33;
        public static final int MessagesList_outcomingBubblePaddingLeft = 34;
        public static final int MessagesList_outcomingBubblePaddingRight = 35;
        public static final int MessagesList_outcomingBubblePaddingTop = 36;
        public static final int MessagesList_outcomingDefaultImageOverlayPressedColor = 37;
        public static final int MessagesList_outcomingDefaultImageOverlaySelectedColor = 38;
        public static final int MessagesList_outcomingImageOverlayDrawable = 39;
        public static final int MessagesList_outcomingImageTimeTextColor = 40;
        public static final int MessagesList_outcomingImageTimeTextSize = 41;
        public static final int MessagesList_outcomingImageTimeTextStyle = 42;
        public static final int MessagesList_outcomingTextColor = 43;
        public static final int MessagesList_outcomingTextLinkColor = 44;
        public static final int MessagesList_outcomingTextSize = 45;
        public static final int MessagesList_outcomingTextStyle = 46;
        public static final int MessagesList_outcomingTimeTextColor = 47;
        public static final int MessagesList_outcomingTimeTextSize = 48;
        public static final int MessagesList_outcomingTimeTextStyle = 49;
        /**
         * The last index of the longest run. It fixes the MessagesList length at 51.
         */
        public static final int MessagesList_textAutoLink = 50;

        static{
            // The length must be the number of DialogsList_ constants, 31. One slot too few would
            // make the write to slot 30 throw ArrayIndexOutOfBoundsException during class
            // initialization, surfacing as ExceptionInInitializerError, and styleable would then
            // be unusable. One slot too many would leave a trailing 0 that no index constant
            // names.
            int[] dialogsListAttrs = new int[31];
            // Each write uses the slot named by the matching index constant. Across the array the
            // stored ids rise strictly, 0x7f040191 at slot 0 up to 0x7f0401b2 at slot 30. The attr
            // qualifier is needed because inside styleable the bare names MessageInput and
            // MessagesList resolve to this class's arrays.
            dialogsListAttrs[0] = attr.dialogAvatarHeight;
            dialogsListAttrs[1] = attr.dialogAvatarWidth;
            dialogsListAttrs[2] = attr.dialogDateColor;
            dialogsListAttrs[3] = attr.dialogDateSize;
            dialogsListAttrs[4] = attr.dialogDateStyle;
            dialogsListAttrs[5] = attr.dialogDividerColor;
            dialogsListAttrs[6] = attr.dialogDividerEnabled;
            dialogsListAttrs[7] = attr.dialogDividerLeftPadding;
            dialogsListAttrs[8] = attr.dialogDividerRightPadding;
            dialogsListAttrs[9] = attr.dialogItemBackground;
            dialogsListAttrs[10] = attr.dialogMessageAvatarEnabled;
            dialogsListAttrs[11] = attr.dialogMessageAvatarHeight;
            dialogsListAttrs[12] = attr.dialogMessageAvatarWidth;
            dialogsListAttrs[13] = attr.dialogMessageTextColor;
            dialogsListAttrs[14] = attr.dialogMessageTextSize;
            dialogsListAttrs[15] = attr.dialogMessageTextStyle;
            dialogsListAttrs[16] = attr.dialogTitleTextColor;
            dialogsListAttrs[17] = attr.dialogTitleTextSize;
            dialogsListAttrs[18] = attr.dialogTitleTextStyle;
            dialogsListAttrs[19] = attr.dialogUnreadBubbleBackgroundColor;
            dialogsListAttrs[20] = attr.dialogUnreadBubbleEnabled;
            dialogsListAttrs[21] = attr.dialogUnreadBubbleTextColor;
            dialogsListAttrs[22] = attr.dialogUnreadBubbleTextSize;
            dialogsListAttrs[23] = attr.dialogUnreadBubbleTextStyle;
            dialogsListAttrs[24] = attr.dialogUnreadDateColor;
            dialogsListAttrs[25] = attr.dialogUnreadDateStyle;
            dialogsListAttrs[26] = attr.dialogUnreadItemBackground;
            dialogsListAttrs[27] = attr.dialogUnreadMessageTextColor;
            dialogsListAttrs[28] = attr.dialogUnreadMessageTextStyle;
            dialogsListAttrs[29] = attr.dialogUnreadTitleTextColor;
            dialogsListAttrs[30] = attr.dialogUnreadTitleTextStyle;
            // Assigned only after every slot is written, so the final field is set exactly once,
            // as Java requires for a blank static final.
            DialogsList = dialogsListAttrs;
            // The length is 34, one past MessageInput_showAttachmentButton (33).
            int[] messageInputAttrs = new int[34];
            // Slot order follows numeric order: the attachmentButton run (0x7f040048 and up), then
            // delayTypingStatus, then the input run, then showAttachmentButton (0x7f0404a5). The
            // index constants above were numbered to match this order.
            messageInputAttrs[0] = attr.attachmentButtonBackground;
            messageInputAttrs[1] = attr.attachmentButtonDefaultBgColor;
            messageInputAttrs[2] = attr.attachmentButtonDefaultBgDisabledColor;
            messageInputAttrs[3] = attr.attachmentButtonDefaultBgPressedColor;
            messageInputAttrs[4] = attr.attachmentButtonDefaultIconColor;
            messageInputAttrs[5] = attr.attachmentButtonDefaultIconDisabledColor;
            messageInputAttrs[6] = attr.attachmentButtonDefaultIconPressedColor;
            messageInputAttrs[7] = attr.attachmentButtonHeight;
            messageInputAttrs[8] = attr.attachmentButtonIcon;
            messageInputAttrs[9] = attr.attachmentButtonMargin;
            messageInputAttrs[10] = attr.attachmentButtonWidth;
            messageInputAttrs[11] = attr.delayTypingStatus;
            messageInputAttrs[12] = attr.inputBackground;
            messageInputAttrs[13] = attr.inputBackgroundColor;
            messageInputAttrs[14] = attr.inputButtonBackground;
            messageInputAttrs[15] = attr.inputButtonDefaultBgColor;
            messageInputAttrs[16] = attr.inputButtonDefaultBgDisabledColor;
            messageInputAttrs[17] = attr.inputButtonDefaultBgPressedColor;
            messageInputAttrs[18] = attr.inputButtonDefaultIconColor;
            messageInputAttrs[19] = attr.inputButtonDefaultIconDisabledColor;
            messageInputAttrs[20] = attr.inputButtonDefaultIconPressedColor;
            messageInputAttrs[21] = attr.inputButtonHeight;
            messageInputAttrs[22] = attr.inputButtonIcon;
            messageInputAttrs[23] = attr.inputButtonMargin;
            messageInputAttrs[24] = attr.inputButtonWidth;
            messageInputAttrs[25] = attr.inputContainerBackgroundColor;
            messageInputAttrs[26] = attr.inputCursorDrawable;
            messageInputAttrs[27] = attr.inputHint;
            messageInputAttrs[28] = attr.inputHintColor;
            messageInputAttrs[29] = attr.inputMaxLines;
            messageInputAttrs[30] = attr.inputText;
            messageInputAttrs[31] = attr.inputTextColor;
            messageInputAttrs[32] = attr.inputTextSize;
            messageInputAttrs[33] = attr.showAttachmentButton;
            // Published after all 34 writes, so the final field is assigned only once.
            MessageInput = messageInputAttrs;
            // The length is 51, one past MessagesList_textAutoLink (50).
            int[] messagesListAttrs = new int[51];
            // Ids rise strictly across the array, from bubbleMargin (0x7f040095) at slot 0 to
            // textAutoLink (0x7f040547) at slot 50. Adding an attr in the middle shifts every
            // later slot and every later MessagesList_ constant by one.
            messagesListAttrs[0] = attr.bubbleMargin;
            messagesListAttrs[1] = attr.dateHeaderFormat;
            messagesListAttrs[2] = attr.dateHeaderPadding;
            messagesListAttrs[3] = attr.dateHeaderTextColor;
            messagesListAttrs[4] = attr.dateHeaderTextSize;
            messagesListAttrs[5] = attr.dateHeaderTextStyle;
            messagesListAttrs[6] = attr.incomingAuthorTextColor;
            messagesListAttrs[7] = attr.incomingAuthorTextSize;
            messagesListAttrs[8] = attr.incomingAvatarHeight;
            messagesListAttrs[9] = attr.incomingAvatarWidth;
            messagesListAttrs[10] = attr.incomingBubbleBackgroundColor;
            messagesListAttrs[11] = attr.incomingBubbleCorner;
            messagesListAttrs[12] = attr.incomingBubblePaddingBottom;
            messagesListAttrs[13] = attr.incomingBubblePaddingLeft;
            messagesListAttrs[14] = attr.incomingBubblePaddingRight;
            messagesListAttrs[15] = attr.incomingBubblePaddingTop;
            messagesListAttrs[16] = attr.incomingDefaultImageOverlayPressedColor;
            messagesListAttrs[17] = attr.incomingDefaultImageOverlaySelectedColor;
            messagesListAttrs[18] = attr.incomingImageOverlayDrawable;
            messagesListAttrs[19] = attr.incomingImageTimeTextColor;
            messagesListAttrs[20] = attr.incomingImageTimeTextSize;
            messagesListAttrs[21] = attr.incomingImageTimeTextStyle;
            messagesListAttrs[22] = attr.incomingTextColor;
            messagesListAttrs[23] = attr.incomingTextLinkColor;
            messagesListAttrs[24] = attr.incomingTextSize;
            messagesListAttrs[25] = attr.incomingTextStyle;
            messagesListAttrs[26] = attr.incomingTimeTextColor;
            messagesListAttrs[27] = attr.incomingTimeTextSize;
            messagesListAttrs[28] = attr.incomingTimeTextStyle;
            messagesListAttrs[29] = attr.mentionMeTextColor;
            messagesListAttrs[30] = attr.mentionOthersTextColor;
            messagesListAttrs[31] = attr.outcomingBubbleBackgroundColor;
            messagesListAttrs[32] = attr.outcomingBubbleCorner;
            messagesListAttrs[33] = attr.outcomingBubblePaddingBottom;
            messagesListAttrs[34] = attr.outcomingBubblePaddingLeft;
            messagesListAttrs[35] = attr.outcomingBubblePaddingRight;
            messagesListAttrs[36] = attr.outcomingBubblePaddingTop;
            messagesListAttrs[37] = attr.outcomingDefaultImageOverlayPressedColor;
            messagesListAttrs[38] = attr.outcomingDefaultImageOverlaySelectedColor;
            messagesListAttrs[39] = attr.outcomingImageOverlayDrawable;
            messagesListAttrs[40] = attr.outcomingImageTimeTextColor;
            messagesListAttrs[41] = attr.outcomingImageTimeTextSize;
            messagesListAttrs[42] = attr.outcomingImageTimeTextStyle;
            messagesListAttrs[43] = attr.outcomingTextColor;
            messagesListAttrs[44] = attr.outcomingTextLinkColor;
            messagesListAttrs[45] = attr.outcomingTextSize;
            messagesListAttrs[46] = attr.outcomingTextStyle;
            messagesListAttrs[47] = attr.outcomingTimeTextColor;
            messagesListAttrs[48] = attr.outcomingTimeTextSize;
            messagesListAttrs[49] = attr.outcomingTimeTextStyle;
            messagesListAttrs[50] = attr.textAutoLink;
            // The last assignment in the static block. Once it runs, all three arrays are set and
            // styleable is fully initialized.
            MessagesList = messagesListAttrs;
        }
    }
}
