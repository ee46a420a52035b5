/*
 * Declares an information row with a text view and a nullable icon resource id, which is applied
 * through the abstract setIconRes. The static inflate builds the row from the product info row
 * layout with no parent and without attaching it, then casts the binding that the data binding
 * library returns.
 */
package app.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.product.core.ResourceIds;

public abstract class ProductInfoRowBinding extends ViewDataBinding {

    public final TextView infoText;

    public Integer iconRes;

    public ProductInfoRowBinding(DataBindingComponent _bindingComponent, View _root, TextView infoText) {
        super((Object) _bindingComponent, _root, 0);
        this.infoText = infoText;
    }

    public abstract void setIconRes(Integer iconRes);

    @NonNull
    public static ProductInfoRowBinding inflate(LayoutInflater inflater) {
        return (ProductInfoRowBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.product_item_row_information, null, false, null);
    }
}
