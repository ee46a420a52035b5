/*
 * Binds the agency details to four text views and the root through dirty bits: each setter stores
 * its value in the field inherited from AboutLayoutBinding, sets its bit, notifies the property
 * and asks for a rebind. executeBindings then takes the pending bits and updates only the views
 * whose own bit, or the full-rebind bit, is set.
 */
package databinding;

import about.AboutLayoutBinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of common_layout_about: the agency's name, address, phone and email (slots 1 to 4). The
 * phone and email rows call their listeners; the content description is the root's.
 * Dirty bits: 0x1 displayName, 0x2 address, 0x4 phone, 0x8 email, 0x10 contentDescription,
 * 0x20 onAddClick, 0x40 onFilterClick, 0x80 onRetryClick, 0x100 full rebind.
 */
public class CommonLayoutAboutBinding extends AboutLayoutBinding {
    private long mDirtyFlags = -1L;

    public CommonLayoutAboutBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so mapBindings fills the 5 slots from the layout's binding tags:
        // the root in 0 and the four text views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CommonLayoutAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 become nameText, addressText, phoneText and emailText.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Their binding tags are cleared once the views are mapped.
        nameText.setTag(null);
        addressText.setTag(null);
        phoneText.setTag(null);
        emailText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so a full rebind sets each text, the
            // description and both listeners.
            mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter notifies; a value of the wrong type for its id fails
        // the cast, and an unknown id returns false and stores nothing.
        boolean variableSet = true;
        if (107 == variableId) {
            setDisplayName((String) variable);
        } else if (11 == variableId) {
            setAddress((String) variable);
        } else if (205 == variableId) {
            setPhone((String) variable);
        } else if (52 == variableId) {
            setEmail((String) variable);
        } else if (38 == variableId) {
            setContentDescription((String) variable);
        } else if (169 == variableId) {
            setOnAddClick((View.OnClickListener) variable);
        } else if (173 == variableId) {
            setOnFilterClick((View.OnClickListener) variable);
        } else if (147 == variableId) {
            setOnRetryClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        dirty(0x1L, 107);
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
        dirty(0x2L, 11);
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        dirty(0x4L, 205);
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
        dirty(0x8L, 52);
    }

    @Override
    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
        dirty(0x10L, 38);
    }

    @Override
    public void setOnAddClick(View.OnClickListener onAddClick) {
        this.onAddClick = onAddClick;
        dirty(0x20L, 169);
    }

    @Override
    public void setOnFilterClick(View.OnClickListener onFilterClick) {
        this.onFilterClick = onFilterClick;
        dirty(0x40L, 173);
    }

    @Override
    public void setOnRetryClick(View.OnClickListener onRetryClick) {
        this.onRetryClick = onRetryClick;
        dirty(0x80L, 147);
    }

    /**
     * The bit is set under the same lock executeBindings takes, so a set that lands during a
     * binding pass stays for the next pass.
     */
    private void dirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits in one step; e.g. after only setPhone the bits are 0x4,
            // and 0x4 & 0x104 is nonzero, so only phoneText's text is set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x101L) != 0L) {
            TextViewBindingAdapter.setText(nameText, displayName);
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            TextViewBindingAdapter.setText(addressText, address);
        }
        if ((dirtyFlags & 0x104L) != 0L) {
            TextViewBindingAdapter.setText(phoneText, phone);
        }
        if ((dirtyFlags & 0x108L) != 0L) {
            TextViewBindingAdapter.setText(emailText, email);
        }
        if ((dirtyFlags & 0x110L) != 0L) {
            getRoot().setContentDescription(contentDescription);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            phoneText.setOnClickListener(onFilterClick);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            emailText.setOnClickListener(onRetryClick);
        }
    }
}
