/*
 * Binds one membership card row. The three setters store a name, an expiry text or a click
 * listener, each ORs its own dirty bit under the object's lock and schedules a rebind.
 * executeBindings then copies only the dirty values into the views. invalidateAll replaces the
 * flags with bit 8, which every mask in executeBindings includes, so the first pass fills all
 * three views.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.viewext.ViewExtKt;

/** One membership card of a family member (myaccount_list_cell_membership_card): its name, its expiry and the button that shows it. Dirty bits: 1 name, 2 expiry, 4 click, 8 all. */
public final class MyAccountListCellMembershipCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView nameText;
    public final TextView expiryText;
    public final MaterialButton button;
    public String name;
    public String expiry;
    public View.OnClickListener onClick;
    public long mDirtyFlags = -1L;

    public MyAccountListCellMembershipCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's four tagged views in the order the private constructor
        // casts them: card, name, expiry, button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private MyAccountListCellMembershipCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        cardView = (MaterialCardView) bindings[0];
        nameText = (TextView) bindings[1];
        expiryText = (TextView) bindings[2];
        button = (MaterialButton) bindings[3];
        // The binding tags that mapBindings matched on are cleared from the views, and setRootTag
        // then marks the root as held by this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // view updates sets a fresh bit and schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after only setName the flags are 0x1. 0x1 & 0x9 updates the name, while 0x1 &
        // 0xa and 0x1 & 0xc are zero, so the expiry and the listener stay as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtKt.setUnifiedText(nameText, name);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtKt.setTextOrHide(expiryText, expiry);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            button.setOnClickListener(onClick);
        }
    }
}
