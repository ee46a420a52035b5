/*
 * Binds a chat screen's state to its views. Each of nine setters stores a value, sets one bit in
 * mDirtyFlags under the object lock, notifies a property id and requests a rebind. executeBindings
 * then takes and clears those bits, recomputes only the expressions whose inputs changed, and
 * writes the results to views such as the message input, the blocked or dismissed notice, the
 * unread count text and the group icon. The 2048 bit, set by invalidateAll, marks every input
 * dirty and also gates the one-time color, tint and hint styling. setVariable routes numeric
 * variable ids to the same setters, so each id must match the one its setter notifies.
 */
package app.chat.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.loader.DrawableLoader;

import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.ChatResources;
import com.pelvivio.lib.biz.chat.repo.model.ChatType;
import com.pelvivio.lib.biz.chat.vm.ChatViewModel;
import com.pelvivio.lib.biz.chat.weidgets.ChatMentionMemberListView;
import com.pelvivio.lib.chatkit.messages.MessageInput;
import com.pelvivio.lib.chatkit.messages.MessagesList;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

/**
 * Bits of mDirtyFlags are 1 inputEnabled, 2 groupMode, 8 back listener, 16 unreadCount, 32
 * selectedCount, 64 more listener, 128 search listener, 256 title, 512 loadingFlag and 2048 full
 * refresh. Higher bits record which side of a condition was taken during one executeBindings pass.
 */
