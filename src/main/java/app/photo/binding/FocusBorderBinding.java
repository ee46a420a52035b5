/*
 * Abstract binding holding a single ImageView, which the implementation gives a focus border.
 */
package app.photo.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FocusBorderBinding extends ViewDataBinding {

    public final ImageView imageView;
    public static final int defaultFlag = 0;

    public FocusBorderBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView) {
        // The final 0 is the local field count, so nothing is observed.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
    }

}
