/*
 * Binds the two click listeners and the theme colours to the page's buttons through one dirty-bit
 * word. Each setter ORs in its bit and asks for a rebind. executeBindings takes and clears the
 * word under the lock and runs only the matching updates. The full bit 0x4, which the constructor
 * sets through invalidateAll, runs all of them. The layout has no observed fields, so
 * onFieldChange never marks anything.
 */
package app.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.product.core.R;

import provider.ProviderHolder;

/**
 * Binds the membership filter page (product_fragment_category_filter_list): the container of its
 * category groups, reset and apply. Dirty bits: 0x1 apply listener, 0x2 reset listener, 0x4 full.
 */
public final class ProductFragmentCategoryFilterListBinding extends ViewDataBinding {
    public final LinearLayout groupContainer;
    public final TextView resetButton;
    public final TextView applyButton;
    @Nullable
    public View.OnClickListener onApplyClicked;
    @Nullable
    public View.OnClickListener onResetClicked;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll sets just
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ProductFragmentCategoryFilterListBinding(DataBindingComponent bindingComponent, View root) {
        // The mapped array has 4 slots: the root at 0, then the container, reset and apply at 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProductFragmentCategoryFilterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super((Object) bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.groupContainer = (LinearLayout) bindings[1];
        this.groupContainer.setTag(null);
        this.resetButton = (TextView) bindings[2];
        this.resetButton.setTag(null);
        this.applyButton = (TextView) bindings[3];
        this.applyButton.setTag(null);
        // Links the root view to this binding, so DataBindingUtil can find the binding from the
        // view.
        setRootTag(root);
        // Sets the full bit, so the first pass wires both listeners and paints both buttons.
        invalidateAll();
    }

    public static ProductFragmentCategoryFilterListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.product_fragment_category_filter_list, parent, attachToParent);
    }

    public void setOnApplyClicked(@Nullable View.OnClickListener listener) {
        this.onApplyClicked = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 117 is the id that setVariable routes back to this setter.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    public void setOnResetClicked(@Nullable View.OnClickListener listener) {
        this.onResetClicked = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * Maps the generated ids to the setters; any other id returns false, meaning the layout lacks
     * that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (117 == variableId) {
            setOnApplyClicked((View.OnClickListener) variable);
        } else if (179 == variableId) {
            setOnResetClicked((View.OnClickListener) variable);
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
            // Replaces rather than adds to pending bits, since 0x4 already selects every update.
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
        synchronized (this) {
            // Taking and clearing under the setters' lock means a setter that runs mid-pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is apply or full; for example setOnResetClicked alone sets 0x2, and 0x2 & 0x5 is 0,
        // so the apply button keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.applyButton.setOnClickListener(onApplyClicked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.resetButton.setOnClickListener(onResetClicked);
        }
        // Colours are read from the shared provider only on a full rebind, so later theme changes
        // need invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.applyButton.setTextColor(ProviderHolder.getSharedProvider().getThemeColors().getPrimaryColor());
            this.resetButton.setTextColor(ProviderHolder.getSharedProvider().getThemeColors().getTextColor());
        }
    }
}
