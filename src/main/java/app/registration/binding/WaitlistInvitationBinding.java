/*
 * Binds one waitlist invitation card: an invitation entity fills three text views and two content
 * descriptions, while separate variables set the subtitle text, an enabled-dependent margin,
 * stroke colour, click listener and the card's content description. Setters store their value, set
 * one dirty bit and request a rebind; executeBindings snapshots and clears the bits under the
 * lock, then updates only the matching views. Bit 64 marks a full bind, is set by invalidateAll
 * and is part of every mask, so a full bind refreshes everything. No LiveData is observed, so
 * onFieldChange never requests work.
 */
package app.registration.binding;

import anc.feature.registration.repo.domain.WaitlistInvitationEntity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import theme.ColorTheme;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.google.android.material.card.MaterialCardView;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class WaitlistInvitationBinding extends WaitlistInvitationBindingBase {
    /**
     * Bits: 1 invitation, 2 enabled, 4 content description, 8 stroke colour, 16 click listener, 32
     * subtitle, 64 full bind.
     */
    public long dirtyFlags;
    public final MaterialCardView card;
    public final AppCompatTextView contentView;
    public final TextView prodNameView;
    public final TextView prodNumberView;
    public final AppCompatTextView participantView;

    public WaitlistInvitationBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five slots, 0 to 4, all of which carry bindings, so no id map is needed; slot 0 is the
        // card.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null);
        // All bits set until invalidateAll below narrows them to bit 64.
        this.dirtyFlags = -1L;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.card = materialCardView;
        // Clears the tag mapBindings used to find each view; setRootTag then links the root view
        // to this binding.
        materialCardView.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.prodNameView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.prodNumberView = textView2;
        textView2.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[3];
        this.participantView = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[4];
        this.contentView = appCompatTextView2;
        appCompatTextView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // app.registration.binding.WaitlistInvitationBindingBase
    public final void setContentDescription(String str) {
        // Stores the value, sets bit 4 so only the card's content description is rewritten,
        // notifies id 38 and requests a rebind.
        this.contentDescription = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override // app.registration.binding.WaitlistInvitationBindingBase
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override // app.registration.binding.WaitlistInvitationBindingBase
    public final void setEnabled(Boolean bool) {
        // Bit 2 reruns only the margin block.
        this.enabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override // app.registration.binding.WaitlistInvitationBindingBase
    public final void setInvitation(WaitlistInvitationEntity waitlistInvitationEntity) {
        this.invitation = waitlistInvitationEntity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WaitlistInvitationEntity invitation = this.invitation;
        Boolean enabled = this.enabled;
        String contentDescription = this.contentDescription;
        Integer strokeColor = this.strokeColor;
        View.OnClickListener onClickListener = this.onClickListener;
        String subtitle = this.subtitle;
        String contentDescriptionForParticipant;
        String prodNumberDisplay;
        String waitlistCustName;
        String contentDescriptionForProdNumber;
        String prodName;
        // A null invitation leaves all five strings null, and that null is what the three text
        // views and two content descriptions receive.
        if ((dirty & 0x41L) != 0L && invitation != null) {
            contentDescriptionForParticipant = invitation.getContentDescriptionForParticipant();
            prodNumberDisplay = invitation.getProdNumberDisplay();
            contentDescriptionForProdNumber = invitation.getContentDescriptionForProdNumber();
            prodName = invitation.getProdName();
            waitlistCustName = invitation.getWaitlistCustName();
        } else {
            waitlistCustName = null;
            contentDescriptionForProdNumber = null;
            prodName = null;
            contentDescriptionForParticipant = null;
            prodNumberDisplay = null;
        }
        // Mask 0x42 is the enabled bit with full bind; safeUnbox turns a null Boolean into false.
        long enabledDirty = dirty & 0x42L;
        int margin;
        if (enabledDirty != 0L) {
            boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirty != 0L) {
                // Bits 128 and 256 go only into the local copy; no later mask reads them.
                dirty |= isEnabled ? 256L : 128L;
            }
            // Enabled true gives 24; false or null gives 0. The value becomes the third argument
            // to setMarginsDp, with the first two passed as null.
            if (isEnabled) {
                margin = 24;
            } else {
                margin = 0;
            }
        } else {
            margin = 0;
        }
        long contentDescriptionDirty = dirty & 0x44L;
        long initialDirty = dirty & 0x40L;
        int cardColor;
        // Card background comes from the theme primary colour on a full bind only; an unset theme
        // throws UninitializedPropertyAccessException.
        if (initialDirty != 0L) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            cardColor = colorTheme.primaryColor;
        } else {
            cardColor = 0;
        }
        long strokeColorDirty = dirty & 0x48L;
        long clickListenerDirty = dirty & 0x50L;
        long subtitleDirty = dirty & 0x60L;
        // The white focus ring and background are applied once per full bind, not on each variable
        // change.
        if (initialDirty != 0L) {
            BindingAdaptersKt.setCardFocusWhiteRing(this.card, true);
            this.card.setCardBackgroundColor(cardColor);
        }
        if (contentDescriptionDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.card.setContentDescription(contentDescription);
        }
        if (clickListenerDirty != 0L) {
            this.card.setOnClickListener(onClickListener);
        }
        // A null stroke colour unboxes to 0.
        if (strokeColorDirty != 0L) {
            this.card.setStrokeColor(ViewDataBinding.safeUnbox(strokeColor));
        }
        if ((dirty & 0x42L) != 0L) {
            ViewExtKt.setMarginsDp(this.card, null, null, margin);
        }
        if ((dirty & 0x41L) != 0L) {
            ViewExtKt.setUnifiedText(this.prodNameView, prodName);
            ViewExtKt.setUnifiedText(this.prodNumberView, prodNumberDisplay);
            ViewExtKt.setUnifiedText(this.participantView, waitlistCustName);
            // The number and participant views get spoken descriptions from the invitation,
            // separate from their displayed text.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.prodNumberView.setContentDescription(contentDescriptionForProdNumber);
                this.participantView.setContentDescription(contentDescriptionForParticipant);
            }
        }
        if (subtitleDirty != 0L) {
            ViewExtKt.setUnifiedText(this.contentView, subtitle);
        }
    }

    @Override // app.registration.binding.WaitlistInvitationBindingBase
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override // app.registration.binding.WaitlistInvitationBindingBase
    public final void setStrokeColor(Integer num) {
        this.strokeColor = num;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the full-bind bit alone; since every mask includes 64, the pass still
            // refreshes every view.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (94 == i) {
            setInvitation((WaitlistInvitationEntity) obj);
            return true;
        }
        if (86 == i) {
            setEnabled((Boolean) obj);
            return true;
        }
        if (38 == i) {
            setContentDescription((String) obj);
            return true;
        }
        if (269 == i) {
            setStrokeColor((Integer) obj);
            return true;
        }
        if (196 == i) {
            setOnClickListener((View.OnClickListener) obj);
            return true;
        }
        if (56 != i) {
            return false;
        }
        setSubtitle((String) obj);
        return true;
    }
}
