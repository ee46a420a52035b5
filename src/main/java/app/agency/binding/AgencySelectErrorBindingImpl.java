/*
 * Binds the agency error view: the icon is tinted with the theme's accent color, and the retry
 * button gets its label from a string resource. There are no variables, so the only dirty bit is
 * the full-rebind one set by invalidateAll. executeBindings applies both values once per
 * invalidation. The search screen bindings that include this view call its invalidateAll and run
 * its pending work from their own passes.
 */
package app.agency.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.agency.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;
import theme.ColorTheme;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class AgencySelectErrorBindingImpl extends AgencySelectErrorBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // The error text has no binding tag and is found by its id, landing in slot 3; the tagged
        // views fill slots 0 to 2.
        VIEW_IDS.put(R.id.error_text, 3);
    }
    // views
    public final ImageView iconView;

    public AgencySelectErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private AgencySelectErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[0]
                , (TextView) bindings[3]
                , (MaterialButton) bindings[2]
        );
        this.container.setTag(null);
        // The icon is held only by this subclass, because the abstract binding has no field for
        // it.
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, so after this call executeBindings reapplies the tint and the
            // button text.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconViewAndroidColorColorTheme = 0;

        if ((dirtyFlags & 0x1L) != 0) {
                // read the accent color of the current color theme
                ColorTheme colorTheme = ThemeHolder.colorTheme;
                // Binding before the theme holder is set throws
                // UninitializedPropertyAccessException naming that property; the throw null is
                // never reached.
                if (colorTheme == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                    throw null;
                }
                iconViewAndroidColorColorTheme = colorTheme.accentColor();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A later theme change does not retint the icon until invalidateAll runs again, since
            // nothing else sets this bit.
            ViewExtKt.setImageTint(this.iconView, iconViewAndroidColorColorTheme);
            ViewExtKt.setUnifiedText(this.retryButton, this.retryButton.getResources().getString(R.string.theme_try_again));
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
}
