/*
 * Abstract binding for the agency error view, holding its container, error text and retry button.
 * It declares no variables, so all of its content comes from fixed bindings in the concrete
 * subclass.
 */
package app.agency.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AgencySelectErrorBinding extends ViewDataBinding {

    public AgencySelectErrorBinding(DataBindingComponent bindingComponent, View root,
        FrameLayout container, TextView errorText,
        MaterialButton retryButton) {
        // No observable local fields are reserved.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.errorText = errorText;
        this.retryButton = retryButton;
    }

    public final FrameLayout container;
    public final TextView errorText;
    public final MaterialButton retryButton;



}
