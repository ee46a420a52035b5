/*
 * Binds a facility card. The title fills the label, the subtitle becomes the card's spoken
 * description, the listener goes on the card, and the selected flag sets the card color, the check
 * icon's visibility, a bold label and the icon's spoken state. Each setter stores its value, sets
 * a dirty bit and requests a rebind. executeBindings snapshots and clears the bits and touches
 * only the views whose inputs changed. invalidateAll sets a full-rebind bit that every view-update
 * mask includes.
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

public final class FacilityCardBinding extends FacilityCardBaseBinding  {



    public final ImageView checkIcon;

    /**
     * Bits: 0x1 subtitle, 0x2 title, 0x4 click listener, 0x8 selected, 0x10 full rebind. Bits 0x20
     * to 0x400 are added only inside executeBindings by the selection branch. The initial -1 is
     * replaced with 0x10 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FacilityCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views: the card in slot 0, the label in slot 1 and the check
        // icon in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FacilityCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

        String selectText = null;
        long dirtyFlags1;

        // Takes and clears the pending bits under the lock, so a setter called during this pass is
        // handled by the next one.
        synchronized (this) {
            dirtyFlags1 = dirtyFlags;
            dirtyFlags = 0;
        }
        String _subtitle = subtitle;
        String titleText = title;
        View.OnClickListener _clickListener = clickListener;
        Boolean _selected = selected;
        boolean isSelected = false;

        if ((dirtyFlags1 & 0x18L) != 0) {
            // A null selected value counts as false. When selected, the added bits include 0x40,
            // so only then is the accent color read. For example, selected true paints the card
            // with the accent and shows the icon, while false or null gives color 0 and an
            // invisible icon.
            isSelected = Boolean.TRUE.equals(_selected);
            if ((dirtyFlags1 & 0x18L) != 0) {
                if (isSelected) {
                    dirtyFlags1 |= 0x540L;
                } else {
                    dirtyFlags1 |= 0x2A0L;
                }
            }

            // INVISIBLE keeps the icon's layout space, unlike GONE.
            visibilitySelect = isSelected ? View.VISIBLE : View.INVISIBLE;
            selectText = checkIcon.getResources().getString(isSelected
                    ? R.string.center_selected
                    : R.string.center_not_selected);
        }


        if ((dirtyFlags1 & 0x40L) != 0) {
            colorSelect = ThemeHolder.colorTheme.getAccentColor();
        }
        if ((dirtyFlags1 & 0x11L) != 0) {
            // The subtitle reaches the card only as its content description, set when the build
            // SDK level is at least 4; it never appears as visible text.
            if (getBuildSdkInt() >= 4) {
                card.setContentDescription(_subtitle);
            }
        }
        if ((dirtyFlags1 & 0x14L) != 0) {
            card.setOnClickListener(_clickListener);
        }
        if ((dirtyFlags1 & 0x18L) != 0) {
            // Color 0 is transparent in ARGB, so an unselected card has no fill.
            card.setCardBackgroundColor(isSelected ? colorSelect : 0);
            checkIcon.setVisibility(visibilitySelect);

            ViewExtKt.setBoldTypeface(label, isSelected);
            if (getBuildSdkInt() >= 4) {
                // The check icon's content description follows the same SDK level check.
                checkIcon.setContentDescription(selectText);
            }
        }

        if ((dirtyFlags1 & 0x10L) != 0) {
            // The focus ring setup does not depend on any bound value, so it runs only on a full
            // rebind.
            BindingAdaptersKt.setCardFocusWhiteRing(card, true);
        }
        if ((dirtyFlags1 & 0x12L) != 0) {

            ViewExtKt.setUnifiedText(label, titleText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10, which every view-update mask includes, so one pass
            // refreshes every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();

    }

    @Override
    public final boolean hasPendingBindings() {
        // True after any setter or invalidateAll, until executeBindings clears the bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generic variable id to its typed setter. An unknown id returns false, and a
        // value of the wrong type makes the cast throw ClassCastException.
        if (38 == variableId) {
            setSubtitle((String) variable);
        } else if (255 == variableId) {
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
    public final void setSubtitle(@Nullable String subtitle) {
        // Each setter stores its value, sets its bit under the lock, notifies observers with the
        // id setVariable uses, then requests a rebind.
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public final void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so rebinds come only from the setters.
        return false;
    }

}
