/*
 * Abstract holder for a layout with a ScrollView and an inner LinearLayout. It binds nothing
 * itself and reserves no observable-field slots, and the preference screen holds its included
 * duration wheel through this type.
 */
package equipment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FacilityScrollBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ScrollView scrollView;
  @NonNull
  public final android.widget.LinearLayout durationContainer;
  public FacilityScrollBinding(DataBindingComponent _bindingComponent, View _root
      , android.widget.ScrollView scrollView
      , android.widget.LinearLayout durationContainer
      ) {
    super((Object) _bindingComponent, _root, 0);
    this.scrollView = scrollView;
    this.durationContainer = durationContainer;
  }
}
