/*
 * Abstract binding for one selectable agency list item: it holds the card, check icon and name
 * views and declares setters for the agency and selected variables, which a concrete subclass
 * stores, marks dirty and later writes to the views.
 */
package app.agency.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.agency.api.domain.AgencyEntity;
import com.google.android.material.card.MaterialCardView;
import com.joanzapata.iconify.widget.IconTextView;

public abstract class AgencyItemBinding extends ViewDataBinding {

    public AgencyItemBinding(DataBindingComponent bindingComponent, View root,
        MaterialCardView cardView, IconTextView checkIcon, TextView nameView) {
        // The trailing 0 reserves no observable local fields, so no change listeners are kept for
        // these variables.
        super((Object) bindingComponent, root, 0);
        this.cardView = cardView;
        this.checkIcon = checkIcon;
        this.nameView = nameView;
    }

    public AgencyEntity agency;
    public Boolean selected;
    public final MaterialCardView cardView;
    public final IconTextView checkIcon;
    public final TextView nameView;



    public abstract void setAgency(AgencyEntity agency);
    public abstract void setSelected(Boolean selected);


}
