/*
 * Binds an information row. setIconRes stores the id, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. Bit 0x2 makes executeBindings tint the icon and the text with the
 * theme's info color. Construction maps the row, icon and text, clears their tags and invalidates,
 * so the first pass always applies the color.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

import provider.ProviderHolder;
import kotlin.UninitializedPropertyAccessException;
import provider.SharedProvider;

public final class ProductInfoRowBindingImpl extends ProductInfoRowBinding  {

    public final ImageView iconImage;

    /**
     * invalidateAll at the end of construction replaces the -1 with 0x2.
     */
    public long dirtyFlags = -1;

    public ProductInfoRowBindingImpl(DataBindingComponent _bindingComponent, View _root ) {
        // Three slots, which by the casts below are 0 the row, 1 the icon and 2 the text.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3
                                                                    , null
                                                                    , null));
    }

    // The views are mapped first so the info text can be handed to the base constructor
    private ProductInfoRowBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root,  (TextView) bindings[2]
        );

        (( LinearLayout ) bindings [0]).setTag( null );
        this.iconImage = ( ImageView ) bindings [1];
        this.iconImage.setTag( null );
        this.infoText.setTag( null );

        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
        synchronized(this) {
                // Bit 0x1 only refreshes the drawable; the colors wait for a full invalidation.
                dirtyFlags |= 0x1L; 
        }
        // 73 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(73);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer iconRes = this.iconRes;
        int textColorInfo;

        // The info color is read only on a full invalidation. An unset provider throws the same
        // exception as an uninitialized Kotlin lateinit property.
        if ((dirtyFlags & 0x2L) != 0) {
            SharedProvider sharedProvider = ProviderHolder.sharedProvider;
            if (sharedProvider == null) {
                throw new UninitializedPropertyAccessException("lateinit property sharedProvider has not been initialized");
            }
            textColorInfo = sharedProvider.getThemeColors().getInfoColor();
        } else {
            textColorInfo = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.bindTintValue(this.iconImage, textColorInfo);
            this.infoText.setTextColor(textColorInfo);
        }
        // 0x3 runs this block for a new icon or a full invalidation. A null id leaves the current
        // drawable in place, so setIconRes(null) after an icon was shown keeps that icon.
        if ((dirtyFlags & 0x3L) != 0) {
            if (iconRes != null) {
                // The drawable is resolved through the icon view's own context, so it follows that
                // context's theme.
                this.iconImage.setImageDrawable(this.iconImage.getContext().getDrawable(iconRes.intValue()));
            }
        }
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (73 == variableId) {
                setIconRes((Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
