/*
 * Keeps one group row of a product list in step with three variables: a name shown in nameText, a
 * nullable checked flag that picks checkIcon's drawable, and a click listener set on the whole
 * row. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * invalidateAll sets the full-rebind bit 0x4, which every mask in executeBindings includes, so the
 * first pass after construction applies everything, including the theme text color.
 */
package app.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.product.core.R;

import provider.ProviderHolder;

/** Binds product_list_cell_group: a group, checked when its products are picked. Dirty bits: 0x1 name, 0x2 onCheckClicked, 0x4 full rebind, 0x8 isChecked. */
public final class ProductListCellGroupBinding extends ViewDataBinding {
    public final TextView nameText;
    public final android.widget.ImageView checkIcon;
    @Nullable
    public Boolean isChecked;
    @Nullable
    public String name;
    @Nullable
    public View.OnClickListener onCheckClicked;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ProductListCellGroupBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three tagged views, which the private constructor reads as the root
        // at index 0, the name text at 1 and the check icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProductListCellGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ProductListCellGroupBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.product_list_cell_group, parent, attachToParent);
    }

    public void setName(@Nullable String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    public void setOnCheckClicked(@Nullable View.OnClickListener onCheckClicked) {
        this.onCheckClicked = onCheckClicked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public void setIsChecked(@Nullable Boolean isChecked) {
        this.isChecked = isChecked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (107 == variableId) {
            setName((String) variable);
        } else if (78 == variableId) {
            setIsChecked((Boolean) variable);
        } else if (129 == variableId) {
            setOnCheckClicked((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a setter called while the views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The theme color is read only on a full rebind, so a theme change shows only after
            // invalidateAll.
            this.nameText.setTextColor(ProviderHolder.getSharedProvider().getThemeColors().getTextColor());
        }
        // Example: setName then setIsChecked before the next pass leave 0x9. 0x9 & 0x5 is 1 and
        // 0x9 & 0xc is 8, so the text and the icon update while the color and the listener are
        // left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.nameText.setText(name);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null isChecked into false, so an unset flag shows the unchecked
            // drawable.
            this.checkIcon.setImageResource(safeUnbox(isChecked) ? R.drawable.product_item_checked : R.drawable.product_item_uncheck);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            getRoot().setOnClickListener(onCheckClicked);
        }
    }
}
