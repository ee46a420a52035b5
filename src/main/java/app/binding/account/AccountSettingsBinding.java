/*
 * Binds the account settings screen. Each of the four setters stores a click listener or the
 * enabled flag, sets one dirty bit, announces the change under the same id that setVariable
 * dispatches on, and requests a rebind. executeBindings takes and clears the dirty bits under the
 * object lock and updates only the views whose masks meet those bits. A full rebind (bit 16) also
 * applies the theme colour, focus borders and strings. That full rebind throws if
 * ThemeHolder.colorTheme has not been set yet.
 */
package app.binding.account;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.my.account.R;
import com.pelvivio.link.my.account.view.MyAccountItemView;
import com.google.android.material.button.MaterialButton;
import theme.ColorBinder;
import theme.ColorTheme;
import kotlin.jvm.internal.Intrinsics;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class AccountSettingsBinding extends MyAccountItemsBinding  {

    /**
     * Maps layout ids that carry no binding tag to their slots 5 to 9 in the bindings array; slots
     * 0 to 4 are the tagged views.
     */
    public static final SparseIntArray viewIdMap;
    public final TextView deleteAccountLabel;
    public final AppCompatImageView iconView;
    public final TextView mboundView2;
    /**
     * Dirty bits: 1 button listener, 2 item listener, 4 enabled flag, 8 switch listener, 16 full
     * rebind. The setters and executeBindings change it only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top_bar, 5);
        viewIdMap.put(R.id.line_change_language, 6);
        viewIdMap.put(R.id.line_change_distance_unit, 7);
        viewIdMap.put(R.id.line_about, 8);
        viewIdMap.put(R.id.bottom_content, 9);
    }

    public AccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array from the view tree: tagged views at 0 to 4, and the
        // ids listed in viewIdMap at 5 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The item rows in slots 8, 7 and 6 and the button in slot 3 go to the superclass, which
        // holds them; button2 used below is that inherited field.
        super(bindingComponent, root
                , (MyAccountItemView) bindings[8]
                , (MyAccountItemView) bindings[7]
                , (MyAccountItemView) bindings[6]
                , (MaterialButton) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);

        TextView textView = (TextView) bindings[2];
        this.mboundView2 = textView;
        this.mboundView2.setTag(null);
        this.deleteAccountLabel = (TextView) bindings[4];
        this.deleteAccountLabel.setTag(null);
        this.button2.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with bit 16 alone. Every mask in executeBindings includes 16,
        // so the first pass binds theme, text, all listeners and the enabled flag together.
        this.invalidateAll();
    }

    @Override
    public final void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        // Bit 4 meets only mask 20, so the next pass changes just the delete label's visibility.
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final void setItemClickListener(OnClickListener ItemClick) {
        this.mItemClickListener = ItemClick;
        // Bit 2 meets only mask 18, so the next pass sets only the icon's click listener.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public final void setButtonClickListener(OnClickListener buttonClick) {
        this.mButtonClickListener = buttonClick;
        // Bit 1 meets only mask 17, so this listener lands on deleteAccountLabel on the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public final void setSwitchClickListener(OnClickListener SwitchClick) {
        this.mSwitchClickListener = SwitchClick;
        // Bit 8 meets only mask 24, so the next pass sets only button2's click listener.
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared in one locked step. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of having it wiped here.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener buttonClick = this.mButtonClickListener;
        View.OnClickListener ItemClick = this.mItemClickListener;
        Boolean Enabled = this.mEnabled;
        View.OnClickListener SwitchClick = this.mSwitchClickListener;

        boolean enabledJava = false;
        // safeUnbox turns a null Enabled into false, so a missing value passes false to
        // setVisible.
        if ((dirtyFlags & 20L) != 0) {
            enabledJava = ViewDataBinding.safeUnbox(Enabled);
        }

        int labelColor = 0;
        // Only a full rebind reads the theme; a null ThemeHolder.colorTheme raises
        // UninitializedPropertyAccessException here.
        if ((dirtyFlags & 16L) != 0) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            labelColor = colorTheme.primaryColor;
        }

        if ((dirtyFlags & 16L) != 0) {
            BindingAdaptersKt.setFocusBorder(this.iconView, true);
            ColorBinder.setImageTint(this.iconView, labelColor);
            ViewExtKt.setUnifiedText(this.mboundView2, this.mboundView2.getResources().getString(R.string.myaccount_settings));

            BindingAdaptersKt.setFocusBorder(this.deleteAccountLabel, true);
            ViewExtKt.setUnifiedText(this.deleteAccountLabel, this.deleteAccountLabel.getResources().getString(R.string.myaccount_delete_my_account));

            BindingAdaptersKt.setFocusBorder(this.button2, true);
            ViewExtKt.setUnifiedText(button2, button2.getResources().getString(R.string.myaccount_sign_out));
        }

        // Example: after setItemClickListener the snapshot is 2. 2 & 18 = 2 runs this branch,
        // while 2 & 16 = 0 skips the theme block and the other masks also give 0.
        if ((dirtyFlags & 18L) != 0) {
            this.iconView.setOnClickListener(ItemClick);
        }

        if ((dirtyFlags & 17L) != 0) {
            this.deleteAccountLabel.setOnClickListener(buttonClick);
        }

        if ((dirtyFlags & 20L) != 0) {
            ViewExtKt.setVisible(deleteAccountLabel, enabledJava);
        }

        if ((dirtyFlags & 24L) != 0) {
            this.button2.setOnClickListener(SwitchClick);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so a field change never asks for a
        // rebind.
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops pending setter bits. That is harmless because
            // every mask includes 16 and the next pass refreshes everything.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 140, 121, 77 and 164 are the ones each setter passes to notifyPropertyChanged. Any
        // other id returns false, and a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (140 == variableId) {
            this.setButtonClickListener((OnClickListener)variable);
        } else if (121 == variableId) {
            this.setItemClickListener((OnClickListener)variable);
        } else if (77 == variableId) {
            this.setEnabled((Boolean)variable);
        } else if (164 == variableId) {
            this.setSwitchClickListener((OnClickListener)variable);

        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
