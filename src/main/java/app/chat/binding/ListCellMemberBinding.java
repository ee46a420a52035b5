/*
 * Binds one member row from ten plain, unobserved variables. Each setter stores its value and
 * calls dirty(), setting bit 0x1 and requesting a rebind. invalidateAll sets 0x3, so bit 0x2 also
 * reapplies the avatar colours and the New and blocked strings. executeBindings works out the role
 * label from isSelf, the member's instructor and admin flags and displayMode. It takes the blocked
 * state from the member and turns each Boolean flag into a visibility, with null reading false.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.repo.model.ChatType;
import com.pelvivio.lib.biz.chat.repo.model.RoomMember;

/**
 * A member of the group settings list (chat_biz_list_cell_member): initials, name and role tag
 * ("Me", instructor, admin, or owner in a custom group), the New and blocked marks, the block
 * button and options (for customers and members, when the user may manage them), and the family
 * members under the account. An inactive member (no longer on the roster) is dimmed.
 * Variables have getters and setters so Kotlin's property syntax goes through the setters.
 */
public final class ListCellMemberBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final CircularRevealCardView avatarCard;
    public final TextView initialsText;
    public final TextView nameText;
    public final TextView roleText;
    public final TextView newText;
    public final TextView blockedText;
    public final TextView blockButton;
    public final ImageView optionsButton;
    public final RecyclerView subMemberList;

    private RoomMember member;
    /**
     * Compared with ChatType.CUSTOM's type to choose the owner label for admins.
     */
    private Integer displayMode;
    private Boolean isSelf;
    private String name;
    private View.OnClickListener optionsClickListener;
    private View.OnClickListener blockClickListener;
    private Boolean showNew;
    private Boolean showInactive;
    private Boolean showActions;
    private Boolean showSubMembers;
    private long mDirtyFlags = -1L;

    public ListCellMemberBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's ten views into indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private ListCellMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.avatarCard = (CircularRevealCardView) bindings[1];
        this.initialsText = (TextView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.roleText = (TextView) bindings[4];
        this.newText = (TextView) bindings[5];
        this.blockedText = (TextView) bindings[6];
        this.blockButton = (TextView) bindings[7];
        this.optionsButton = (ImageView) bindings[8];
        this.subMemberList = (RecyclerView) bindings[9];
        // Every slot must hold a view, since each is cast and has its tag cleared.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public static ListCellMemberBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.chat_biz_list_cell_member, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new ListCellMemberBinding(null, view);
    }

    /**
     * Shared by all ten setters, so any change reruns the whole variable pass.
     */
    private void dirty() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public RoomMember getMember() { return member; }
    public void setMember(RoomMember member) { this.member = member; dirty(); }
    public Integer getDisplayMode() { return displayMode; }
    public void setDisplayMode(Integer displayMode) { this.displayMode = displayMode; dirty(); }
    public Boolean getIsSelf() { return isSelf; }
    public void setIsSelf(Boolean isSelf) { this.isSelf = isSelf; dirty(); }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; dirty(); }
    public View.OnClickListener getOptionsClickListener() { return optionsClickListener; }
    public void setOptionsClickListener(View.OnClickListener listener) { this.optionsClickListener = listener; dirty(); }
    public View.OnClickListener getBlockClickListener() { return blockClickListener; }
    public void setBlockClickListener(View.OnClickListener listener) { this.blockClickListener = listener; dirty(); }
    public Boolean getShowNew() { return showNew; }
    public void setShowNew(Boolean showNew) { this.showNew = showNew; dirty(); }
    public Boolean getShowInactive() { return showInactive; }
    public void setShowInactive(Boolean showInactive) { this.showInactive = showInactive; dirty(); }
    public Boolean getShowActions() { return showActions; }
    public void setShowActions(Boolean showActions) { this.showActions = showActions; dirty(); }
    public Boolean getShowSubMembers() { return showSubMembers; }
    public void setShowSubMembers(Boolean showSubMembers) { this.showSubMembers = showSubMembers; dirty(); }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the colours and fixed strings are not rewritten on each
        // setter.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatarCard.setCardBackgroundColor(getColorFromResource(this.avatarCard, R.color.chat_biz_search_view_conversation_list_avatar_bg));
            this.initialsText.setTextColor(getColorFromResource(this.initialsText, R.color.chat_biz_search_view_conversation_list_avatar_text_color));
            BindingAdaptersKt.bindText(this.newText, this.newText.getResources().getString(R.string.chat_biz_new));
            BindingAdaptersKt.bindText(this.blockedText, this.blockedText.getResources().getString(R.string.chat_user_blocked));
        }
        // Returns only when neither bit is set; either bit runs the whole block below.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        RoomMember member = this.member;
        // A null member counts as unblocked, so the button offers blocking.
        boolean blocked = member != null && member.getBlock();
        String role = null;
        // Checks run in order and the first match wins: self beats instructor, and instructor
        // beats admin. A self admin shows "Me", and a member with none of the three gets no role.
        if (safeUnbox(isSelf)) {
            role = this.roleText.getResources().getString(R.string.chat_me);
        } else if (member != null && member.isInstructor()) {
            role = this.roleText.getResources().getString(R.string.chat_instructor);
        } else if (member != null && member.isAdmin()) {
            // A null displayMode is not custom, so an admin then shows the admin label; in a
            // custom group the admin shows as owner.
            boolean custom = displayMode != null && displayMode == ChatType.CUSTOM.getType();
            role = this.roleText.getResources().getString(custom ? R.string.chat_group_owner : R.string.chat_admin);
        }
        BindingAdaptersKt.bindText(this.initialsText, member == null ? null : member.getNameInitial());
        // The display name comes from the separate name variable, not from the member.
        BindingAdaptersKt.bindText(this.nameText, name);
        BindingAdaptersKt.bindText(this.roleText, role);
        // The tag hides whenever no role was chosen.
        BindingAdaptersKt.bindVisibility(this.roleText, role != null);
        BindingAdaptersKt.bindVisibility(this.newText, safeUnbox(showNew));
        BindingAdaptersKt.bindVisibility(this.blockedText, blocked);
        // The label follows the block state: a blocked member's button reads unblock.
        BindingAdaptersKt.bindText(this.blockButton, this.blockButton.getResources().getString(blocked ? R.string.chat_unblock_user : R.string.chat_block_user));
        // The block and options buttons share showActions, so they appear and hide together.
        BindingAdaptersKt.bindVisibility(this.blockButton, safeUnbox(showActions));
        BindingAdaptersKt.bindVisibility(this.optionsButton, safeUnbox(showActions));
        // This binding only toggles the family list's visibility and fills none of its rows.
        BindingAdaptersKt.bindVisibility(this.subMemberList, safeUnbox(showSubMembers));
        // An inactive member is dimmed to half opacity; any other value, null included, restores
        // full opacity.
        this.rootLayout.setAlpha(safeUnbox(showInactive) ? 0.5f : 1f);
        // Listeners are set on every variable pass, so a null one clears the previous listener.
        this.blockButton.setOnClickListener(blockClickListener);
        this.optionsButton.setOnClickListener(optionsClickListener);
    }
}
