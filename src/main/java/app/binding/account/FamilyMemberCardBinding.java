/*
 * Binds one family member card. The setters store the member, the click listener or the selected
 * flag in the base class, OR a dirty bit and request a rebind. executeBindings then sets the title
 * from the member's display name, the card's click listener, and, for selection, the card's
 * selected state, the title colour and a check mark at the end of the title. A full rebind (bit 8)
 * also applies the theme's ripple colour and the focus ring, and needs ThemeHolder.colorTheme set.
 */
package app.binding.account;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.my.account.R;
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;
import com.google.android.material.card.MaterialCardView;
import androidx.core.content.ContextCompat;
import theme.ColorTheme;
import kotlin.jvm.internal.Intrinsics;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class FamilyMemberCardBinding extends FamilyMemberItemBinding  {

    public final MaterialCardView cardView;
    /**
     * Setters use bits 1 member, 2 click listener, 4 selected and 8 full rebind; bits 16 to 128
     * are only ORed into the local copy during executeBindings.
     */
    public long mDirtyFlags;

    public FamilyMemberCardBinding(DataBindingComponent bindingComponent, View root) {
        // No untagged ids here, so the array has two slots: the card at 0 and the title at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FamilyMemberCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        MaterialCardView cardView = (MaterialCardView)bindings[0];
        this.cardView = cardView;
        this.cardView.setTag(null);

        this.titleView.setTag(null);
        this.setRootTag(root);
        // Every mask (8, 9, 10, 12) includes bit 8, so the first pass binds everything.
        this.invalidateAll();
    }

    @Override
    public final void setMember(FamilyMemberEntity member) {
        this.member = member;
        synchronized (this) {
            // Bit 1 meets only mask 9, so only the title text is rebound.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(OnClickListener ItemClick) {
        this.clickListener = ItemClick;
        synchronized (this) {
            // Bit 2 meets only mask 10, so only the card's click listener is set again.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Bit 4 meets only mask 12: selected state, title colour and check mark.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        FamilyMemberEntity member;
        String memberName;
        long dirtyFlags;
        OnClickListener clickListener;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        member = this.member;
        clickListener = this.clickListener;
        Boolean boxSelected = this.selected;
        boolean isSelected = false;
        Drawable checkDrawable = null;

        // A null member leaves the title text null.
        if ((dirtyFlags & 9L) != 0
                && member != null) {
            memberName = member.displayName();
        } else {
            memberName = null;
        }

        int selectionColor = 0;
        int rippleColor = 0;
        if ((dirtyFlags & 8L) != 0) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            rippleColor = colorTheme.getRippleColor();
        }

        if ((dirtyFlags & 12L) != 0) {
            // A null Selected counts as not selected.
            isSelected = ViewDataBinding.safeUnbox(boxSelected);

            if ((dirtyFlags & 12L) != 0) {
                if (isSelected) {
                    // Example: Selected is true and the snapshot is 4, so 4 & 12 passes and the
                    // local bits become 164. 164 & 128 then loads the primary colour below. When
                    // unselected, 80 is added instead, 128 stays clear, the theme is not read and
                    // the colour comes from R.color.text_black.
                    dirtyFlags |= 160L;
                } else {
                    dirtyFlags |= 80L;
                }
            }

            if (isSelected) {
                // The drawable is loaded through the title's context; it stays null when the card
                // is not selected.
                checkDrawable = ContextCompat.getDrawable(this.titleView.getContext(), R.drawable.common_ic_check);
            } else {
                checkDrawable = null;
            }
        }

        if ((dirtyFlags & 128L) != 0) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            selectionColor = colorTheme.primaryColor;
        }

        int textColor = 0;
        // Selected cards take the theme's primary colour; others take the text_black colour
        // resource.
        if ((dirtyFlags & 12L) != 0) {
            if (isSelected) {
                textColor = selectionColor;
            } else {
                textColor = ViewDataBinding.getColorFromResource(this.titleView, R.color.text_black);
            }
        }

        if ((dirtyFlags & 8L) != 0) {
            BindingAdaptersKt.setCardFocusWhiteRing(this.cardView, true);
            this.cardView.setRippleColor(ColorStateList.valueOf(rippleColor));
        }

        if ((dirtyFlags & 12L) != 0) {
            BindingAdaptersKt.bindSelected(this.cardView, isSelected);
            this.titleView.setTextColor(textColor);
            // Check mark at the end of the title, kept alongside the other compound drawables
            if (checkDrawable != null) {
                // setCompoundDrawablesRelative draws with each drawable's current bounds, so
                // without this call the check mark would have empty bounds.
                checkDrawable.setBounds(0, 0, checkDrawable.getIntrinsicWidth(), checkDrawable.getIntrinsicHeight());
            }
            Drawable[] drawables = this.titleView.getCompoundDrawablesRelative();
            // Slot 2 is the end position; start, top and bottom are passed back unchanged, and a
            // null checkDrawable clears the mark when the card is deselected.
            this.titleView.setCompoundDrawablesRelative(drawables[0], drawables[1], checkDrawable, drawables[3]);
        }

        if ((dirtyFlags & 10L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 9L) != 0) {
            ViewExtKt.setUnifiedText(titleView, memberName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than ORing; every mask includes 8, so dropped bits do not matter.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 103, 3 and 218 match the ids each setter passes to notifyPropertyChanged; other ids
        // return false.
        boolean variableSet = true;
        if (103 == variableId) {
            this.setMember((FamilyMemberEntity) variable);
        } else if (3 == variableId) {
            this.setClickListener((OnClickListener) variable);
        } else if (218 == variableId) {
            this.setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
