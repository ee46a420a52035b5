/*
 * Abstract data-binding base for a single title text; it holds the bound text and leaves the
 * setter to subclasses.
 */
package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;

    public String mText;
    public abstract void setText(String text);


    public TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
