/*
 * Abstract binding for a product row in a list. The constructor fixes a container that receives
 * tag views and a name text. Three variables (the product, a click listener and a checked flag)
 * have abstract setters that drive what the row shows.
 */
package app.product.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.product.repo.domain.Product;

public abstract class ProductItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public final LinearLayout container;

  public Product product;

  public View.OnClickListener clickListener;

  public Boolean checked;

  public final TextView nameText;

  public ProductItemBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, TextView nameText) {
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
    this.nameText = nameText;
  }

  public abstract void setProduct(Product product);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setChecked(Boolean checked);

}
