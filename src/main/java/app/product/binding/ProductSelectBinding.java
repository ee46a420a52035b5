/*
 * Abstract binding for a selectable product card. The constructor fixes the container and name
 * text, and a selected flag and a click listener are variables with abstract setters. Selected is
 * a boxed Boolean, so it may also be null.
 */
package app.product.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProductSelectBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public final LinearLayout container;

  public View.OnClickListener clickListener;

  public Boolean selected;

  public final AppCompatTextView nameText;

  public ProductSelectBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, AppCompatTextView nameText) {
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.nameText = nameText;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setClickListener(View.OnClickListener clickListener);

}
