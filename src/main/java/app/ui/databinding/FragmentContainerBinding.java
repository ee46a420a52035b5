/*
 * Abstract binding for a layout whose only exposed view is a FragmentContainerView, kept in a
 * final field; the 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    public static final int version;
    public final FragmentContainerView fragmentContainerView;

    static {
        version = 0;
    }

    public FragmentContainerBinding(DataBindingComponent _bindingComponent, View _root, FragmentContainerView fragmentContainerView2) {
        super((Object) _bindingComponent, _root, 0);
        this.fragmentContainerView = fragmentContainerView2;
    }
}
