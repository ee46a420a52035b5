/*
 * Pushes agency, title, enabled and listener values, plus the view model's title and subtitle
 * LiveData, onto the views of an account section. Each setter stores its value, ORs a bit into
 * mDirtyFlags under the object lock, notifies the property id and requests a rebind; LiveData
 * changes arrive through onFieldChange and set their own bits. executeBindings snapshots and
 * clears the flags, then updates only the views whose inputs have a bit set. Bit 0x800 is a full
 * refresh set by invalidateAll, and every mask that guards a view update includes it, so the first
 * pass and any later invalidateAll rewrite every view.
 */
package app.binding.account;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.agency.api.domain.AgencyEntity;
import com.pelvivio.link.my.account.R;
import com.pelvivio.link.my.account.view.MyAccountItemView;
import com.google.android.material.card.MaterialCardView;
import com.joanzapata.iconify.widget.IconTextView;

import app.ui.viewext.ViewExtKt;
import images.ImageLoader;
import theme.ThemeHolder;
import theme.ColorTheme;
import v4.AgencyViewModel;

public final class MyAccountAgencyBindingImpl extends MyAccountAgencyBinding  {

    /**
     * Maps layout ids to slots 8 to 19 of the bindings array. Slots 0 to 7 hold the root and the
     * bound views whose tags the constructor clears, so mapBindings is asked for 20 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_profile, 8);
        sViewsWithIds.put(R.id.ll_user_bg, 9);
        sViewsWithIds.put(R.id.top_content, 10);
        sViewsWithIds.put(R.id.line_activity_check_in, 11);
        sViewsWithIds.put(R.id.line_membership_cards, 12);
        sViewsWithIds.put(R.id.line_my_transactions, 13);
        sViewsWithIds.put(R.id.line_favorit_facility, 14);
        sViewsWithIds.put(R.id.activity_wish_list, 15);
        sViewsWithIds.put(R.id.line_change_language, 16);
        sViewsWithIds.put(R.id.line_badges, 17);
        sViewsWithIds.put(R.id.line_photos, 18);
        sViewsWithIds.put(R.id.line_settings, 19);
    }
    /**
     * Bits: 0x1 and 0x2 title and subtitle LiveData changed, 0x4 icon listener, 0x8 title, 0x10
     * expanded, 0x20 subtitle, 0x40 card listener, 0x80 agency, 0x100 enabled, 0x400 view model,
     * 0x800 full refresh. executeBindings adds 0x1000 or 0x2000 locally for enabled false or true.
     */
    public long mDirtyFlags;

    public MyAccountAgencyBindingImpl(DataBindingComponent bindingComponent, View root,
            MyAccountItemView activityCheckIn, TextView agencyListTitle, MaterialCardView card,
            MyAccountItemView lineBadges, MyAccountItemView lineMembershipCards,
            MyAccountItemView lineMyTransactions, MyAccountItemView lineFavoritFacility,
            MyAccountItemView activityWishList, MyAccountItemView lineLanguage,
            MyAccountItemView lineBadges2, LinearLayout llSelectedItem, IconTextView switchAgencyText,
            AppCompatTextView textAgencyName, ImageView title2ImageView, ImageView titleImageView,
            TextView titleSubTextView) {
        super(bindingComponent, root, activityCheckIn, agencyListTitle, card, lineBadges, lineMembershipCards,
                lineMyTransactions, lineFavoritFacility, activityWishList, lineLanguage, lineBadges2,
                llSelectedItem, switchAgencyText, textAgencyName, title2ImageView, titleImageView,
                titleSubTextView);
    }

