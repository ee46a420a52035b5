/*
 * Abstract data-binding holder for a layout whose root is a ConstraintLayout; it exposes that view
 * and an extra-padding flag, which subclasses store and apply when bindings run.
 */
package equipment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FacilityContainerBinding extends ViewDataBinding {
  public static final int sBindingIndex = 0;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  public FacilityContainerBinding(DataBindingComponent _bindingComponent, View _root
      , androidx.constraintlayout.widget.ConstraintLayout container
      ) {
    // No observable fields are tracked, so the field count passed up is 0.
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
  }
  public abstract void setExtraPadding(@Nullable Boolean extraPadding);

  @Nullable
  public Boolean mExtraPadding;
}
