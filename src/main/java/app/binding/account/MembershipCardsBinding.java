/*
 * Binds the membership-cards layout to a FamilyViewModel presenter, next and previous click
 * listeners and a selected flag, all held in fields of FamilyPagerBaseBinding. Setters and
 * LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, then re-reads only the presenter values and updates only the views whose masks
 * match. The presenter's showContent, showReload and showEmpty LiveData occupy observable slots 0,
 * 1 and 2, so their emissions return through onFieldChange and cause a narrow pass.
 */
package app.binding.account;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.my.account.R;
import com.joanzapata.iconify.widget.IconTextView;

import kotlin.jvm.internal.Intrinsics;
import app.family.FamilyViewModel;
import theme.ColorTheme;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class MembershipCardsBinding extends FamilyPagerBaseBinding {

    /**
     * Assigns the empty-state image and the progress bar to slots 8 and 9 of the ten-entry array;
     * the private constructor reads every other slot by fixed position.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Bits: 0x1, 0x2 and 0x4 mark a change in showContent, showReload and showEmpty; 0x8 the next
     * listener, 0x10 the previous listener, 0x20 selected, 0x40 the presenter; 0x80 a full
     * refresh. The initial -1 sets every bit until the constructor's invalidateAll leaves only
     * 0x80.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout membershipContainer;
public final IconTextView addButton;
    public final TextView reloadLabel;
    static {
        viewIndexes.put(R.id.empty_imageview, 8);
        viewIndexes.put(R.id.progress_bar, 9);
    }

    public MembershipCardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexes));
    }

    private MembershipCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[3], (TextView) bindings[4],
                (ViewPager2) bindings[1]
        , (ProgressBar) bindings[9], 
                (AppCompatTextView) bindings[2]);
        final AppCompatImageView emptyImageview = (AppCompatImageView) bindings[8];
        this.container.setTag(null);
        this.emptyLabel.setTag(null);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
this.membershipContainer = (LinearLayout) bindings[5];
        this.membershipContainer.setTag(null);
        this.addButton = (IconTextView) bindings[6];
        this.addButton.setTag(null);
        this.reloadLabel = (TextView) bindings[7];
        this.reloadLabel.setTag(null);
        this.viewPager.setTag(null);
        this.pageLabel.setTag(null);
        setRootTag(root);
       // Queues the first full pass; ThemeHolder._colorTheme must be set before it runs, since the
       // 0x80 branch of executeBindings throws when it is null.
       invalidateAll();
    }
    
    
    
 @Override
    public final void setPrevClickListener(View.OnClickListener PrevClickListener) {
        this.prevClickListener = PrevClickListener;
        synchronized(this) {
            // Bit 0x10 only feeds mask 0x90, the membershipContainer click listener, so presenter
            // data is not re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setNextClickListener(View.OnClickListener NextClickListener) {
        this.nextClickListener = NextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @Override
    public final void setPresenter(FamilyViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x40 lies in masks 0xc1, 0xc2 and 0xc4, so a new presenter re-registers all
            // three LiveData slots and reapplies the three visibilities they drive.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public final void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x20 feeds mask 0xa0: selected is re-read and pageLabel's visibility is set
            // again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener NextClickListener = this.nextClickListener;
        View.OnClickListener PrevClickListener = this.prevClickListener;
        Boolean Selected = this.selected;
        FamilyViewModel Presenter = this.presenter;
        int textColor = 0;
        boolean ViewsState = false;
        boolean SelectedState = false;
        boolean Hasmembercards = false;
        boolean Hasmembercards1 = false;
        
        androidx.lifecycle.LiveData data = null;
        int presenterHasCards = 0;

        // The theme text color is read only on a full refresh; a null ThemeHolder._colorTheme
        // raises UninitializedPropertyAccessException here.
        if ((dirtyFlags & 0x80L) != 0) {
            ColorTheme colorTheme = ThemeHolder._colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            textColor = colorTheme.textColor;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // safeUnbox maps a null selected value to false, so setVisible then gets false for
            // pageLabel.
            SelectedState = safeUnbox(Selected);
        }
        // 0xc7 joins the three LiveData bits, the presenter bit and the full-refresh bit; the
        // inner masks then choose which of the three values to read again.
        if ((dirtyFlags & 0xc7L) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                // With a null presenter, data stays null in every block, so each
                // updateLiveDataRegistration call drops the observer in its slot and safeUnbox
                // yields false.
                if (Presenter != null) {
                    data = Presenter.showContent;
                }
                // Slot 0 must agree with case 0 of onFieldChange, which turns a showContent change
                // back into bit 0x1.
                updateLiveDataRegistration(0, data);
                Hasmembercards = safeUnbox(data != null ? (Boolean)data.getValue() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(Hasmembercards) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read hasmembercards ? View.VISIBLE : View.GONE
                presenterHasCards = Hasmembercards ? View.VISIBLE : View.GONE;
            }
            // Example: showReload emits, onFieldChange sets 0x2 and the rebind runs with
            // dirtyFlags 0x2. That matches 0xc2 but not 0xc1 or 0xc4, so only showReload is read
            // and only membershipContainer's visibility is set below.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (Presenter != null) {
                    data = Presenter.showReload;
                }
                updateLiveDataRegistration(1, data);
                Hasmembercards1 = safeUnbox(data != null ? (Boolean)data.getValue() : null);

            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (Presenter != null) {
                    data = Presenter.showEmpty;
                }
                updateLiveDataRegistration(2, data);
                ViewsState = safeUnbox(data != null ? (Boolean)data.getValue() : null);

            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api: setVisible(View, boolean)
            ViewExtKt.setVisible(this.container, ViewsState);
        }
        // Texts, colors and focus adapters are applied only on a full refresh; textColor is
        // meaningful only here, as it stays 0 when bit 0x80 is clear.
        if ((dirtyFlags & 0x80L) != 0) {
        	{
TextView label = this.emptyLabel;
                ViewExtKt.setUnifiedText(label, label.getResources().getString(R.string.myaccount_no_membership_cards));
            }
            BindingAdaptersKt.setBkgFocusBorder(this.membershipContainer, true);
            ViewExtKt.setTextColorInt(this.addButton, textColor);
            {
                TextView label = this.reloadLabel;
                ViewExtKt.setUnifiedText(label, label.getResources().getString(R.string.theme_reload));
            }
            ViewExtKt.setTextColorInt(this.reloadLabel, textColor);
            BindingAdaptersKt.removeViewPagerFocus(this.viewPager, true);
            {
                BindingAdaptersKt.setBkgFocusBorder(this.pageLabel, true);
            }
            {
                TextView label = this.pageLabel;
                ViewExtKt.setUnifiedText(label, label.getResources().getString(R.string.myaccount_view_all_membership_cards));
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {
        	this.membershipContainer.setOnClickListener(PrevClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewExtKt.setVisible(this.membershipContainer, Hasmembercards1);
        }
        // presenterHasCards holds VISIBLE when showContent is true and GONE when it is false or
        // null.
        if ((dirtyFlags & 0xc1L) != 0) {
        	this.viewPager.setVisibility(presenterHasCards);
        }
        if ((dirtyFlags & 0x88L) != 0) {
        	this.pageLabel.setOnClickListener(NextClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewExtKt.setVisible(this.pageLabel, SelectedState);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        super.requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setNextClickListener((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setPrevClickListener((View.OnClickListener) variable);
        }
        else if (244 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (201 == variableId) {
            setPresenter((FamilyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are the slots registered in executeBindings. A handler returning true
        // makes ViewDataBinding schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
                case 0:
                return onChangePresenterShowContent((androidx.lifecycle.LiveData) object, fieldId);
                case 1:
                return onChangePresenterShowReload((androidx.lifecycle.LiveData) object, fieldId);
                case 2:
                return onChangePresenterShowEmpty((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterShowContent(androidx.lifecycle.LiveData PresenterShowContent, int fieldId) {
        // LiveData changes arrive with field id 0; any other id sets no bit and returns false.
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePresenterShowReload(androidx.lifecycle.LiveData PresenterShowReload, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePresenterShowEmpty(androidx.lifecycle.LiveData PresenterShowEmpty, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

}
