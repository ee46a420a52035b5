/*
 * Abstract binding for a single category tag: it exposes the label view, fixed at construction,
 * and two variables, the tag text and a category type, whose abstract setters drive how the tag is
 * drawn.
 */
package app.product.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCategoryBinding extends ViewDataBinding {
  public String text;

  public Integer categoryType;

  public final TextView label;

  public ProductCategoryBinding(DataBindingComponent _bindingComponent, View _root,
      TextView label) {
    super((Object) _bindingComponent, _root, 0);
    this.label = label;
  }

  public abstract void setText(String text);

  public abstract void setCategoryType(Integer categoryType);

}
