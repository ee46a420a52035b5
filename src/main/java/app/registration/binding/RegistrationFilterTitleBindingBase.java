/*
 * Holds the filter title variables, which the subclass setters write, and final references to the
 * title view, its container and the text view. The 0 passed to the superclass declares no observed
 * fields, so the subclass's onFieldChange never has a change to handle.
 */
package app.registration.binding;

import anc.feature.registration.view.RegistrationFilterTitleView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RegistrationFilterTitleBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Nullable; the subclass treats null as hidden.
     */
    public Boolean visible;
    public String title;
    public final RegistrationFilterTitleView titleView;
    public final LinearLayout filterContainer;
    public final TextView titleText;

    public RegistrationFilterTitleBindingBase(
        DataBindingComponent component,
        View view,
        RegistrationFilterTitleView titleView,
        LinearLayout filterContainer,
        TextView titleText
    ) {
        super((Object) component, view, 0);
        this.titleView = titleView;
        this.filterContainer = filterContainer;
        this.titleText = titleText;
    }

    public abstract void setVisible(Boolean visible);
    public abstract void setTitle(String title);
}
