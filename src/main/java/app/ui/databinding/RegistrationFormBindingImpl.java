/*
 * Concrete registration form binding that turns seven variables into view state through a
 * dirty-bit scheme. Each setter stores its value, sets its own bit in mDirtyFlags, notifies
 * listeners of the property id and requests a rebind. executeBindings later copies and clears the
 * bits and updates only the views whose bit, or the full-refresh bit 256, is set. The constructor
 * calls invalidateAll, which sets bit 256, so the first pass also applies every fixed text and
 * focus border.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.common.feature.view.LoginUserAvatar;
import com.google.android.material.card.MaterialCardView;

import app.ui.viewext.ViewExtKt;

import registration.RegistrationViewModel;

public final class RegistrationFormBindingImpl extends RegistrationFormBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1 is replaced by 256 before construction ends: field initializers run right after super
     * returns, and invalidateAll runs at the end of the constructor body.
     */
    public long mDirtyFlags = -1;
    public final MaterialCardView mboundView0;
    public final TextView mboundView6;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Slots 12 to 15 are found by id; the constructor reads slot 12 as a layout it does not
        // keep, 13 as the card, 14 as the tab group and 15 as the progress bar.
        sViewsWithIds.put(2131362939, 12);
        sViewsWithIds.put(2131362867, 13);
        sViewsWithIds.put(2131362938, 14);
        sViewsWithIds.put(2131362682, 15);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Each id must match the one its setter passes to notifyPropertyChanged, for example 231
        // for radioChecked; an id that is not listed returns false, so the caller can tell the
        // variable was not taken.
        if (231 == variableId) {
            setRadioChecked((Boolean) variable);
        } else if (148 == variableId) {
            setClick((View.OnClickListener) variable);
        } else if (239 == variableId) {
            setEntry((Boolean) variable);
        } else if (174 == variableId) {
            setClick1((View.OnClickListener) variable);
        } else if (134 == variableId) {
            setClick2((View.OnClickListener) variable);
        } else if (136 == variableId) {
            setClick3((View.OnClickListener) variable);
        } else if (266 == variableId) {
            // Accepted but not bound to any view
            RegistrationViewModel viewModel = (RegistrationViewModel) variable;
        } else {
            if (236 != variableId) {
                return false;
            }
            setCardVisible((Boolean) variable);
        }
        return true;
    }

    @Override // app.ui.databinding.RegistrationFormBinding
    public void setRadioChecked(Boolean RadioChecked) {
        this.mRadioChecked = RadioChecked;
        synchronized (this) {
            // Bit values are 1 radioChecked, 2 click, 4 entry, 8 click1, 16 click2, 32 click3 and
            // 128 cardVisible; setting the bit under the lock keeps it from racing the
            // copy-and-clear in executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(231);
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row are handled in one pass.
        super.requestRebind();
    }

    @Override // app.ui.databinding.RegistrationFormBinding
    public void setCardVisible(Boolean CardVisible) {
        this.mCardVisible = CardVisible;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override // app.ui.databinding.RegistrationFormBinding
    public void setEntry(Boolean Entry) {
        this.mEntry = Entry;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override // app.ui.databinding.RegistrationFormBinding
    public void setClick(View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override // app.ui.databinding.RegistrationFormBinding
    public void setClick1(View.OnClickListener Click1) {
        this.mClick1 = Click1;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override // app.ui.databinding.RegistrationFormBinding
    public void setClick2(View.OnClickListener Click2) {
        this.mClick2 = Click2;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override // app.ui.databinding.RegistrationFormBinding
    public void setClick3(View.OnClickListener Click3) {
        this.mClick3 = Click3;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean radioChecked = this.mRadioChecked;
        View.OnClickListener mClick = this.mClick;
        Boolean entry = this.mEntry;
        View.OnClickListener mClick1 = this.mClick1;
        View.OnClickListener mClick2 = this.mClick2;
        View.OnClickListener mClick3 = this.mClick3;
        Boolean cardVisible = this.mCardVisible;
        // Each mask adds 256 to the variable's own bit, for example 257 for radioChecked, so a
        // variable is reapplied when its setter ran or after invalidateAll. After only setEntry,
        // dirtyFlags is 4: 4 & 260 is 4, so eyeButton2's visibility updates, while 4 & 257 is 0
        // and eyeButton1 is left alone.
        long radioCheckedFlags = dirtyFlags & 257;
        boolean cardVisibleValue = false;
        // safeUnbox turns a null Boolean into false, so an unset flag is applied as false.
        boolean radioCheckedValue = radioCheckedFlags != 0 ? ViewDataBinding.safeUnbox(radioChecked) : false;
        long clickFlags = dirtyFlags & 258;
        long entryFlags = dirtyFlags & 260;
        boolean entryValue = entryFlags != 0 ? ViewDataBinding.safeUnbox(entry) : false;
        long click1Flags = dirtyFlags & 264;
        long click2Flags = dirtyFlags & 272;
        long click3Flags = dirtyFlags & 288;
        long cardVisibleFlags = dirtyFlags & 384;
        if (cardVisibleFlags != 0) {
            cardVisibleValue = ViewDataBinding.safeUnbox(cardVisible);
        }
        // Only the full-refresh bit reaches this block, so texts, focus borders and pager focus
        // are set on the first pass and after later invalidateAll calls, never by a single setter.
        if ((dirtyFlags & 256) != 0) {
            ViewExtKt.setUnifiedText(this.choice1, this.choice1.getResources().getString(2132017194));
            BindingAdaptersKt.setFocusBorder(this.choice1, true);
            BindingAdaptersKt.setFocusBorder(this.backIcon, true);
            BindingAdaptersKt.setFocusBorder(this.eyeButton1, true);
            ViewExtKt.setUnifiedText(this.choice2, this.choice2.getResources().getString(2132018371));
            BindingAdaptersKt.setFocusBorder(this.choice2, true);
            BindingAdaptersKt.setFocusBorder(this.eyeButton2, true);
            BindingAdaptersKt.setFocusBorder(this.coverImage, true);
            ViewExtKt.setUnifiedText(this.textName, this.textName.getResources().getString(2132018369));
            ViewExtKt.setUnifiedText(this.textDetail, this.textDetail.getResources().getString(2132017197));
            BindingAdaptersKt.setFocusBorder(this.textDetail, true);
            ViewExtKt.setUnifiedText(this.mboundView6, this.mboundView6.getResources().getString(2132017208));
            BindingAdaptersKt.removeViewPagerFocus(this.pager, true);
        }
        if (click2Flags != 0) {
            // backIcon takes click2, not click, and each view's listener and visibility come from
            // separate variables: eyeButton1 is wired to click3 but shown by radioChecked, and
            // eyeButton2 to click1 but shown by entry.
            this.backIcon.setOnClickListener(mClick2);
        }
        if (click3Flags != 0) {
            this.eyeButton1.setOnClickListener(mClick3);
        }
        if (radioCheckedFlags != 0) {
            ViewExtKt.setVisible(this.eyeButton1, radioCheckedValue);
        }
        if (click1Flags != 0) {
            this.eyeButton2.setOnClickListener(mClick1);
        }
        if (entryFlags != 0) {
            ViewExtKt.setVisible(this.eyeButton2, entryValue);
        }
        if (clickFlags != 0) {
            this.textDetail.setOnClickListener(mClick);
        }
        if (cardVisibleFlags != 0) {
            // mboundView0 is the card read from slot 8, not the root container; cardVisible
            // decides whether it shows.
            ViewExtKt.setVisible(this.mboundView0, cardVisibleValue);
        }
    }

    public RegistrationFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private RegistrationFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order: slot 5 is choice1, slot 9 is
        // backIcon, slot 0 is layoutContainer, and so on.
        super(bindingComponent, root, (RadioButton) bindings[5], (AppCompatImageView) bindings[9], (ImageView) bindings[4], (RadioButton) bindings[6], (ImageView) bindings[3], (LoginUserAvatar) bindings[1], (TextView) bindings[2], (TextView) bindings[10], (ConstraintLayout) bindings[0], (ViewPager2) bindings[7], (ProgressBar) bindings[15], (MaterialCardView) bindings[13], (RadioGroup) bindings[14]);
        // Slot 12 is only cast, not stored, so its type is checked but the view is not kept.
        RelativeLayout topLayout = (RelativeLayout) bindings[12];
        this.mboundView0 = (MaterialCardView) bindings[8];
        // Tags on the bound views are cleared once they are captured; the root gets its own tag
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[11];
        this.mboundView6.setTag(null);
        this.choice1.setTag(null);
        this.backIcon.setTag(null);
        this.eyeButton1.setTag(null);
        this.choice2.setTag(null);
        this.eyeButton2.setTag(null);
        this.coverImage.setTag(null);
        this.textName.setTag(null);
        this.textDetail.setTag(null);
        this.layoutContainer.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 256 replaces any single bits, and 256 alone makes every mask match, so the
            // next pass reapplies everything.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no field changes to report.
        return false;
    }
}
