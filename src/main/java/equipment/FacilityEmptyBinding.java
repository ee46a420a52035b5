/*
 * Abstract holder for an empty-state layout, exposing its LinearLayout container and a
 * MaterialButton; it declares no variables and reserves no observable-field slots.
 */
package equipment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FacilityEmptyBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton viewAllButton;
  @NonNull
  public final android.widget.LinearLayout container;
  public FacilityEmptyBinding(DataBindingComponent _bindingComponent, View _root
      , android.widget.LinearLayout container
      , com.google.android.material.button.MaterialButton viewAllButton
      ) {
    super((Object) _bindingComponent, _root, 0);
    // Fields are assigned in a different order from the parameters; subclasses must pass the
    // container before the button.
    this.viewAllButton = viewAllButton;
    this.container = container;
  }
}
