/*
 * Binds a selectable card: the title fills the label, the listener goes on the card, and the
 * selected flag sets the card color, the check icon's visibility, a bold label and the icon's
 * spoken state. Setters store a value, set a dirty bit and request a rebind. executeBindings
 * snapshots and clears the bits and updates only the affected views. invalidateAll sets a
 * full-rebind bit that every view-update mask includes.
 */
package app.center.binding;

import app.ui.viewext.ViewExtKt;
import theme.ThemeHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvivio.center.R;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.google.android.material.card.MaterialCardView;

public final class CenterSelectBinding extends CenterSelectBaseBinding  {


    public final ImageView checkIcon;
    /**
     * Bits: 0x1 title, 0x2 click listener, 0x4 selected, 0x8 full rebind. Bits 0x10 to 0x200 are
     * added only inside executeBindings by the selection branch. The initial -1 is replaced with
     * 0x8 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public CenterSelectBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views: the card in slot 0, the label in slot 1 and the check
        // icon in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CenterSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialCardView) bindings[0],
                (TextView) bindings[1]);

        card.setTag(null);
        checkIcon = (ImageView) bindings[2];
        checkIcon.setTag(null);
        label.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int colorSelect = 0;
        int visibilitySelect = 0;
        long dirtyFlags1;

        // Takes and clears the pending bits under the lock, so changes made during this pass go to
        // the next one.
        synchronized (this) {
            dirtyFlags1 = dirtyFlags;
            dirtyFlags = 0;
        }
        String titleText = title;
        View.OnClickListener _clickListener = clickListener;

        Boolean _selected = selected;
        boolean isSelected = false;
        String selectText = null;

        if ((dirtyFlags1 & 0xCL) != 0) {
            // A null selected value counts as false. When selected, the added bits include 0x20,
            // which makes the accent color be read below; otherwise colorSelect stays zero.
            isSelected = Boolean.TRUE.equals(_selected);
            if ((dirtyFlags1 & 0xCL) != 0) {
                if (isSelected) {
                    dirtyFlags1 |= 0x2A0L;
                } else {
                    dirtyFlags1 |= 0x150L;
                }
            }

            // INVISIBLE keeps the icon's layout space, unlike GONE.
            visibilitySelect = isSelected ? View.VISIBLE : View.INVISIBLE;

            selectText = checkIcon.getResources().getString(isSelected
                    ? R.string.center_selected
                    : R.string.center_not_selected);
        }

        if ((dirtyFlags1 & 0x20L) != 0) {
            colorSelect = ThemeHolder.colorTheme.getAccentColor();
        }
        if ((dirtyFlags1 & 0xAL) != 0) {
            card.setOnClickListener(_clickListener);
        }
        if ((dirtyFlags1 & 0xCL) != 0) {
            // An unselected card gets color 0, which is fully transparent in ARGB; a selected one
            // gets the theme accent.
            card.setCardBackgroundColor(isSelected ? colorSelect : 0);
            checkIcon.setVisibility(visibilitySelect);
            ViewExtKt.setBoldTypeface(label, isSelected);

            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                checkIcon.setContentDescription(selectText);
            }
        }
        if ((dirtyFlags1 & 0x8L) != 0) {
            BindingAdaptersKt.setCardFocusWhiteRing(card, true);
        }
        // Mask 9 is the title bit plus the full-rebind bit.
        if ((dirtyFlags1 & 9L) != 0) {
            ViewExtKt.setUnifiedText(label, titleText);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which every view-update mask includes, so one pass
            // refreshes everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. Known ids cast the value to the setter's type, so a wrong type
        // throws ClassCastException.
        if (255 == variableId) {
            setTitle((String) variable);
        } else if (132 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (218 == variableId) {
            setSelected((Boolean) variable);
        } else
            return false;

        return true;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        // Each setter stores its value, sets its bit under the lock, notifies observers with the
        // same id setVariable uses, then requests a rebind.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public final void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so only the setters cause rebinds.
        return false;
    }
}
