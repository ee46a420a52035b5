/*
 * Abstract binding for a location entry: it holds the image view, fixed at construction, and two
 * variables, a text and a click listener, each set through an abstract setter that drives
 * rebinding.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProductLocationBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public View.OnClickListener clickListener;

  public final ImageView image;

  public String text;

  public ProductLocationBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView image) {
    super((Object) _bindingComponent, _root, 0);
    this.image = image;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setText(String text);

}
