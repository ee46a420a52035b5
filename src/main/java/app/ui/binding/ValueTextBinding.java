/*
 * Abstract binding for a container with one message TextView. It carries an Integer value and a
 * ContentPageViewModel through abstract setters. Its single observed slot is used by
 * NetworkErrorBinding for the view model's LiveData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.vm.ContentPageViewModel;

public abstract class ValueTextBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView messageText;

    public Integer value;

    public ContentPageViewModel viewModel;

    public ValueTextBinding(DataBindingComponent bindingComponent, View view, LinearLayout container, TextView messageText) {
        super((Object) bindingComponent, view, 1);
        this.container = container;
        this.messageText = messageText;
    }

    public abstract void setValue(Integer value);

    public abstract void setViewModel(ContentPageViewModel viewModel);
}
