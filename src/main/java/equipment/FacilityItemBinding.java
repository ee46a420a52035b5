/*
 * Abstract holder for a list row made of a name label, a status icon view and an arrow icon inside
 * a RelativeLayout container. It has no variables and no observable fields, and subclasses decide
 * how these views are styled.
 */
package equipment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FacilityItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nameText;
  @NonNull
  public final com.joanzapata.iconify.widget.IconTextView statusIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
  @NonNull
  public final RelativeLayout itemContainer;
  public FacilityItemBinding(DataBindingComponent _bindingComponent, View _root
      , android.widget.TextView nameText
      , com.joanzapata.iconify.widget.IconTextView statusIcon
      , RelativeLayout itemContainer
      , androidx.appcompat.widget.AppCompatImageView arrowIcon
      ) {
    // Parameters come in name, status, container, arrow order, which subclasses must match when
    // they pass the located views.
    super((Object) _bindingComponent, _root, 0);
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.arrowIcon = arrowIcon;
    this.itemContainer = itemContainer;
  }
}
