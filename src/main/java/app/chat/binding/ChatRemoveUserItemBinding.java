/*
 * Binds one ChatUser and one click listener to a chat-user list cell that has a remove control.
 * Each setter stores its value, ORs in a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits in one locked step, then pushes only the
 * affected values into the views. Fixed styling is tied to the 0x4 bit, which invalidateAll sets,
 * and the constructor calls invalidateAll so that styling is applied on the first pass.
 */
package app.chat.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.ChatResources;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import androidx.databinding.DataBindingComponent;

public final class ChatRemoveUserItemBinding extends ChatUserItemBindingBase {

    /**
     * Maps a view id to a slot in the array that mapBindings fills. Here the remove_user view goes
     * into slot 5, which the constructor passes to the base class as removeUser.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 0x1: u, 0x2: cl, 0x4: static bindings
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout pad;

    @NonNull
    public final TextView userName;

    static {
        sViewsWithIds.put(ChatResources.id.remove_user, 5);
    }

    public static ChatRemoveUserItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The layout is inflated with attachToRoot false and is added to the parent only below, so
        // a null parent or attach false leaves the view detached.
        View view = inflater.inflate(R.layout.chat_biz_list_cell_selected_chat_user, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        // Passes a null DataBindingComponent into the public constructor.
        return new ChatRemoveUserItemBinding(null, view);
    }

    public ChatRemoveUserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 pad, 1 card, 2 userThumb, 3 userInitial, 4 userName, 5
        // removeUser.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChatRemoveUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CircularRevealCardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[5]);
        // Clearing the tags that the layout binding placed on each bound view leaves the root as
        // the only tagged view, set next by setRootTag.
        this.card.setTag(null);
        this.userThumb.setTag(null);
        this.pad = (LinearLayout) bindings[0];
        this.pad.setTag(null);
        this.userName = (TextView) bindings[4];
        this.userName.setTag(null);
        this.userInitial.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any u or cl bits still pending are replaced by
                // the single static bit.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // These ids must match those passed to notifyPropertyChanged in the setters. Any other
            // id returns false, so callers can tell that this binding has no such variable.
            if (261 == variableId) {
                setU((ChatUser) variable);
            }
            else if (139 == variableId) {
                setCl((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setU(@Nullable ChatUser u) {
        // The field is written outside the lock. Only the flag update is synchronized, and
        // executeBindings reads the field after taking the flags.
        this.u = u;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public final void setCl(@Nullable View.OnClickListener cl) {
        this.cl = cl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base passes 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together, so a setter that runs during this pass
        // re-marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatUser u = this.u;
        View.OnClickListener cl = this.cl;
        String userName = null;
        String userNameInitial = null;
        boolean uNoName = false;
        boolean uHasName = false;

        // Mask 0x5 covers the u bit or the static bit. On the first pass only 0x4 is set and u is
        // null, so userName and userNameInitial stay null, uNoName is false and uHasName is true.
        if ((dirtyFlags & 0x5L) != 0) {
            if (u != null) {
                // read u.name
                userName = u.name();
                // read u.nameInitial
                userNameInitial = u.getNameInitial();
                // read u.noName
                uNoName = u.noName();
            }
            // read !(u.noName)
            uHasName = !uNoName;
        }
        // Applied only when invalidateAll has run, because no setter sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            // read @color/chat_biz_bg_search_view_not_focused
            this.card.setCardBackgroundColor(getColorFromResource(this.card, ChatResources.color.chat_biz_bg_search_view_not_focused));
            BindingAdaptersKt.setFocusBorder(this.pad, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The thumbnail and the initial get opposite booleans, so noName true passes true for
            // userThumb and false for userInitial.
            BindingAdaptersKt.bindVisibility(this.userThumb, uNoName);
            BindingAdaptersKt.bindText(this.userName, userName);
            BindingAdaptersKt.bindText(this.userInitial, userNameInitial);
            BindingAdaptersKt.bindVisibility(this.userInitial, uHasName);
        }
        // Mask 0x6 covers the cl bit or the static bit, so the listener is reattached on every
        // full invalidation, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.pad.setOnClickListener(cl);
        }
    }
}
