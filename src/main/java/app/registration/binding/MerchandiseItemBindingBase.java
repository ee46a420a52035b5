/*
 * Holds the merchandise item variable and the name and quantity text views for the row binding,
 * leaving setItem to the subclass. The 0 passed to the superclass means the layout observes no
 * fields.
 */
package app.registration.binding;

import anc.feature.registration.view.model.MerchandiseItem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MerchandiseItemBindingBase extends ViewDataBinding {

    public final TextView nameView;
    public final TextView quantityView;
    public MerchandiseItem item;

    public MerchandiseItemBindingBase(
        DataBindingComponent component,
        View view,
        TextView nameTextView,
        TextView quantityTextView
    ) {
        super((Object) component, view, 0);
        this.nameView = nameTextView;
        this.quantityView = quantityTextView;
    }

    public abstract void setItem(MerchandiseItem item);
}
