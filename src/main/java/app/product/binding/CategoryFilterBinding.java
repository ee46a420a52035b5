/*
 * Declares the views and bound variables for a category filter card. The flexbox list and the
 * arrow icon are fixed at construction. The click listener and the filter group are public fields
 * that are meant to change through the abstract setters, which the subclass implements to mark
 * them dirty and schedule a rebind.
 */
package app.product.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.product.repo.domain.CategoryFilterGroup;
import com.google.android.flexbox.FlexboxLayout;

public abstract class CategoryFilterBinding extends ViewDataBinding {

  @NonNull

  public final FlexboxLayout categoryList;

  @NonNull

  public final AppCompatImageView arrowIcon;

  public CategoryFilterBinding(DataBindingComponent _bindingComponent, View _root, FlexboxLayout categoryList, AppCompatImageView arrowIcon) {
    // The 0 tells the base binding that no observable fields are tracked, so only the setters can
    // mark this binding dirty.
    super((Object) _bindingComponent, _root, 0);
      this.categoryList = categoryList;
      this.arrowIcon = arrowIcon;
  }

  public static final int DEFAULT_VALUE = 0;

  public View.OnClickListener clickListener;

  public CategoryFilterGroup filterGroup;

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  public abstract void setFilterGroup(@Nullable CategoryFilterGroup filterGroup);
}
