/*
 * Declares the views and variable fields shared by the cancel-reservation binding: nine views
 * handed in by the subclass and six variables that its setters fill before a rebind. It passes 4
 * to ViewDataBinding as the number of observable fields, matching the four LiveData values the
 * subclass registers under local ids 0 to 3.
 */
package app.registration.binding;

import anc.feature.registration.repo.domain.CancelReservation;
import anc.feature.registration.repo.domain.RegistrationEntity;
import anc.feature.registration.view.cancel.CancelReservationFeeListView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import viewmodel.CancelReservationVM;

public abstract class CancelReservationBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Setting these variable fields directly, without their setters, marks nothing dirty, so the
     * views keep their old values until some other change runs a bind.
     */
    public CancelReservation cancelReservation;
    public final MaterialButton confirmCancelBtn;
    public final LinearLayout content;
    public final CancelReservationFeeListView feeListView;
    public final MaterialCardView fuelRegText;
    public final AppCompatImageView infoIcon;
    public final TextView infoText;
    public final MaterialCardView layoutInfo2;
    public View.OnClickListener onCancelClickListener;
    public View.OnClickListener onIconClickListener;
    public RegistrationEntity registration;
    public String subtitle;
    public final ProgressBar submitProgress;
    public final TextView subtitleTop;
    public CancelReservationVM viewModel;

    /**
     * The subclass implements each setter to store the value, set its dirty bit and request a
     * rebind.
     */
    public abstract void setCancelReservation(CancelReservation cancelReservation);

    public abstract void setOnCancelClickListener(View.OnClickListener onCancelClickListener);

    public abstract void setOnIconClickListener(View.OnClickListener onIconClickListener);

    public abstract void setRegistration(RegistrationEntity registrationEntity);

    public abstract void setSubtitle(String str);

    public abstract void setViewModel(CancelReservationVM cancelReservationVM);

    /**
     * Parameter order fixes which mapped view becomes which field; the subclass passes them by
     * slot index, so reordering here must be mirrored at the call site.
     */
    public CancelReservationBindingBase(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, CancelReservationFeeListView cancelReservationFeeListView, MaterialCardView materialCardView, TextView textView, AppCompatImageView imageView, MaterialCardView materialCardView2, ProgressBar progressBar, TextView textView2, LinearLayout linearLayout) {
        super((Object) bindingComponent, view, 4);
        this.confirmCancelBtn = materialButton;
        this.feeListView = cancelReservationFeeListView;
        this.fuelRegText = materialCardView;
        this.infoText = textView;
        this.infoIcon = imageView;
        this.layoutInfo2 = materialCardView2;
        this.submitProgress = progressBar;
        this.subtitleTop = textView2;
        this.content = linearLayout;
    }
}
