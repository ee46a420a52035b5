/*
 * Abstract holder for the equipment list screen, exposing six views: the title, the list container
 * with its RecyclerView and SwipeRefreshLayout, an empty-state container and an apply button. It
 * also carries a view model and a fragment-typed click handler for a subclass to bind, and
 * setViewModel is left to that subclass.
 */
package equipment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarolor.facility.view.equipment.EquipmentFragment;
import com.quarolor.facility.view.equipment.EquipmentViewModel;

public abstract class FacilityEquipmentListBinding extends ViewDataBinding {
  public static final int sBindingIndex = 0;
  @NonNull
  public final com.google.android.material.button.MaterialButton applyButton;
  @NonNull
  public final android.widget.LinearLayout listContainer;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView equipmentList;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  @NonNull
  public final android.widget.LinearLayout emptyContainer;
  @NonNull
  public final android.widget.TextView titleText;
  public FacilityEquipmentListBinding(DataBindingComponent _bindingComponent, View _root
      , android.widget.LinearLayout emptyContainer
      , android.widget.TextView titleText
      , androidx.recyclerview.widget.RecyclerView equipmentList
      , android.widget.LinearLayout listContainer
      , com.google.android.material.button.MaterialButton applyButton
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
      ) {
    // Six observable-field slots are reserved for values that a subclass registers and watches.
    super((Object) _bindingComponent, _root, 6);
    // Parameters arrive in a different order from the one in which fields are assigned here;
    // callers must follow the parameter list, not the field list.
    this.applyButton = applyButton;
    this.listContainer = listContainer;
    this.equipmentList = equipmentList;
    this.refreshLayout = refreshLayout;
    this.emptyContainer = emptyContainer;
    this.titleText = titleText;
  }
  public abstract void setViewModel(@Nullable EquipmentViewModel viewModel);

  @Nullable
  public EquipmentViewModel mViewModel;
  @Nullable
  public EquipmentFragment mClickHandler;
}
