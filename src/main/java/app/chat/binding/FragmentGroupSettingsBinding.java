/*
 * Binds the group settings sheet's 15 views from eight plain, unobserved variables. Each setter
 * stores its value and calls dirty(), which sets bit 0x1 and requests a rebind, so any change
 * redraws every variable-driven view. Bit 0x2, set only by invalidateAll, also rewrites the fixed
 * strings and the dismiss colour. Because nothing is observed, a change made inside a ChatRoom
 * after it was set shows only when a setter or invalidateAll runs again.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.arch.weidgets.ToastView;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom;

import kotlin.jvm.functions.Function1;

/**
 * The group settings sheet (chat_biz_fragment_group_settings): the group's name (with rename for
 * its owner), the user's alias, mute, sync members (activity groups' staff), add members and
 * dismiss (custom groups' owner), and the member list. Variables have getters and setters so
 * Kotlin's property syntax goes through the setters.
 */
public final class FragmentGroupSettingsBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final ImageView closeButton;
    public final TextView titleText;
    public final TextView aliasText;
    public final ImageView editNameButton;
    public final TextView muteText;
    public final SwitchCompat muteSwitch;
    public final LinearLayout syncMembersLayout;
    public final TextView syncMembersText;
    public final TextView addMembersText;
    public final TextView membersTitle;
    public final RecyclerView memberList;
    public final TextView dismissText;
    public final ToastView toastView;
    public final FrameLayout contentContainer;

    private ChatRoom chatRoom;
    private String userJid;
    private View.OnClickListener settingsClickListener;
    private Function1<Object, Object> resultListener;
    private View.OnClickListener roomActionListener;
    private Boolean canSyncMember;
    private Boolean customerGroupOperationsEnabled;
    private View.OnClickListener memberActionsListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x3.
     */
    private long mDirtyFlags = -1L;

    public FragmentGroupSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's 15 views into indices 0 to 14, each taken in order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private FragmentGroupSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable fields, which matches onFieldChange declining every change.
        super((Object) bindingComponent, root, 0);
        this.contentLayout = (LinearLayout) bindings[0];
        this.closeButton = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.aliasText = (TextView) bindings[3];
        this.editNameButton = (ImageView) bindings[4];
        this.muteText = (TextView) bindings[5];
        this.muteSwitch = (SwitchCompat) bindings[6];
        this.syncMembersLayout = (LinearLayout) bindings[7];
        this.syncMembersText = (TextView) bindings[8];
        this.addMembersText = (TextView) bindings[9];
        this.membersTitle = (TextView) bindings[10];
        this.memberList = (RecyclerView) bindings[11];
        this.dismissText = (TextView) bindings[12];
        this.toastView = (ToastView) bindings[13];
        this.contentContainer = (FrameLayout) bindings[14];
        // Clears each mapped view's lookup tag; every slot must hold a view, or the cast or setTag
        // throws.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentGroupSettingsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.chat_biz_fragment_group_settings, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new FragmentGroupSettingsBinding(null, view);
    }

    /**
     * One bit serves every setter, so a pass cannot tell which variable changed and redoes them
     * all.
     */
    private void dirty() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public ChatRoom getChatRoom() { return chatRoom; }
    public void setChatRoom(ChatRoom chatRoom) { this.chatRoom = chatRoom; dirty(); }
    public String getUserJid() { return userJid; }
    public void setUserJid(String userJid) { this.userJid = userJid; dirty(); }
    public View.OnClickListener getSettingsClickListener() { return settingsClickListener; }
    public void setSettingsClickListener(View.OnClickListener listener) { this.settingsClickListener = listener; dirty(); }
    /** Takes the sheet's page results (a loading flag and an error). */
    public Function1<Object, Object> getResultListener() { return resultListener; }
    public void setResultListener(Function1<Object, Object> listener) { this.resultListener = listener; dirty(); }
    public View.OnClickListener getRoomActionListener() { return roomActionListener; }
    public void setRoomActionListener(View.OnClickListener listener) { this.roomActionListener = listener; dirty(); }
    public Boolean getCanSyncMember() { return canSyncMember; }
    public void setCanSyncMember(Boolean canSyncMember) { this.canSyncMember = canSyncMember; dirty(); }
    public Boolean getCustomerGroupOperationsEnabled() { return customerGroupOperationsEnabled; }
    public void setCustomerGroupOperationsEnabled(Boolean enabled) { this.customerGroupOperationsEnabled = enabled; dirty(); }
    public View.OnClickListener getMemberActionsListener() { return memberActionsListener; }
    public void setMemberActionsListener(View.OnClickListener listener) { this.memberActionsListener = listener; dirty(); }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets both the variable bit and the fixed-text bit.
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
        // 0x2 comes only from invalidateAll, so the fixed strings and colour are rewritten once
        // per invalidation, not on each setter.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.bindText(this.aliasText, this.aliasText.getResources().getString(R.string.chat_set_your_alias_in_group));
            BindingAdaptersKt.bindText(this.muteText, this.muteText.getResources().getString(R.string.chat_mute_chat));
            BindingAdaptersKt.bindText(this.addMembersText, this.addMembersText.getResources().getString(R.string.chat_add_members));
            BindingAdaptersKt.bindText(this.dismissText, this.dismissText.getResources().getString(R.string.chat_dismiss_this_chat_group));
            this.dismissText.setTextColor(getColorFromResource(this.dismissText, R.color.chat_biz_dismiss_text_color));
        }
        // Returns only when neither bit is set; either 0x1 or 0x2 runs the whole variable block
        // below.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        ChatRoom room = this.chatRoom;
        // A null flag reads false, hiding the rename, add-members and dismiss controls together.
        boolean manage = safeUnbox(customerGroupOperationsEnabled);
        // The title depends on which user views it, so both room and userJid are needed; either
        // one missing clears the text.
        BindingAdaptersKt.bindText(this.titleText, room == null || userJid == null ? null : room.title(userJid));
        // Shows the member count as bare digits; for example, a room of 4 members gives "4".
        BindingAdaptersKt.bindText(this.membersTitle, room == null ? null : String.valueOf(room.getMembers().size()));
        BindingAdaptersKt.bindVisibility(this.editNameButton, manage);
        BindingAdaptersKt.bindVisibility(this.addMembersText, manage);
        BindingAdaptersKt.bindVisibility(this.dismissText, manage);
        // A null canSyncMember hides the sync row, just as a null flag does for the manage
        // controls.
        BindingAdaptersKt.bindVisibility(this.syncMembersLayout, safeUnbox(canSyncMember));
        // The rename button and the alias row share one listener, which has to tell them apart by
        // the clicked view.
        this.editNameButton.setOnClickListener(settingsClickListener);
        this.aliasText.setOnClickListener(settingsClickListener);
        this.addMembersText.setOnClickListener(memberActionsListener);
        // Listeners are reassigned on every pass, so a null variable removes the previous
        // listener.
        this.dismissText.setOnClickListener(roomActionListener);
    }
}
