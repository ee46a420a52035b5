/*
 * Abstract holder for a header layout with a title, cancel and done labels, a favorite icon and a
 * close icon. It tracks no observable fields and binds nothing itself, leaving text, colors and
 * focus to subclasses such as the favorites header.
 */
package equipment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FacilityHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView favoriteIcon;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView cancelText;
  @NonNull
  public final android.widget.TextView doneText;
  @NonNull
  public final android.widget.ImageView closeIcon;
  public FacilityHeaderBinding(DataBindingComponent _bindingComponent, View _root
      , android.widget.TextView titleText
      , android.widget.TextView cancelText
      , android.widget.TextView doneText
      , androidx.appcompat.widget.AppCompatImageView favoriteIcon
      , android.widget.ImageView closeIcon
      ) {
    // Zero observable-field slots are reserved.
    super((Object) _bindingComponent, _root, 0);
    this.favoriteIcon = favoriteIcon;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.doneText = doneText;
    this.closeIcon = closeIcon;
  }
}
