package app.chat.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.ChatResources;
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom;
import com.pelvivio.lib.biz.chat.repo.model.ChatType;
import com.pelvivio.lib.biz.chat.repo.model.RoomMember;
import com.pelvivio.lib.biz.chat.weidgets.MessageDateFormat;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import adapters.DateBinder;
import res.DrawableLoader;

import java.util.Date;
import java.util.List;

/**
 * Binds a group conversation row from a ChatRoom, a title, a click listener and a date format.
 * Bits are 0x1 title, 0x4 chatRoom, 0x8 listener, 0x10 date format and 0x20 one-time setup. Higher
 * bits are set only on the local copy inside executeBindings, to pick branches.
 */
public final class GroupConversationItemBinding extends ConversationItemBinding {

    public final TextView mboundView1;
    public final TextView mboundView11;
    public final TextView mboundView2;
    public final ImageView mboundView4;
    public final LinearLayout mboundView8;

    public GroupConversationItemBinding(DataBindingComponent bindingComponent, View root) {
        // 12 tagged views. Indexes 0, 3, 5, 6, 7, 9 and 10 go to the shared fields; 1, 2, 4, 8 and
        // 11 go to this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null)
        );
    }

    private GroupConversationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not the index order: avatarCard 3, root 0, timeText
        // 5, messageText 9, avatarView 6, nameText 7, badgeCard 10.
        super(bindingComponent, root, (CircularRevealCardView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[9], (ImageView) bindings[6], (TextView) bindings[7], (MaterialCardView) bindings[10]
        );
        this.avatarCard.setTag(null);
        this.root.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.nameText.setTag(null);
        this.badgeCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the one-time bit 0x20. Every derived mask below includes it, so the first
            // pass computes and applies everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id must match the one its setter passes to notifyPropertyChanged. Id 88 is accepted
        // and returns true, but nothing is bound.
        if (43 == variableId) {
            setTitle((String) variable);
        } else if (88 == variableId) {
            // accepted, but not bound by this layout
            Boolean touching = (Boolean) variable;
        } else if (46 == variableId) {
            setChatRoom((ChatRoom) variable);
        } else if (132 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (48 == variableId) {
            setDateFormat((MessageDateFormat) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void setChatRoom(ChatRoom ChatRoom) {
        this.mChatRoom = ChatRoom;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public final void setDateFormat(MessageDateFormat DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = mTitle;
        ChatRoom chatRoom = mChatRoom;
        View.OnClickListener clickListener = mClickListener;
        MessageDateFormat dateFormat = mDateFormat;
        // True for a chatRoom change or the first pass. activityType is looked up only then;
        // otherwise it stays 0.
        long chatRoomDirty = dirtyFlags & 0x24L;
        int activityType = chatRoomDirty != 0L ? ChatType.ACTIVITY.getType() : 0;
        boolean dismissed;
        boolean mute;
        int avatarIconColor;
        int avatarCardColor;
        boolean unreadOverMax;
        boolean isActivity;
        Drawable avatarDrawable;
        int recentMessageVisibility;
        int unreadCount;
        int timeVisibility;
        String recentMessage;
        boolean hasUnread;
        boolean membersOverMax;
        int memberCount;
        String titleText;
        Date recentMessageDate;
        // 0x35 covers title, chatRoom, date format and the first pass. A listener-only change
        // skips all derivation.
        if ((0x35L & dirtyFlags) != 0L) {
            if (chatRoomDirty != 0L) {
                List<RoomMember> members;
                int type;
                // A null room binds as an empty one: no unread, not muted, not dismissed, no
                // members and no recent message.
                if (chatRoom != null) {
                    dismissed = chatRoom.getDismissed();
                    unreadCount = chatRoom.getUnreadCount();
                    members = chatRoom.getMembers();
                    recentMessage = chatRoom.getRecentMessage();
                    mute = chatRoom.getMute();
                    type = chatRoom.getType();
                } else {
                    unreadCount = 0;
                    type = 0;
                    dismissed = false;
                    members = null;
                    recentMessage = null;
                    mute = false;
                }
                if (chatRoomDirty != 0L) {
                    // The bits set here and below exist only in the local copy. They choose which
                    // derived texts and backgrounds get built further down.
                    dirtyFlags |= dismissed ? 2097280L : 1048640L;
                }
                if ((dirtyFlags & 0x1000L) != 0L) {
                    dirtyFlags |= dismissed ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    if (mute) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                avatarIconColor = ViewDataBinding.getColorFromResource(this.mboundView4,
                        dismissed ? ChatResources.color.chat_biz_search_view_conversation_list_avatar_text_color_dismissed
                        : ChatResources.color.chat_biz_search_view_conversation_list_avatar_text_color);
                avatarCardColor = ViewDataBinding.getColorFromResource(this.avatarCard,
                        dismissed ? ChatResources.color.chat_biz_search_view_conversation_list_avatar_bg_dismissed
                        : ChatResources.color.chat_biz_search_view_conversation_list_avatar_bg);
                // Counts above 99 show the chat_count_max string. For example, 100 unread shows
                // that string and 99 shows "99". Bit 0x100 keeps the number; bit 0x200 leads to
                // the replacement.
                unreadOverMax = unreadCount > 99;
                hasUnread = unreadCount > 0;
                boolean hasRecentMessage = recentMessage != null;
                isActivity = type == activityType;
                if ((dirtyFlags & 0x24L) != 0L) {
                    if (unreadOverMax) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    dirtyFlags |= hasRecentMessage ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x24L) != 0L) {
                    // 0x1000 is set only for non-activity rooms and selects the gray or plain
                    // corner background. Activity rooms get their own background later.
                    dirtyFlags |= isActivity ? 532480L : 266240L;
                }
                if (members != null) {
                    memberCount = members.size();
                } else {
                    memberCount = 0;
                }
                // Without a recent message the message row is GONE. Without a date, the time stays
                // INVISIBLE and keeps its space.
                recentMessageVisibility = hasRecentMessage ? View.VISIBLE : View.GONE;
                avatarDrawable = DrawableLoader.getDrawable(this.mboundView4.getContext(),
                        isActivity ? ChatResources.drawable.chat_ic_activity_group : ChatResources.drawable.chat_ic_custom_group);
                // Same cut-off as unread: above 99 members the count tag shows chat_count_max.
                membersOverMax = memberCount > 99;
                if ((dirtyFlags & 0x24L) != 0L) {
                    if (membersOverMax) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                avatarDrawable = null;
                unreadCount = 0;
                isActivity = false;
                avatarIconColor = 0;
                avatarCardColor = 0;
                membersOverMax = false;
                memberCount = 0;
                dismissed = false;
                unreadOverMax = false;
                recentMessageVisibility = 0;
                recentMessage = null;
                mute = false;
                hasUnread = false;
            }
            // 0x34 re-reads the date when only the date format changes, because bindDate needs
            // both.
            if ((dirtyFlags & 0x34L) != 0L) {
                if (chatRoom != null) {
                    recentMessageDate = chatRoom.getRecentMessageDate();
                } else {
                    recentMessageDate = null;
                }
                long recentDateDirty = dirtyFlags & 0x24L;
                if (recentDateDirty != 0L) {
                    boolean hasRecentDate = recentMessageDate != null;
                    if (recentDateDirty != 0L) {
                        dirtyFlags |= hasRecentDate ? 33554432L : 16777216L;
                    }
                    timeVisibility = hasRecentDate ? View.VISIBLE : View.INVISIBLE;
                } else {
                    timeVisibility = 0;
                }
            } else {
                recentMessageDate = null;
                timeVisibility = 0;
            }
            // Title text needs both the title and the room. A null room binds null here.
            if ((dirtyFlags & 0x25L) != 0L && chatRoom != null) {
                titleText = chatRoom.title(title);
            } else {
                titleText = null;
            }
        } else {
            titleText = null;
            recentMessage = null;
            hasUnread = false;
            avatarDrawable = null;
            timeVisibility = 0;
            recentMessageVisibility = 0;
            isActivity = false;
            avatarIconColor = 0;
            avatarCardColor = 0;
            membersOverMax = false;
            memberCount = 0;
            dismissed = false;
            recentMessageDate = null;
            unreadOverMax = false;
            mute = false;
            unreadCount = 0;
        }
        long clickDirty = dirtyFlags & 0x28L;
        long initialDirty = dirtyFlags & 0x20L;
        int memberCountBackground;
        if (initialDirty != 0L) {
            memberCountBackground = ChatResources.drawable.chat_bg_conversation_member_count;
        } else {
            memberCountBackground = 0;
        }
        long timeDirty = dirtyFlags & 0x34L;
        String unreadText = (dirtyFlags & 0x100L) != 0L ? String.valueOf(unreadCount) : null;
        // 0x20000 is set only for muted rooms, so notDismissed is false unless the room is muted.
        boolean notDismissed = (dirtyFlags & 0x20000L) != 0L ? !dismissed : false;
        Drawable rootBackground;
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (dismissed) {
                rootBackground = DrawableLoader.getDrawable(this.root.getContext(), ChatResources.drawable.chat_bg_conversation_cell_corner_16_top_left_10_gray);
            } else {
                rootBackground = DrawableLoader.getDrawable(this.root.getContext(), ChatResources.drawable.chat_bg_conversation_cell_corner_16);
            }
        } else {
            rootBackground = null;
        }
        String memberCountText;
        if ((dirtyFlags & 0x400L) != 0L) {
            memberCountText = String.valueOf(memberCount);
        } else {
            memberCountText = null;
        }
        long bindDirty = dirtyFlags & 0x24L;
        boolean muteIconVisible;
        if (bindDirty != 0L) {
            // For counts over 99, replaces the numeric text built above.
            if (unreadOverMax) {
                unreadText = this.mboundView11.getResources().getString(ChatResources.string.chat_count_max);
            }
            if (membersOverMax) {
                memberCountText = this.mboundView1.getResources().getString(ChatResources.string.chat_count_max);
            }
            // Activity rooms override the dismissed or plain background chosen above.
            if (isActivity) {
                rootBackground = DrawableLoader.getDrawable(this.root.getContext(), ChatResources.drawable.chat_bg_conversation_cell_corner_16_top_left_10);
            }
            // True only for a muted room that is not dismissed.
            muteIconVisible = !mute ? false : notDismissed;
        } else {
            rootBackground = null;
            unreadText = null;
            memberCountText = null;
            muteIconVisible = false;
        }
        // All room-derived views are set together, on a room change or on the first pass.
        if (bindDirty != 0L) {
            BindingAdaptersKt.bindCardBackgroundColorValue(this.avatarCard, avatarCardColor);
            this.root.setBackground(rootBackground);
            this.timeText.setVisibility(timeVisibility);
            BindingAdaptersKt.bindHtmlText(this.messageText, recentMessage, false);
            // avatarView's visibility follows the mute state.
            BindingAdaptersKt.bindVisibility(this.avatarView, muteIconVisible);
            BindingAdaptersKt.bindText(this.mboundView1, memberCountText);
            // The member count tag shows only for activity rooms.
            BindingAdaptersKt.bindVisibility(this.mboundView1, isActivity);
            BindingAdaptersKt.bindText(this.mboundView11, unreadText);
            BindingAdaptersKt.bindVisibility(this.mboundView2, dismissed);
            this.mboundView4.setImageDrawable(avatarDrawable);
            BindingAdaptersKt.bindTintValue(this.mboundView4, avatarIconColor);
            this.mboundView8.setVisibility(recentMessageVisibility);
            BindingAdaptersKt.bindVisibility(this.badgeCard, hasUnread);
        }
        // One-time styling that depends on none of the variables.
        if (initialDirty != 0L) {
            BindingAdaptersKt.setFocusBorder(this.root, true);
            // tinted background for the member count tag
            View memberCountView = this.mboundView1;
            int tagColor = ViewDataBinding.getColorFromResource(memberCountView,
                    ChatResources.color.chat_biz_members_count_tag_bg_color);
            // If the loader returns null, the tag keeps its current background.
            Drawable tagBackground = DrawableLoader.getDrawable(memberCountView.getContext(), memberCountBackground);
            if (tagBackground != null) {
                tagBackground.setTint(tagColor);
                memberCountView.setBackground(tagBackground);
            }
            BindingAdaptersKt.bindText(this.mboundView2, this.mboundView2.getResources().getString(ChatResources.string.chat_dismissed));
        }
        // 0x28 covers a listener change or the first pass, so the listener is set initially even
        // while it is still null.
        if (clickDirty != 0L) {
            this.root.setOnClickListener(clickListener);
        }
        if (timeDirty != 0L) {
            // Rebound when the room or the date format changes, or on the first pass. The date
            // itself may be null.
            DateBinder.bindDate(this.timeText, recentMessageDate, dateFormat);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            BindingAdaptersKt.bindText(this.nameText, titleText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 2 (0x4L): chatRoom
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): dateFormat
        flag 5 (0x20L): null
    flag mapping end*/
}
