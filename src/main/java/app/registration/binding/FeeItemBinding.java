/*
 * Binds one fee row. setFeeItem stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings then copies the item's name, amount text and amount text size into the two text
 * views. invalidateAll sets bit 0x2, and the constructor uses it to force the first pass.
 */
package app.registration.binding;

import anc.feature.registration.view.cancel.FeeItemUi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.viewext.ViewExtKt;

public final class FeeItemBinding extends FeeItemBaseBinding{

    public final TextView nameView;

    public final TextView amountView;

    /**
     * Bit 0x1 marks a new fee item and bit 0x2 a full refresh; the -1 start value is replaced when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FeeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FeeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings found three views: index 0 is the row root, followed by the name view and
        // the amount view. Each view's tag is cleared once it has been mapped.
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFeeItem(FeeItemUi FeeItem) {
        this.mFeeItem = FeeItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only property id 94 is accepted. Any other id returns false, and a value of the wrong
        // type fails the cast.
        if (94 == variableId) {
            setFeeItem((FeeItemUi) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        String recycleViewFeeitemName = null;
        float recycleViewFeeitemAmountTextSize = 0;
        String recycleViewFeeitemAmountDisplay = null;

        FeeItemUi mFeeItem = this.mFeeItem;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the locals keep their defaults, so both texts are set to null and
            // the amount text size to zero.
            if (dirtyFlags != 0 && mFeeItem != null) {

                recycleViewFeeitemName = mFeeItem.getName();

                recycleViewFeeitemAmountDisplay = mFeeItem.getAmountDisplay();

                recycleViewFeeitemAmountTextSize = mFeeItem.getAmountTextSize();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {


            // api target 1
            ViewExtKt.setUnifiedText(this.nameView, recycleViewFeeitemName);
            ViewExtKt.setUnifiedText(this.amountView, recycleViewFeeitemAmountDisplay);
            // setTextSize reads the float as scaled pixels, so the item's size is applied in sp.
            this.amountView.setTextSize(recycleViewFeeitemAmountTextSize);
        }
    }

}
