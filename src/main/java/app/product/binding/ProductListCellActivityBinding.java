/*
 * Fills a cell's name colour and check mark from the two flags held in the base class, batching
 * work through one dirty-bit word. Each setter ORs in its bit and requests a rebind.
 * executeBindings takes and clears the word under the lock, then runs only the updates whose bits
 * are set. The full bit 0x4, which the constructor sets through invalidateAll, runs all of them.
 */
package app.product.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvivio.lib.product.core.R;

import provider.ProviderHolder;

/** Binds product_list_cell_activity. Dirty bits: 0x1 selectable, 0x2 checked, 0x4 full rebind. */
public final class ProductListCellActivityBinding extends ProductListCellBinding {
    /**
     * Starts with every bit set, so the cell counts as pending until invalidateAll sets just 0x4.
     */
    private long mDirtyFlags = -1L;

    public ProductListCellActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Five mapped slots: the root at 0, then indexes 1 to 4 go to the base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ProductListCellActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is contentLayout, 2 nameText, 3 tagContainer and 4 checkIcon, in the base
        // constructor's order.
        super(bindingComponent, root, (View) bindings[1], (TextView) bindings[2], (ViewGroup) bindings[3], (ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.tagContainer.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        // Sets the full bit, so the first pass sets the colour, visibility and image.
        invalidateAll();
    }

    @Override
    public void setSelectable(@Nullable Boolean selectable) {
        this.selectable = selectable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (245 == variableId) {
            setSelectable((Boolean) variable);
        } else if (35 == variableId) {
            setChecked((Boolean) variable);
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
        // Replaces pending bits, since 0x4 already selects every update.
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
        synchronized (this) {
            // Cleared under the lock, so a flag set during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.nameText.setTextColor(ProviderHolder.getSharedProvider().getThemeColors().getTextColor());
        }
        // 0x5 is selectable or full; a null selectable unboxes to false, which hides the icon.
        if ((dirtyFlags & 0x5L) != 0) {
            // Only a selectable list shows the check mark.
            this.checkIcon.setVisibility(safeUnbox(selectable) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is checked or full; a null checked shows the unchecked image, and setChecked
            // alone (0x2) leaves visibility untouched.
            this.checkIcon.setImageResource(safeUnbox(checked) ? R.drawable.product_item_checked : R.drawable.product_item_uncheck);
        }
    }
}
