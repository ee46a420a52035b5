/*
 * Binds a fixed tip card to its layout: the three views' colours, text and focus border are set on
 * the first full pass, and the only variable is a click listener placed on the outer frame.
 * Setters and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the object lock and writes only the views that the set bits
 * cover.
 */
package app.chat.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.ChatResources;
import com.google.android.material.card.MaterialCardView;

public final class ChatCreateGroupTipBinding extends ClickListenerBinding {

    public final FrameLayout mboundView0;
    public final MaterialCardView mboundView1;
    public final TextView mboundView2;

    public ChatCreateGroupTipBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with a count of 3 gathers the tagged views of the layout into array slots 0
        // to 2, which the private constructor then casts to the frame, card and text fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null)
        );
    }
    private ChatCreateGroupTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags by this point, and
        // invalidateAll narrows that to 0x2. The first pass therefore applies the static resources
        // and, through the 0x3 mask, the listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind and is not tied to any variable.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 155 is the click listener. Any other id leaves the binding unchanged and
        // returns false.
        if (155 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // The bit is ORed in under the same lock that executeBindings uses to clear it.
            // Observers are notified and a rebind is scheduled only after the flag is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it inside the lock means a setter that runs during
            // this pass sets its bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // This block runs only on a full rebind. A listener change alone (0x1) leaves the colours
        // and text as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.setFocusBorder(this.mboundView0, true);
            this.mboundView1.setCardBackgroundColor(ViewDataBinding.getColorFromResource(this.mboundView1, ChatResources.color.chat_biz_popup_bg));
            BindingAdaptersKt.bindText(this.mboundView2, this.mboundView2.getResources().getString(ChatResources.string.chat_add_another_member_to_create_chat_group));
            this.mboundView2.setTextColor(ViewDataBinding.getColorFromResource(this.mboundView2, ChatResources.color.chat_biz_popup_text_color));
        }
        // The mask 0x3 makes the listener go on the frame when it changes and also on every full
        // rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
