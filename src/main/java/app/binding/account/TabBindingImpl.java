/*
 * Binds a tab bar made of a root layout and sixteen icons. setViewModel sets bit 0x2, a change in
 * the view model's showFamilyPicker LiveData sets bit 0x1 through onFieldChange, and invalidateAll
 * sets 0x4. On any of the three bits, executeBindings re-registers the LiveData and shows or hides
 * the root layout. It tints the icons with the theme's icon color only on a full rebind.
 */
package app.binding.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import theme.ColorTheme;
import kotlin.jvm.internal.Intrinsics;
import com.pelvivio.link.my.account.view.AccountViewModel;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class TabBindingImpl extends TabBinding   {

    /**
     * Bits: 0x1 LiveData value, 0x2 view model, 0x4 full rebind. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public TabBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // The layout spans several root views. mapBindings gathers 17 slots from all of them: slot
        // 0 is the root layout and slots 1 to 16 are the icons.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 17, null, null));
    }

    // Receives the mapped views once so they can be handed to the super constructor.
    private TabBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.icon1 = (ImageView) bindings[1];
        this.icon1.setTag(null);
        this.icon10 = (ImageView) bindings[10];
        this.icon10.setTag(null);
        this.icon11 = (ImageView) bindings[11];
        this.icon11.setTag(null);
        this.icon12 = (ImageView) bindings[12];
        this.icon12.setTag(null);
        this.icon13 = (ImageView) bindings[13];
        this.icon13.setTag(null);
        this.icon14 = (ImageView) bindings[14];
        this.icon14.setTag(null);
        this.icon15 = (ImageView) bindings[15];
        this.icon15.setTag(null);
        this.icon16 = (ImageView) bindings[16];
        this.icon16.setTag(null);
        this.icon2 = (ImageView) bindings[2];
        this.icon2.setTag(null);
        this.icon3 = (ImageView) bindings[3];
        this.icon3.setTag(null);
        this.icon4 = (ImageView) bindings[4];
        this.icon4.setTag(null);
        this.icon5 = (ImageView) bindings[5];
        this.icon5.setTag(null);
        this.icon6 = (ImageView) bindings[6];
        this.icon6.setTag(null);
        this.icon7 = (ImageView) bindings[7];
        this.icon7.setTag(null);
        this.icon8 = (ImageView) bindings[8];
        this.icon8.setTag(null);
        this.icon9 = (ImageView) bindings[9];
        this.icon9.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 alone, which falls in both the theme mask and the 0x7 view-model
                // mask, so the next pass does everything.
                dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 266 is handled here; any other id returns false.
        if (266 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 triggers the LiveData re-registration and the visibility update, but not the
            // icon tint.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showFamilyPicker LiveData registered in executeBindings.
                return onChangeViewModelShowFamilyPicker((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowFamilyPicker(androidx.lifecycle.LiveData viewModelShowFamilyPicker, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and returns true, which lets the base class schedule a
            // rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountViewModel viewModel = this.viewModel;
        long themeDirty = dirtyFlags & 0x4L;
        boolean viewModelLiveSucceedA = false;
        int themeHolderColorThemeIconColor;

        // A null theme raises Kotlin's uninitialized-property exception, so ThemeHolder must be
        // set before the first full pass.
        if (themeDirty != 0L) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            themeHolderColorThemeIconColor = colorTheme.iconColor();
        } else {
            themeHolderColorThemeIconColor = 0;
        }
        long viewModelDirty = dirtyFlags & 0x7L;
        // Any of bits 0x1, 0x2 or 0x4 enters here. Example: setViewModel(vm), where
        // showFamilyPicker holds true, gives flags 0x2. The observer moves to that LiveData and
        // rootLayout is shown, while themeDirty is 0 and the icons keep their tint.
        if (viewModelDirty != 0L) {
            androidx.lifecycle.LiveData viewModelShowFamilyPicker = null;
            if (viewModel != null) {
                viewModelShowFamilyPicker = viewModel.showFamilyPicker;
            }
            // Registering a null LiveData drops any earlier observer, so a cleared view model
            // stops updates from its old LiveData.
            updateLiveDataRegistration(0, viewModelShowFamilyPicker);
            Boolean viewModelLiveSucceedTrueFalse = (viewModelShowFamilyPicker != null)
                    ? (Boolean) viewModelShowFamilyPicker.getValue() : null;
            // A null view model, LiveData or value all unbox to false, which hides rootLayout.
            viewModelLiveSucceedA = ViewDataBinding.safeUnbox(viewModelLiveSucceedTrueFalse);
        }

        if (viewModelDirty != 0L) {
            ViewExtKt.setVisible(this.rootLayout, viewModelLiveSucceedA);
        }
        if (themeDirty != 0L) {
            // Every icon gets the same enabled-state tint; the sixteen calls differ only in their
            // target.
            ViewExtKt.setImageEnabledTint(this.icon1, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon10, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon11, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon12, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon13, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon14, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon15, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon16, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon2, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon3, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon4, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon5, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon6, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon7, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon8, true, themeHolderColorThemeIconColor);
            ViewExtKt.setImageEnabledTint(this.icon9, true, themeHolderColorThemeIconColor);
        }
    }

    /**
     * Icon views from mapBindings slots 1 to 16, where each iconN comes from slot N.
     */
    public final ImageView icon12;
    public final ImageView icon13;
    public final ImageView icon14;
    public final ImageView icon15;
    public final ImageView icon16;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;

    public final ImageView icon6;

    public final ImageView icon7;
    public final ImageView icon8;

    public final ImageView icon9;

    public final ImageView icon10;

    public final ImageView icon11;
}
