/*
 * Abstract data-binding base for an opening-hours row. It holds the day-of-week and open-times
 * text views and the two bound variables, an opening-hour entity and a content description.
 * Subclasses implement the setters for both variables.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.location.api.LocationOpenHourEntity;

public abstract class OpenHourBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final TextView openTimesView;
    public String mContentDescription;
    public LocationOpenHourEntity mOpenHour;
    public final TextView dayOfWeekView;

    public OpenHourBindingBase(DataBindingComponent _bindingComponent, View _root,
                                  TextView openTimesView, TextView dayOfWeekView) {
        // Passes zero as the local field count, matching LOCAL_FIELD_COUNT, so no observable
        // fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.openTimesView = openTimesView;
        this.dayOfWeekView = dayOfWeekView;
    }


    public abstract void setOpenHour(LocationOpenHourEntity openHour);
    public abstract void setContentDescription(String contentDescription);
}
