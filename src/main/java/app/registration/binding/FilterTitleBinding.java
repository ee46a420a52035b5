/*
 * Abstract binding that keeps the four views of a filter title row in final public fields, each
 * set once in the constructor, and leaves the binding logic to a subclass.
 */
package app.registration.binding;

import anc.feature.registration.view.RegistrationFilterTitleView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FilterTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public FilterTitleBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout containerLayout, TextView labelText, RegistrationFilterTitleView filterTitleView, LinearLayout footerLayout) {
        // Passes zero as the observed-field count, so this binding tracks no observable data
        // slots.
        super((Object) _bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.labelText = labelText;
        this.filterTitleView = filterTitleView;
        this.footerLayout = footerLayout;
    }

    public final LinearLayout containerLayout;
    public final TextView labelText;
    public final RegistrationFilterTitleView filterTitleView;
    public final LinearLayout footerLayout;
}
