/*
 * Binds a filter title row whose only input is the global color theme. The constructor maps five
 * views from the layout, clears their binding tags and calls invalidateAll, which sets dirty bit
 * 0x1 and requests a rebind. When bit 0x1 is set, executeBindings reads the theme's primary color,
 * gives the container a focus border and tints the label text and the icon with that color. No
 * variable or observed field sets a bit, so a pass with no pending flags changes nothing until
 * invalidateAll runs again.
 */
package app.registration.binding;

import anc.feature.registration.ResourceIds;
import anc.feature.registration.view.RegistrationFilterTitleView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import theme.ColorTheme;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

public final class FilterTitleBindingImpl extends FilterTitleBinding {
    /**
     * Puts the filter title view's resource id at slot 4 of the bindings array, so mapBindings
     * finds that view by id.
     */
    public static final SparseIntArray filterViewIdMap = new SparseIntArray();

    static {
        filterViewIdMap.put(ResourceIds.IdResources.registrationFilterTitleView, 4);
    }

    public long dirtyFlags = -1;
    public final AppCompatImageView iconImage;


    public FilterTitleBindingImpl(DataBindingComponent component, View bindingRoot) {
        // Fills a five-slot array: slot 0 becomes the footer layout, 1 the container, 2 the label,
        // 3 the icon and 4 the filter title view.
        this(component, bindingRoot, ViewDataBinding.mapBindings(component, bindingRoot, 5, null, filterViewIdMap));
    }

    private FilterTitleBindingImpl(DataBindingComponent component, View bindingRoot, Object[] bindings) {
        super(component, bindingRoot, (LinearLayout) bindings[1], (TextView) bindings[2],
                (RegistrationFilterTitleView) bindings[4], (LinearLayout) bindings[0]);
        // invalidateAll below replaces this with 0x1, the only bit executeBindings checks.
        dirtyFlags = -1;
        containerLayout.setTag((Object) null);
        labelText.setTag((Object) null);
        iconImage = (AppCompatImageView) bindings[3];
        iconImage.setTag((Object) null);
        footerLayout.setTag((Object) null);
        setRootTag(bindingRoot);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        // The copy and the reset happen together under the lock, so a bit set while binding runs
        // stays pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int colorPrimary = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            // the theme is a lateinit value and must be set before binding
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            colorPrimary = colorTheme.colorPrimary;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdaptersKt.setBkgFocusBorder(containerLayout, true);
            ViewExtKt.setTextColorInt(labelText, colorPrimary);
            ViewExtKt.setImageTint(iconImage, colorPrimary);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Reports every variable id as handled and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
