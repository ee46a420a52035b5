/*
 * Declares the abstract binding for the registration detail screen: ten bindable variables exposed
 * as public fields with abstract setters, and twenty-five view references fixed in the
 * constructor. RegistrationDetailBindingImpl supplies the setters, each storing its value and
 * raising a dirty bit. Its executeBindings then turns the variables into texts, visibilities and
 * click listeners.
 */
package app.registration.binding;

import anc.feature.registration.repo.domain.RegistrationEntity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.location.view.OnlineEventView;
import com.google.android.material.button.MaterialButton;

abstract public class RegistrationDetailBindingBase extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    // variables
    public String mTitle;
    /**
     * These Boolean flags may be null; the subclass unboxes null as false, so an unset flag hides
     * the matching check-in, checked-in, hint or cancel-enrollment views.
     */
    public Boolean mIsOpen;
    public Boolean mShowCheckInHint;
    public Boolean mIsCheckedIn;
    public Boolean mIsEnrolled;
    /**
     * In the subclass this listener is attached to checkInIcon, mLocationClickListener to
     * locationText, and the other two to the check-in and cancel-enrollment buttons.
     */
    public View.OnClickListener mCancelClickListener;
    public View.OnClickListener mLocationClickListener;
    public View.OnClickListener mCheckInClickListener;
    public View.OnClickListener mCancelEnrollmentListener;
    /**
     * The subclass treats a null registration like one with no names, no location and isProgram
     * false, which hides the location row, the team row and the cancel-enrollment button.
     */
    public RegistrationEntity mRegistration;
    // views
    public final MaterialButton cancelEnrollmentButton;
    public final MaterialButton checkInButton;
    public final MaterialButton checkedInButton;
    public final ImageView checkInIcon;
    /**
     * gpsProgressContainer, onlineEventView, progressBar, timeContainer and dividerView are found
     * by layout id only; the subclass holds them but never sets their state during a bind.
     */
    public final FrameLayout gpsProgressContainer;
    public final AppCompatImageView statusIcon;
    public final LinearLayout locationContainer;
    public final LinearLayout onlineContainer;
    public final TextView checkInHintText;
    public final TextView eventNameText;
    public final OnlineEventView onlineEventView;
    public final TextView detailText;
    public final LinearLayout attendeeContainer;
    public final ProgressBar progressBar;
    public final LinearLayout categoryContainer;
    public final TextView categoryText;
    public final TextView secondCategoryText;
    public final LinearLayout teamContainer;
    public final LinearLayout timeContainer;
    public final TextView locationText;
    public final TextView nameText;
    public final TextView attendeeNameText;
    public final TextView eventSubNameText;
    public final TextView titleText;
    public final View dividerView;

    /**
     * Arguments are stored in the order given; the subclass passes each one from a fixed slot of
     * its mapped binding array, so reordering these parameters must be mirrored there.
     */
    public RegistrationDetailBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton cancelEnrollmentButton, MaterialButton checkInButton, MaterialButton checkedInButton, ImageView checkInIcon, FrameLayout gpsProgressContainer, AppCompatImageView statusIcon, LinearLayout locationContainer, LinearLayout onlineContainer, TextView checkInHintText, TextView eventNameText, OnlineEventView onlineEventView, TextView detailText, LinearLayout attendeeContainer, ProgressBar progressBar, LinearLayout categoryContainer, TextView categoryText, TextView secondCategoryText, LinearLayout teamContainer, LinearLayout timeContainer, TextView locationText, TextView nameText, TextView attendeeNameText, TextView eventSubNameText, TextView titleText, View dividerView) {
        // Zero observed fields: none of these variables is observable, and the subclass's
        // onFieldChange always returns false.
        super((Object) bindingComponent, root, 0);
        this.cancelEnrollmentButton = cancelEnrollmentButton;
        this.checkInButton = checkInButton;
        this.checkedInButton = checkedInButton;
        this.checkInIcon = checkInIcon;
        this.gpsProgressContainer = gpsProgressContainer;
        this.statusIcon = statusIcon;
        this.locationContainer = locationContainer;
        this.onlineContainer = onlineContainer;
        this.checkInHintText = checkInHintText;
        this.eventNameText = eventNameText;
        this.onlineEventView = onlineEventView;
        this.detailText = detailText;
        this.attendeeContainer = attendeeContainer;
        this.progressBar = progressBar;
        this.categoryContainer = categoryContainer;
        this.categoryText = categoryText;
        this.secondCategoryText = secondCategoryText;
        this.teamContainer = teamContainer;
        this.timeContainer = timeContainer;
        this.locationText = locationText;
        this.nameText = nameText;
        this.attendeeNameText = attendeeNameText;
        this.eventSubNameText = eventSubNameText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    /**
     * Each setter is expected to store its value, mark it dirty and request a rebind; the subclass
     * gives every setter its own flag bit.
     */
    public abstract void setIsOpen(Boolean isOpen);

    public abstract void setRegistration(RegistrationEntity registration);

    public abstract void setCancelEnrollmentListener(View.OnClickListener cancelEnrollmentListener);

    public abstract void setCheckInClickListener(View.OnClickListener checkInClickListener);

    public abstract void setCancelClickListener(View.OnClickListener cancelClickListener);

    public abstract void setLocationClickListener(View.OnClickListener locationClickListener);

    public abstract void setIsCheckedIn(Boolean isCheckedIn);

    public abstract void setIsEnrolled(Boolean isEnrolled);

    public abstract void setShowCheckInHint(Boolean showCheckInHint);

    public abstract void setTitle(String title);
}
