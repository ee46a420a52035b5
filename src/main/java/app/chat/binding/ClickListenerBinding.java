/*
 * Abstract binding base that exposes a single click listener variable. Unlike the other bases in
 * this package, it takes the local field count from its subclass and receives the binding
 * component as a plain Object.
 */
package app.chat.binding;

import android.view.View;

public abstract class ClickListenerBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public android.view.View.OnClickListener clickListener;

    public ClickListenerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
