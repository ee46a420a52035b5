/*
 * Holds four views of a registration list layout, an icon, a root layout, a recycler view and a
 * title, for a subclass to supply through the constructor. It declares no binding variables and
 * passes 0 to ViewDataBinding as its count of observable fields.
 */
package app.registration.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RegistrationListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final AppCompatImageView iconView;
    public final RecyclerView listView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    public RegistrationListBindingBase(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        super((Object) bindingComponent, view, 0);
        this.iconView = appCompatImageView;
        this.rootLayout = constraintLayout;
        this.listView = recyclerView;
        this.titleView = textView;
    }
}
