/*
 * Holds the root layout and the fee item shared by the fee row binding; a subclass implements
 * setFeeItem to store the item and schedule a rebind.
 */
package app.registration.binding;

import anc.feature.registration.view.cancel.FeeItemUi;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FeeItemBaseBinding extends ViewDataBinding {

    public static final int UNSET;

    public final LinearLayout rootLayout;

    public FeeItemUi mFeeItem;

    static {
        UNSET = 0;
    }

    public FeeItemBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout) {
        // No observed local fields, so the row changes only through setFeeItem.
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setFeeItem(FeeItemUi FeeItem);

}