    public MyAccountAgencyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private MyAccountAgencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots to field types by position; this order must match the superclass
        // constructor's parameter list, or views land in the wrong fields.
        this(bindingComponent, root, (MyAccountItemView) bindings[11], (TextView) bindings[1], (MaterialCardView) bindings[2],
                (MyAccountItemView) bindings[17], (MyAccountItemView) bindings[12], (MyAccountItemView) bindings[13],
                (MyAccountItemView) bindings[14], (MyAccountItemView) bindings[15], (MyAccountItemView) bindings[16],
                (MyAccountItemView) bindings[18], (LinearLayout) bindings[10], (IconTextView) bindings[3],
                (AppCompatTextView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7]);
        // The all-ones value is replaced at once by invalidateAll, which sets only the
        // full-refresh bit.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Clears the tags on the bound views in slots 1 to 7 before the root is tagged with this
        // binding.
        for (int i = 1; i <= 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        // Routes a variable id to its setter and returns false for any id not listed. A value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (121 == variableId) {
            setIconClickListener((android.view.View.OnClickListener) variable);
        }
        else if (219 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (220 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (190 == variableId) {
            setCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setAgency((com.pelvivio.link.agency.api.domain.AgencyEntity) variable);
        }
        else if (243 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (122 == variableId) {
            // declared in the layout but not bound to any view
            android.view.View.OnClickListener onClickListener = (android.view.View.OnClickListener) variable;
        }
        else if (266 == variableId) {
            setViewModel((AgencyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        // Setting the bit inside the lock keeps it from racing with executeBindings, which reads
        // and clears the flags under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    @Override
    public final void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(AgencyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public final void setAgency(com.pelvivio.link.agency.api.domain.AgencyEntity Agency) {
        this.mAgency = Agency;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setCardClickListener(android.view.View.OnClickListener CardClickListener) {
        this.mCardClickListener = CardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public final void setExpanded(Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setIconClickListener(android.view.View.OnClickListener IconClickListener) {
        this.mIconClickListener = IconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title LiveData and 1 the subtitle LiveData, as registered in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelTitleData(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleData(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing inside the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener iconClickListener = mIconClickListener;
        String title = mTitle;
        Boolean expanded = mExpanded;
        String subtitle = mSubtitle;
        View.OnClickListener cardClickListener = mCardClickListener;
        AgencyEntity agency = mAgency;
        Boolean enabled = mEnabled;
        AgencyViewModel viewModel = mViewModel;
        int backgroundColor;
        // The theme background is read only on a full refresh. Otherwise the 0 is never applied,
        // since the views that use it are updated only under the same bit.
        if ((dirtyFlags & 0x800L) != 0L) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            backgroundColor = colorTheme.backgroundColor;
        } else {
            backgroundColor = 0;
        }
        // 0x938 covers full refresh, enabled, subtitle, expanded and title, every input of the
        // card's content description, which needs enabled. Example: setEnabled(true) alone gives
        // 0x100, so enabledValue is true and bit 0x2000 is added.
        long enabledDirtyFlags = dirtyFlags & 0x938L;
        boolean enabledValue;
        if (enabledDirtyFlags != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirtyFlags != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            enabledValue = false;
        }
        long cardClickDirtyFlags = dirtyFlags & 0x840L;
        long agencyDirtyFlags = dirtyFlags & 0x880L;
        boolean canSwitchRegion;
        String displayName;
        // With a null agency the name is cleared and the name view hidden.
        if (agencyDirtyFlags != 0L && agency != null) {
            displayName = agency.getDisplayName();
            canSwitchRegion = agency.getCanSwitchRegion();
        } else {
            canSwitchRegion = false;
            displayName = null;
        }
        String titleValue;
        String subtitleValue;
        boolean cacheEnabled;
        // Reads the view model only when it, one of its LiveData or a full refresh changed. The
        // title and subtitle branches are split so that a change in one LiveData does not re-read
        // the other.
        if ((dirtyFlags & 0xc03L) != 0L) {
            if ((dirtyFlags & 0xc01L) != 0L) {
                LiveData<String> titleData;
                if (viewModel != null) {
                    // cacheEnabled is read only in the title branch, since only the image loads
                    // below use it.
                    cacheEnabled = viewModel.isCacheEnabled();
                    titleData = viewModel.titleData;
                } else {
                    cacheEnabled = false;
                    titleData = null;
                }
                // Re-registering slot 0 on each pass moves the observer to the current view
                // model's LiveData, or drops it when the view model is null.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    titleValue = (String) titleData.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                cacheEnabled = false;
                titleValue = null;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData<String> subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.subtitleData;
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(1, subtitleData);
                if (subtitleData != null) {
                    subtitleValue = (String) subtitleData.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
        } else {
            titleValue = null;
            subtitleValue = null;
            cacheEnabled = false;
        }
        // Expanded is unboxed only when enabled was true, then forced false when no description
        // input changed or enabled is false. Example: expanded true with enabled false gives
        // false, so the description never reports expanded while enabled is false.
        boolean expandedValue = (dirtyFlags & 0x2000L) != 0L ? ViewDataBinding.safeUnbox(expanded) : false;
        long descriptionDirtyFlags = dirtyFlags & 0x938L;
        if (descriptionDirtyFlags == 0L || !enabledValue) {
            expandedValue = false;
        }
        // Theme work runs on full refresh alone: the list title and the card take the theme
        // background, and the card and the switch text get focus styling.
        if ((dirtyFlags & 0x800L) != 0L) {
            agencyListTitle.setBackground(new ColorDrawable(backgroundColor));
            BindingAdaptersKt.setCardFocusWhiteRing(card, true);
            card.setCardBackgroundColor(backgroundColor);
            BindingAdaptersKt.setFocusBorder(switchAgencyText, true);
        }
        if ((dirtyFlags & 0x808L) != 0L) {
            // The list title text comes from the title variable, while the images below use the
            // view model's title LiveData value.
            ViewExtKt.setUnifiedText(agencyListTitle, title);
        }
        if (cardClickDirtyFlags != 0L) {
            card.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            // The card is shown only while enabled is true; a null enabled hides it.
            ViewExtKt.setVisible(card, enabledValue);
        }
        if (descriptionDirtyFlags != 0L) {
            ViewExtKt.setContentDescriptionJoined(card, title, subtitle, expandedValue);
        }
        if ((dirtyFlags & 0x804L) != 0L) {
            switchAgencyText.setOnClickListener(iconClickListener);
        }
        if (agencyDirtyFlags != 0L) {
            // The agency name's description joins the name with a fixed switch-agency string
            // resource.
            ViewExtKt.setUnifiedText(textAgencyName, displayName);
            // The name is shown only when the agency allows switching region.
            ViewExtKt.setVisible(textAgencyName, canSwitchRegion);
            View agencyNameView = textAgencyName;
            ViewExtKt.setContentDescriptionJoined(agencyNameView, displayName,
                    agencyNameView.getResources().getString(R.string.myaccount_switch_agency), null);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            // A null title value is passed as an empty string. Both images load the same source
            // and differ only in the first flag.
            ImageLoader.loadImage(title2ImageView, titleValue == null ? "" : titleValue, true, true, cacheEnabled, 2);
            ImageLoader.loadImage(titleImageView, titleValue == null ? "" : titleValue, false, true, cacheEnabled, 2);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // Subtitle text comes from the view model's subtitle LiveData, not from the subtitle
            // variable used in the card description.
            ViewExtKt.setUnifiedText(titleSubTextView, subtitleValue);
        }
    }
}
