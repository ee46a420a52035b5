/*
 * Binds one selectable person row from a ChatUser, a selected flag and a click listener, none of
 * them observed. Each setter sets bit 0x1 and requests a rebind. invalidateAll sets 0x3, so bit
 * 0x2 also applies the avatar colours and the fixed instructor text. The whole row carries the
 * listener, but the check mark follows only the selected variable, so it changes when setSelected
 * is called, not on the tap itself.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.repo.model.ChatUser;

/**
 * A person in the create-chat list (chat_biz_list_cell_chat_user): initials, name, the instructor
 * tag and the check shown while the person is selected; a tap selects or deselects.
 */
public final class MessageItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final CircularRevealCardView avatarCard;
    public final TextView initialsText;
    public final TextView nameText;
    public final TextView roleText;
    public final AppCompatImageView checkIcon;

    private ChatUser user;
    private Boolean selected;
    private View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's six views into indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarCard = (CircularRevealCardView) bindings[1];
        this.initialsText = (TextView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.roleText = (TextView) bindings[4];
        this.checkIcon = (AppCompatImageView) bindings[5];
        // Clears each mapped view's lookup tag; all six slots must hold views.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.chat_biz_list_cell_chat_user, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new MessageItemBinding(null, view);
    }

    /**
     * All three setters share this bit, so any change redraws every variable view.
     */
    private void dirty() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public ChatUser getUser() { return user; }
    public void setUser(ChatUser user) { this.user = user; dirty(); }
    public Boolean getSelected() { return selected; }
    public void setSelected(Boolean selected) { this.selected = selected; dirty(); }
    public View.OnClickListener getClickListener() { return clickListener; }
    public void setClickListener(View.OnClickListener clickListener) { this.clickListener = clickListener; dirty(); }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the variable bit and the fixed-content bit together.
            mDirtyFlags = 0x3L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock keeps a setter call made during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The instructor text is fixed; only its visibility follows the user.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatarCard.setCardBackgroundColor(getColorFromResource(this.avatarCard, R.color.chat_biz_search_view_conversation_list_avatar_bg));
            this.initialsText.setTextColor(getColorFromResource(this.initialsText, R.color.chat_biz_search_view_conversation_list_avatar_text_color));
            BindingAdaptersKt.bindText(this.roleText, this.roleText.getResources().getString(R.string.chat_instructor));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null user clears the initials and name and hides the instructor tag.
            BindingAdaptersKt.bindText(this.initialsText, user == null ? null : user.getNameInitial());
            BindingAdaptersKt.bindText(this.nameText, user == null ? null : user.name());
            BindingAdaptersKt.bindVisibility(this.roleText, user != null && user.isInstructor());
            // A null selected reads false, hiding the check.
            BindingAdaptersKt.bindVisibility(this.checkIcon, safeUnbox(selected));
            // Set on the root so a tap anywhere in the row reaches the listener; a null listener
            // removes it.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
