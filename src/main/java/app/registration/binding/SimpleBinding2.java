/*
 * Abstract binding base that adds nothing and passes the component, the root view and the
 * observed-field count to ViewDataBinding.
 */
package app.registration.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding2 extends ViewDataBinding {
    public SimpleBinding2(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
