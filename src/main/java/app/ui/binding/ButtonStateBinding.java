/*
 * Abstract binding for a layout with a LinearLayout container, a title TextView and a
 * MaterialButton. It carries a Boolean, an Integer and a ContentPageViewModel as variables set
 * through abstract setters. The count of 2 passed to the base constructor reserves observed slots
 * 0 and 1, which RetryButtonBinding fills with LiveData from the view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.vm.ContentPageViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonStateBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final MaterialButton actionButton;

    public final TextView titleText;

    public Boolean boolValue;

    public Integer intValue;

    public ContentPageViewModel viewModel;

    public ButtonStateBinding(View view, LinearLayout container, TextView titleText, DataBindingComponent bindingComponent, MaterialButton actionButton) {
        super((Object) bindingComponent, view, 2);
        this.container = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public abstract void setBoolValue(Boolean boolValue);

    public abstract void setIntValue(Integer intValue);

    public abstract void setViewModel(ContentPageViewModel viewModel);

}
