/*
 * Abstract binding for an item row with an image, an icon text view, a label and a root layout;
 * the implementation feeds a text, a click listener and an icon resource id into them.
 */
package app.photo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;

public abstract class IconItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final IconTextView iconTextView;
    public final TextView textView;
    public final ConstraintLayout rootLayout;
    public View.OnClickListener mClickListener;
    public String mText;
    /**
     * Has no abstract setter; IconItemBindingImpl sets it through setVariable with id 22.
     */
    public Integer mIconResId;

    public IconItemBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView, IconTextView iconTextView, TextView textView, ConstraintLayout rootLayout) {
        // Local field count 0: the row observes no LiveData.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.iconTextView = iconTextView;
        this.textView = textView;
        this.rootLayout = rootLayout;
    }

    public abstract void setText(String Text);

    public abstract void setClickListener(View.OnClickListener ClickListener);

}
