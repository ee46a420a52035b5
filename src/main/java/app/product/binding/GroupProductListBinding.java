/*
 * Defines the data-binding contract for a group product list screen. Two text views are captured
 * once in the constructor as final fields. Public mutable fields hold the bound variables, which
 * the abstract setters are to store for a subclass to read when it rebinds.
 */
package app.product.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.product.view.GroupProductListActivity;
import viewmodel.GroupViewModel;

public abstract class GroupProductListBinding extends ViewDataBinding {
    public static final int EMPTY_FLAG = 0;
    public GroupProductListActivity activity;
    public View.OnClickListener cancelListener;
    public final TextView cancelView;
    public String titleValue;
    public final TextView titleView;
    public GroupViewModel viewModel;

    public GroupProductListBinding(DataBindingComponent bindingComponent, View view, TextView titleView, TextView cancelView) {
        // The last argument, 1, reserves one observable field slot, which the implementing class
        // uses for its LiveData registration.
        super(((Object) bindingComponent), view, 1);
        this.titleView = titleView;
        this.cancelView = cancelView;
    }

    public abstract void setActivity(GroupProductListActivity groupProductListActivity);

    public abstract void setOnCancelClick(View.OnClickListener onClickListener);

    public abstract void setTitle(String string);

    public abstract void setViewModel(GroupViewModel groupViewModel);
}
