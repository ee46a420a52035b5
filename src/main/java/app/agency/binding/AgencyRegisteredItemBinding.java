/*
 * Abstract binding for an agency list item that also shows a registered label: it holds the card,
 * check icon, name and label views and declares setters for the agency and selected variables,
 * which a concrete subclass applies.
 */
package app.agency.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.agency.api.domain.AgencyEntity;
import com.google.android.material.card.MaterialCardView;

public abstract class AgencyRegisteredItemBinding extends ViewDataBinding {

    public AgencyRegisteredItemBinding(View root, ImageView checkIcon, TextView nameView,
        TextView textView, DataBindingComponent bindingComponent, MaterialCardView cardView) {
        // The parameters put the root first and the binding component fifth, unlike the plain item
        // binding, so callers must pass them in exactly this order.
        super((Object) bindingComponent, root, 0);
        this.cardView = cardView;
        this.checkIcon = checkIcon;
        this.nameView = nameView;
        this.registeredView = textView;
    }

    public AgencyEntity agency;
    public Boolean selected;
    public final MaterialCardView cardView;
    public final ImageView checkIcon;
    public final TextView nameView;
    public final TextView registeredView;



    public abstract void setAgency(AgencyEntity agency);
    public abstract void setSelected(Boolean selected);


}
