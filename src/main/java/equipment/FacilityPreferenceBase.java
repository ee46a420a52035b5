/*
 * Holds the views and included wheel bindings of the time preference screen as public final
 * fields, so a concrete subclass and its callers reach them without any lookup. Every field is
 * filled once by the constructor from views the caller has already mapped. The subclass supplies
 * setClickHandler together with the rebind methods that ViewDataBinding leaves abstract.
 */
package equipment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.joanzapata.iconify.widget.IconTextView;
import com.pelvivio.calendarcomponent.inteface.WeekCalendarView;

/**
 * Base binding of layout/facility_activity_time_selection, the equipment time preference: the
 * header, the week calendar, the start time, duration and quantity wheels (included layouts) and
 * Apply, whose click goes to the clickHandler variable.
 */
public abstract class FacilityPreferenceBase extends ViewDataBinding {
  public final TextView titleText;
  public final MaterialButton applyButton;
  public final TextView cancelText;
  public final IconTextView doneText;
  public final LinearLayout headerBar;
  /**
   * Typed by the shared base FacilityScrollBinding, while quantityWheelBinding uses the subclass
   * FacilityQuantityWheelBinding, which extends that same base.
   */
  public final FacilityScrollBinding scrollBinding;
  public final FacilityHourWheelBinding hourWheelBinding;
  public final IconTextView backIcon;
  public final FacilityQuantityWheelBinding quantityWheelBinding;
  public final WeekCalendarView calendarView;

  /**
   * The constructor leaves this null; a listener arrives here through the subclass's
   * setClickHandler or a direct write to this public field.
   */
  @Nullable
  public View.OnClickListener mClickHandler;

  public FacilityPreferenceBase(DataBindingComponent bindingComponent, View root, TextView titleText,
      MaterialButton applyButton, TextView cancelText, IconTextView doneText, LinearLayout headerBar,
      FacilityScrollBinding scrollBinding, FacilityHourWheelBinding hourWheelBinding, IconTextView backIcon,
      FacilityQuantityWheelBinding quantityWheelBinding, WeekCalendarView calendarView) {
    // the three included wheels are its observed fields 0 to 2
    super((Object) bindingComponent, root, 3);
    // Arguments are stored as given with no null check, so a missing view surfaces only where it
    // is first used.
    this.titleText = titleText;
    this.applyButton = applyButton;
    this.cancelText = cancelText;
    this.doneText = doneText;
    this.headerBar = headerBar;
    this.scrollBinding = scrollBinding;
    this.hourWheelBinding = hourWheelBinding;
    this.backIcon = backIcon;
    this.quantityWheelBinding = quantityWheelBinding;
    this.calendarView = calendarView;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
