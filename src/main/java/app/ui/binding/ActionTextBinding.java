/*
 * Abstract binding for a layout with one TextView. It carries three bindable variables, a click
 * listener, an ActionItem and a Boolean, whose setters subclasses implement. The 0 passed to the
 * base constructor means it observes no LiveData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.ActionItem;

public abstract class ActionTextBinding extends ViewDataBinding {

    public final TextView label;

    public View.OnClickListener clickListener;

    public ActionItem item;

    public Boolean flag;

    public ActionTextBinding(DataBindingComponent bindingComponent, View view, TextView label) {
        super((Object) bindingComponent, view, 0);
        this.label = label;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setItem(ActionItem item);

    public abstract void setFlag(Boolean flag);

}
