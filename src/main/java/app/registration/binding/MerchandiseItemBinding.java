/*
 * Binds one merchandise row: it shows the item name and a formatted quantity, and gives the
 * quantity view a spoken description such as "1 item" or "3 items". setItem stores the item, sets
 * bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, which also puts a focus border on the
 * row. executeBindings snapshots and clears the flags, derives the strings from the item and
 * applies them.
 */
package app.registration.binding;

import anc.feature.registration.R;
import anc.feature.registration.view.model.MerchandiseItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.viewext.ViewExtKt;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

import util.QuantityFormatter;

public final class MerchandiseItemBinding extends MerchandiseItemBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 3, the divider, has an id but no bound expression.
        sViewsWithIds.put(R.id.divider, 3);
    }
    public final ConstraintLayout mboundView0;

    public MerchandiseItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the row, 1 the name, 2 the quantity, 3 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MerchandiseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.quantityView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 46 is accepted; any other id returns false.
        if (46 == variableId) {
            setItem((MerchandiseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(MerchandiseItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means an item set during this pass is bound on the
        // next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MerchandiseItem item = this.item;

        long dirtyRes = dirtyFlags & 0x3L;
        int quantity = 0;
        String quantityDescription = null;
        String itemName;
        String quantityText;
        boolean single;
        if (dirtyRes != 0L) {
            int quantityForText;
            // A null item gives quantity 0 and a null name, so the row shows a quantity built from
            // "0" and the description "0 items".
            if (item != null) {
                quantity = item.getQuantity();
                itemName = item.getName();
                quantityForText = item.getQuantity();
            } else {
                quantityForText = 0;
                itemName = null;
            }
            // Exactly one counts as singular. Bit 0x8 marks singular and 0x4 plural, and only 0x4
            // builds the plural text below.
            single = quantity == 1;
            String quantityString = String.valueOf(quantityForText);
            if (dirtyRes != 0L) {
                if (single) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // shown as "x<quantity>"
            quantityText = QuantityFormatter.format("x", quantityString);
        } else {
            single = false;
            quantityText = null;
            itemName = null;
        }
        // Example: quantity 3 sets bit 0x4, giving "3 items"; quantity 1 sets 0x8, leaves this
        // null and uses "1 item" instead.
        String itemsText = (dirtyFlags & 0x4L) != 0L ? quantity + " items" : null;
        long itemDirty = dirtyFlags & 0x3L;
        if (itemDirty != 0L) {
            quantityDescription = single ? "1 item" : itemsText;
        }
        // Bit 0x2 comes only from invalidateAll, so the border is set once per full invalidate.
        if ((dirtyFlags & 0x2L) != 0L) {
                BindingAdaptersKt.setFocusBorder(this.mboundView0, true);
        }
        if (itemDirty != 0L) {
            ViewExtKt.setUnifiedText(this.nameView, itemName);
            ViewExtKt.setUnifiedText(this.quantityView, quantityText);
            // Content description is applied only on API level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.quantityView.setContentDescription(quantityDescription);
            }
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
