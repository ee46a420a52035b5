/*
 * Holds the single FlexboxLayout of a layout that has no bound variables, and passes 0 tracked
 * observable fields to the base binding.
 */
package app.product.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexLayoutBinding extends ViewDataBinding {

  @NonNull
  public final FlexboxLayout flexbox;

  public FlexLayoutBinding(DataBindingComponent _bindingComponent, View _root, FlexboxLayout flexbox) {
    super((Object) _bindingComponent, _root, 0);
    this.flexbox = flexbox;
  }

}
