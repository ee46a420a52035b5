package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewmodel.CancelReservationViewModel;

public abstract class ThemeBinding extends ViewDataBinding {

    public final LinearLayout container;

    public Integer backgroundColor;

    public Integer strokeColor;

    public CancelReservationViewModel viewModel;

    public ThemeBinding(DataBindingComponent bindingComponent, View view, LinearLayout container) {
        // There is one observable field. Slot 0 holds the view model's visible LiveData in
        // CardGridBinding.
        super((Object) bindingComponent, view, 1);
        this.container = container;
    }

}
