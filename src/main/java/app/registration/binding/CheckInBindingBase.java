/*
 * Declares the views and variables of one check-in row. The subclass's constructor passes in four
 * views, and there are four variables (click listener, check-in entity, checked flag, content
 * description), each set through an abstract setter that a concrete binding implements. The base
 * passes zero observed fields to ViewDataBinding and keeps no dirty state of its own, so when the
 * views refresh after a setter is left to the subclass.
 */
package app.registration.binding;

import anc.feature.registration.repo.domain.CheckInEntity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.joanzapata.iconify.widget.IconTextView;

/** Views and variables of one row of the check-in list (registration_list_item_check_in). */
public abstract class CheckInBindingBase extends ViewDataBinding {
    public final IconTextView checkIcon;
    public final MaterialCardView cardView;
    public final RelativeLayout checkLayout;
    public final TextView titleView;
    public View.OnClickListener onClick;
    public CheckInEntity checkIn;
    public Boolean checked;
    public String contentDesc;

    public CheckInBindingBase(DataBindingComponent bindingComponent, View root, IconTextView checkIcon, MaterialCardView cardView, RelativeLayout checkLayout, TextView titleView) {
        super((Object) bindingComponent, root, 0);
        this.checkIcon = checkIcon;
        this.cardView = cardView;
        this.checkLayout = checkLayout;
        this.titleView = titleView;
    }

    public abstract void setOnClick(View.OnClickListener onClick);

    public abstract void setCheckIn(CheckInEntity checkIn);

    public abstract void setChecked(Boolean checked);

    public abstract void setContentDesc(String contentDesc);
}