public final class ChatGroupInfoBinding extends CreateChatBindingBase {
    /**
     * Maps view ids that carry no binding expression to slots 15 to 18 of the array mapBindings
     * fills; slots 16, 17 and 18 are handed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * After construction this field is read and written only inside synchronized (this).
     * executeBindings swaps it for zero under the lock, so a bit set by a setter during a pass
     * waits for the next pass.
     */
    public long mDirtyFlags;
    public final AppCompatImageView inputIcon;
    public final TextView blockedText;
    public final CircularRevealCardView unreadBadge;
    public final TextView memberCountText;
    public final ImageView groupIcon;
    public final FrameLayout rootContainer;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ChatResources.id.action_bar, 15);
        sViewsWithIds.put(ChatResources.id.action_bar_title, 16);
        sViewsWithIds.put(ChatResources.id.chat_mention_member_list_container, 17);
        sViewsWithIds.put(ChatResources.id.chat_mention_member_list, 18);
    }

    public ChatGroupInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 19-slot array by binding tag, with sViewsWithIds
        // supplying slots for untagged views; the private constructor then casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ChatGroupInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match the superclass parameter order; a wrong index gives a
        // ClassCastException at inflation or binds a view to the wrong field.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[16], (CircularRevealCardView) bindings[3], (ChatMentionMemberListView) bindings[18], (LinearLayout) bindings[17], (MessageInput) bindings[8], (MessagesList) bindings[7], (TextView) bindings[6], (CircularRevealCardView) bindings[5], (FrameLayout) bindings[12]);
        // All bits set here are at once replaced by invalidateAll below with the single
        // full-refresh bit 2048.
        this.mDirtyFlags = -1L;
        // Tags that mapBindings used to find the views are cleared once the views are mapped.
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.cardView.setTag(null);
        this.messageInput.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.inputIcon = (AppCompatImageView) bindings[10];
        this.inputIcon.setTag(null);
        this.blockedText = (TextView) bindings[11];
        this.blockedText.setTag(null);
        this.unreadBadge = (CircularRevealCardView) bindings[13];
        this.unreadBadge.setTag(null);
        this.memberCountText = (TextView) bindings[14];
        this.memberCountText.setTag(null);
        this.groupIcon = (ImageView) bindings[4];
        this.groupIcon.setTag(null);
        this.rootContainer = (FrameLayout) bindings[9];
        this.rootContainer.setTag(null);
        this.messagesList.setTag(null);
        this.subtitleText.setTag(null);
        this.revealCard.setTag(null);
        this.jumpButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Schedules the first executeBindings with bit 2048, which applies the static styling and
        // every variable-driven value.
        this.invalidateAll();
    }

    @Override
    public final void setLoadingFlag(@Nullable Boolean loading) {
        this.loadingFlag = loading;
        synchronized (this) {
            // Bit 512 feeds masks 0xa01 and 0xa02, so a loading change re-evaluates end icon
            // visibility, input visibility and overlay visibility.
            this.mDirtyFlags |= 512L;
        }

        // The property id must equal the id setVariable routes to this setter.
        this.notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final void setSelectedCount(@Nullable Integer chatType) {
        this.selectedCount = chatType;
        synchronized (this) {
            // Bit 32 (mask 0x820) drives the group icon drawable and the cardView and revealCard
            // visibility, because executeBindings compares this value with ChatType values.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setTitle(@Nullable String subtitle) {
        this.title = subtitle;
        synchronized (this) {
            // Bit 256 (mask 0x900) refreshes only subtitleText.
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public final void setSearchClickListener(@Nullable OnClickListener listener) {
        this.searchClickListener = listener;
        synchronized (this) {
            // Bit 128 (mask 0x880) rebinds only the jumpButton click listener.
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public final void setMoreClickListener(@Nullable OnClickListener listener) {
        this.moreClickListener = listener;
        synchronized (this) {
            // Bit 64 (mask 0x840) rebinds only the endIcon click listener.
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public final void setUnreadCount(@Nullable Integer unreadCount) {
        this.unreadCount = unreadCount;
        synchronized (this) {
            // Bit 16 (mask 0x810) refreshes memberCountText and jumpButton visibility.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    public final void setInputEnabled(@Nullable Boolean enabled) {
        this.inputEnabled = enabled;
        synchronized (this) {
            // Bit 1 (mask 0xa01) affects only endIcon visibility.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public final void setBackClickListener(@Nullable OnClickListener listener) {
        this.backClickListener = listener;
        synchronized (this) {
            // Bit 8 (mask 0x808) rebinds only the startIcon click listener.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public final void setGroupMode(@Nullable Boolean groupMode) {
        this.groupMode = groupMode;
        synchronized (this) {
            // Bit 2 feeds masks 0x802 and 0xa02, which drive the notice text, input visibility and
            // overlay visibility.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(76);
        super.requestRebind();
    }


    /**
     * Computes values in dependency order: group mode, chat type, unread count, loading, then the
     * derived flags. A view is written only where its mask meets the taken bits. Side bits ORed
     * into dirtyFlags let later blocks see which way an earlier test went.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Take and clear under the lock, so a setter called while views are being updated marks
        // the field for the next pass instead of being wiped here.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each field is read once into a local, so every block in this pass sees the same value.
        Boolean showEmpty = this.inputEnabled;
        Boolean groupMode = this.groupMode;
        OnClickListener backClickListener = this.backClickListener;
        Integer unreadCount = this.unreadCount;
        Integer chatType = this.selectedCount;
        OnClickListener mentionClickListener = this.moreClickListener;
        OnClickListener inviteClickListener = this.searchClickListener;
        String subtitle = this.title;
        Boolean loading = this.loadingFlag;
        String countText = null;
        // 0 is View.VISIBLE, and it stays so unless hideAction is set below.
        int actionVisibility = 0;
        boolean groupModeValue;
        boolean notGroupMode;
        String stateMessage;

        // Each block evaluates the expressions whose inputs are dirty and marks the chosen branch.
        if ((dirtyFlags & 0xa02L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset groupMode behaves as false.
            groupModeValue = safeUnbox(groupMode);
            if ((dirtyFlags & 0x802L) != 0L) {
                dirtyFlags |= groupModeValue ? 8388608L : 4194304L;
            }

            if ((dirtyFlags & 0xa02L) != 0L) {
                dirtyFlags |= groupModeValue ? 33554432L : 16777216L;
            }

            // notGroupMode is used later for input visibility. Bit 0x80000 marks the
            // not-group-mode side that makes notLoading worth computing.
            notGroupMode = !groupModeValue;
            if ((dirtyFlags & 0xa02L) != 0L) {
                if (!groupModeValue) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            if ((dirtyFlags & 0x802L) != 0L) {
                // groupMode true picks the blocked-from-this-group text and false picks the
                // group-dismissed text. The string is resolved only when groupMode or a full
                // refresh is dirty.
                stateMessage = this.blockedText.getResources().getString(groupModeValue
                        ? ChatResources.string.chat_you_are_blocked_from_this_group_chat_and_cannot_send_or_receive_messages
                        : ChatResources.string.chat_the_group_has_been_dismissed);
            } else {
                stateMessage = null;
            }
        } else {
            // These defaults are never written to views, because every write of these values below
            // is gated by the same mask.
            stateMessage = null;
            groupModeValue = false;
            notGroupMode = false;
        }

        long chatTypeFlags = dirtyFlags & 0x820L;
        boolean notPrivate;
        Drawable groupDrawable;
        boolean isPrivate;
        if (chatTypeFlags != 0L) {
            // Example: if selectedCount equals ChatType.PRIVATE's type, isPrivate is true,
            // cardView hides and revealCard shows. If it equals ACTIVITY's type, the activity
            // group icon is used, and any other value gets the custom group icon. A null unboxes
            // to 0 and is compared like any other number.
            int activityType = ChatType.ACTIVITY.getType();
            int privateType = ChatType.PRIVATE.getType();
            int chatTypeValue = safeUnbox(chatType);
            isPrivate = chatTypeValue == privateType;
            boolean isActivity = chatTypeValue == activityType;
            notPrivate = chatTypeValue != privateType;
            if (chatTypeFlags != 0L) {
                dirtyFlags |= isActivity ? 32768L : 16384L;
            }

            // The drawable is loaded again through groupIcon's own context on each chat type
            // change.
            groupDrawable = DrawableLoader.loadDrawable(this.groupIcon.getContext(),
                    isActivity ? ChatResources.drawable.chat_ic_activity_group : ChatResources.drawable.chat_ic_custom_group);
        } else {
            groupDrawable = null;
            notPrivate = false;
            isPrivate = false;
        }

        long countFlags = dirtyFlags & 0x810L;
        int unreadCountValue;
        boolean overMax;
        boolean hasUnread;
        if (countFlags != 0L) {
            // Example: 150 makes overMax true, so memberCountText shows the chat_count_max string.
            // 7 shows "7". 0 or null shows "0" and makes hasUnread false, hiding jumpButton.
            unreadCountValue = safeUnbox(unreadCount);
            overMax = unreadCountValue > 99;
            hasUnread = unreadCountValue > 0;
            if (countFlags != 0L) {
                if (overMax) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            overMax = false;
            unreadCountValue = 0;
            hasUnread = false;
        }

        long loadingFlags = dirtyFlags & 0xa01L;
        boolean loadingValue;
        if (loadingFlags != 0L) {
            // A null loadingFlag counts as not loading.
            loadingValue = safeUnbox(loading);
            if (loadingFlags != 0L) {
                if (loadingValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            loadingValue = false;
        }

        // The plain text is built only when bit 0x100000 shows the count is 99 or less.
        String plainCountText = (dirtyFlags & 0x100000L) != 0L ? String.valueOf(unreadCountValue) : null;

        boolean notLoading;
        // Runs when group mode was found false. loading is unboxed again because a groupMode-only
        // change reaches here with the earlier loading block skipped.
        if ((dirtyFlags & 0x1080000L) != 0L) {
            loadingValue = safeUnbox(loading);
            if ((dirtyFlags & 0xa01L) != 0L) {
                if (loadingValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // notLoading is true only when not in group mode and not loading.
            notLoading = (dirtyFlags & 0x80000L) != 0L ? !loadingValue : false;
        } else {
            notLoading = false;
        }

        boolean showOverlay;
        boolean inputVisible;
        if ((dirtyFlags & 0xa02L) != 0L) {
            // Example: groupMode false and loading false give showOverlay false and inputVisible
            // true. groupMode true shows the overlay and hides the input whatever loading is.
            // groupMode false with loading true also shows the overlay and hides the input.
            showOverlay = groupModeValue ? true : loadingValue;
            inputVisible = !notGroupMode ? false : notLoading;
        } else {
            inputVisible = false;
            showOverlay = false;
        }

        if ((dirtyFlags & 0x810L) != 0L) {
            if (overMax) {
                countText = this.memberCountText.getResources().getString(ChatResources.string.chat_count_max);
            } else {
                countText = plainCountText;
            }
        }

        boolean hideAction;
        // Bit 0x1000 means loading was evaluated as false, so the action follows inputEnabled;
        // false or null hides it.
        if ((dirtyFlags & 0x1000L) != 0L) {
            hideAction = !safeUnbox(showEmpty);
        } else {
            hideAction = false;
        }

        long actionFlags = dirtyFlags & 0xa01L;
        if (actionFlags != 0L) {
            // Loading overrides inputEnabled and always hides the action. Example: loading true
            // with inputEnabled true gives INVISIBLE; loading false with inputEnabled true gives
            // VISIBLE.
            if (loadingValue) {
                hideAction = true;
            }

            if (actionFlags != 0L) {
                dirtyFlags |= hideAction ? 131072L : 65536L;
            }

            if (hideAction) {
                // View.INVISIBLE, so the view keeps its layout space. The default 0 is
                // View.VISIBLE.
                actionVisibility = View.INVISIBLE;
            }
        }

        // Each listener write is gated on its own bit or the full-refresh bit, so a null passed to
        // a setter clears the listener on the next pass.
        if ((dirtyFlags & 0x808L) != 0L) {
            this.startIcon.setOnClickListener(backClickListener);
        }

        // Static styling runs only on a full refresh. Colors come from each view's own resources,
        // and the input hint goes through LocalizationManagerKt.unify before it is set.
        if ((dirtyFlags & 0x800L) != 0L) {
            BindingAdaptersKt.setBkgFocusBorder(this.startIcon, true);
            BindingAdaptersKt.bindTintValue(this.startIcon, getColorFromResource(this.startIcon, ChatResources.color.chat_biz_standard_primary));
            BindingAdaptersKt.setFocusBorder(this.endIcon, true);
            BindingAdaptersKt.bindTintValue(this.endIcon, getColorFromResource(this.endIcon, ChatResources.color.chat_biz_standard_primary));
            BindingAdaptersKt.bindCardBackgroundColorValue(this.cardView, getColorFromResource(this.cardView, ChatResources.color.chat_biz_search_view_conversation_list_avatar_bg));
            BindingAdaptersKt.setFocusBorder(this.messageInput, true);
            this.messageInput.setInputBackgroundColor(getColorFromResource(this.messageInput, ChatResources.color.chat_biz_input_bg));
            this.messageInput.setInputButtonDefaultIconColor(getColorFromResource(this.messageInput, ChatResources.color.chat_biz_standard_primary));
            this.messageInput.setInputButtonDefaultIconPressedColor(getColorFromResource(this.messageInput, ChatResources.color.chat_biz_standard_primary));
            this.messageInput.setInputContainerBackgroundColor(getColorFromResource(this.messageInput, ChatResources.color.chat_biz_white_d));
            MessageInput messageInput = this.messageInput;
            String inputHint = messageInput.getResources().getString(ChatResources.string.chat_type_message_here_dots);
            messageInput.setInputHint(LocalizationManagerKt.unify(inputHint));
            this.blockedText.setTextColor(getColorFromResource(this.blockedText, ChatResources.color.chat_biz_standard_text_secondary));
            this.unreadBadge.setCardBackgroundColor(getColorFromResource(this.unreadBadge, ChatResources.color.chat_biz_unread_count_float_btn_bg));
            BindingAdaptersKt.bindTintValue(this.groupIcon, getColorFromResource(this.groupIcon, ChatResources.color.chat_biz_search_view_conversation_list_avatar_text_color));
            View container = this.rootContainer;
            container.setBackground(new ColorDrawable(getColorFromResource(container, ChatResources.color.chat_biz_standard_bg_light)));
            this.messagesList.setMentionOthersTextColor(getColorFromResource(this.messagesList, ChatResources.color.chat_biz_standard_primary));
            this.messagesList.setOutcomingBubbleBackgroundColor(getColorFromResource(this.messagesList, ChatResources.color.chat_biz_bg_out_come));
            this.subtitleText.setTextColor(getColorFromResource(this.subtitleText, ChatResources.color.chat_biz_search_view_conversation_list_avatar_text_color));
            BindingAdaptersKt.bindCardBackgroundColorValue(this.revealCard, getColorFromResource(this.revealCard, ChatResources.color.chat_biz_search_view_conversation_list_avatar_bg));
            BindingAdaptersKt.setFocusBorder(this.jumpButton, true);
            // setImageTintList exists from API 21, so older devices keep the untinted input icon.
            if (getBuildSdkInt() >= 21) {
                this.inputIcon.setImageTintList(ColorStateList.valueOf(getColorFromResource(this.inputIcon, ChatResources.color.chat_biz_standard_text_secondary)));
            }
        }

        if ((dirtyFlags & 0x840L) != 0L) {
            this.endIcon.setOnClickListener(mentionClickListener);
        }

        if ((dirtyFlags & 0xa01L) != 0L) {
            // actionVisibility starts as VISIBLE, so a pass with loading false and inputEnabled
            // true shows the end icon again.
            this.endIcon.setVisibility(actionVisibility);
        }

        if ((dirtyFlags & 0x820L) != 0L) {
            // cardView and revealCard always get opposite visibility: revealCard for private chats
            // and cardView otherwise.
            BindingAdaptersKt.bindVisibility(this.cardView, notPrivate);
            this.groupIcon.setImageDrawable(groupDrawable);
            BindingAdaptersKt.bindVisibility(this.revealCard, isPrivate);
        }

        if ((dirtyFlags & 0xa02L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.messageInput, inputVisible);
            BindingAdaptersKt.bindVisibility(this.rootContainer, showOverlay);
        }

        if ((dirtyFlags & 0x802L) != 0L) {
            BindingAdaptersKt.bindText(this.blockedText, stateMessage);
        }

        if ((dirtyFlags & 0x810L) != 0L) {
            // memberCountText gets the unread count text, and jumpButton shows only for a count
            // above zero.
            BindingAdaptersKt.bindText(this.memberCountText, countText);
            BindingAdaptersKt.bindVisibility(this.jumpButton, hasUnread);
        }

        if ((dirtyFlags & 0x900L) != 0L) {
            BindingAdaptersKt.bindText(this.subtitleText, subtitle);
        }

        if ((dirtyFlags & 0x880L) != 0L) {
            this.jumpButton.setOnClickListener(inviteClickListener);
        }

    }

    /**
     * True while any bit is pending, including right after construction before the first pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }


    /**
     * No observable fields are registered, so a field change never triggers a rebind here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 2048 alone already passes every mask test.
            this.mDirtyFlags = 2048L;
        }

        this.requestRebind();
    }

    /**
     * Casts value to the type of the setter for that id, so a value of the wrong type throws
     * ClassCastException. Returns false for unknown ids, telling the caller the variable is not
     * part of this layout.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // These ids must equal the ones each setter passes to notifyPropertyChanged.
        if (235 == variableId) {
            this.setInputEnabled((Boolean) value);
            return true;
        } else if (76 == variableId) {
            this.setGroupMode((Boolean) value);
            return true;
        } else if (88 == variableId) {
            Boolean blocked = (Boolean) value;
            return true;
        } else if (121 == variableId) {
            this.setBackClickListener((OnClickListener) value);
            return true;
        } else if (259 == variableId) {
            this.setUnreadCount((Integer) value);
            return true;
        } else if (34 == variableId) {
            this.setSelectedCount((Integer) value);
            return true;
        } else if (165 == variableId) {
            this.setMoreClickListener((OnClickListener) value);
            return true;
        } else if (194 == variableId) {
            this.setSearchClickListener((OnClickListener) value);
            return true;
        } else if (208 == variableId) {
            this.setTitle((String) value);
            return true;
        } else if (81 == variableId) {
            this.setLoadingFlag((Boolean) value);
            return true;
        } else if (266 == variableId) {
            ChatViewModel viewModel = (ChatViewModel) value;
            return true;
        } else {
            return false;
        }
    }
}
