/*
 * Binds a ChatUser, a MessageDateFormat and a click listener to one private-chat row. Each setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits under the lock and refreshes only the views tied to them. The user block fills
 * the texts, the date and the unread badge, and the click block sets the row's listener. Fixed
 * colors are applied only on a full rebind. No field is observed, so only the setters and
 * invalidateAll cause work.
 */
package app.chat.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.pelvivio.lib.biz.chat.weidgets.MessageDateFormat;

import adapters.DateBinder;

/**
 * A private chat's row of the conversation list (chat_biz_list_cell_chat_single): the person's
 * initials and name, the last message and its date, and the unread count (99+ above 99).
 * Bits: 0x1 user, 0x2 date format, 0x4 click listener, 0x8 full rebind.
 */
public final class ConversationItemBinding2 extends UserItemBinding {
    public final TextView initialsText;
    private long mDirtyFlags = -1L;

    public ConversationItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 8 views into an array, using the indexes the next
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ConversationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CircularRevealCardView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5],
                (MaterialCardView) bindings[6]);
        this.initialsText = (TextView) bindings[2];
        // Clears the tags mapBindings used to locate each view, for all eight views held.
        this.initialsText.setTag(null);
        this.avatarCard.setTag(null);
        this.root.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.subText.setTag(null);
        this.extraText.setTag(null);
        this.badgeCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void setUser(ChatUser user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setDateFormat(MessageDateFormat dateFormat) {
        this.mDateFormat = dateFormat;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatUser user = mUser;
        // 0xb covers the user, the date format and a full rebind. A new date format re-runs this
        // whole block because the date is bound together with the texts.
        if ((dirtyFlags & 0xbL) != 0) {
            // A null user or a null unread count counts as 0.
            int unread = user == null || user.getUnreadCount() == null ? 0 : user.getUnreadCount();
            BindingAdaptersKt.bindText(this.initialsText, user == null ? null : user.getNameInitial());
            BindingAdaptersKt.bindText(this.nameText, user == null ? null : user.name());
            BindingAdaptersKt.bindText(this.subText, user == null ? null : user.getRecentMessage());
            DateBinder.bindDate(this.extraText, user == null ? null : user.getRecentMessageDate(), mDateFormat);
            // Above 99 the capped text from chat_count_max is shown. For example, 150 shows that
            // text, 7 shows "7", and 0 shows "0" while the badge below is hidden.
            BindingAdaptersKt.bindText(this.statusText, unread > 99
                    ? this.statusText.getResources().getString(R.string.chat_count_max) : String.valueOf(unread));
            BindingAdaptersKt.bindVisibility(this.badgeCard, unread > 0);
        }
        // 0xc covers the click listener and a full rebind; a null listener removes the row's click
        // handling.
        if ((dirtyFlags & 0xcL) != 0) {
            this.root.setOnClickListener(mClickListener);
        }
        // These colors come from resources and depend on no variable, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.avatarCard.setCardBackgroundColor(getColorFromResource(this.avatarCard, R.color.chat_biz_search_view_conversation_list_avatar_bg));
            this.initialsText.setTextColor(getColorFromResource(this.initialsText, R.color.chat_biz_search_view_conversation_list_avatar_text_color));
            this.badgeCard.setCardBackgroundColor(getColorFromResource(this.badgeCard, R.color.chat_biz_unread_tag_bg));
            this.statusText.setTextColor(getColorFromResource(this.statusText, R.color.chat_biz_unread_tag_text_color));
        }
    }
}
