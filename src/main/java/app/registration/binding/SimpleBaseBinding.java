/*
 * Abstract base for a binding with no views or variables of its own; it passes the component, the
 * root and the observed field count straight to ViewDataBinding.
 */
package app.registration.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class SimpleBaseBinding extends ViewDataBinding {

    public static final int UNSET;

    static {
        UNSET = 0;
    }

    public SimpleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
