/*
 * Performs one of four click actions, chosen by the mode given to the constructor, on the single
 * object it was given: going back from an event extra-info screen or a reservation-done screen,
 * dismissing a member options dialog, or validating and submitting the customer name form. The
 * parameter is cast to the type its mode expects only when a click arrives, so a mode paired with
 * the wrong object fails with a ClassCastException at click time rather than at construction. The
 * form path reads the activity's binding, selected date, date format, email and view model
 * directly.
 */
package app.location.detail;

import kotlin.collections.CollectionsKt;

import com.pelvivio.lib.arch.weidgets.ex.ViewExKt;

import android.text.Editable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;

import com.pelvivio.link.location.view.VirtualEventAdditionInfoActivity;
import com.pelvivio.link.login.ResourceIds;
import com.pelvivio.link.login.native_.CustomerInfoInputActivity;
import com.pelvivio.link.login.native_.vm.VerificationData;
import com.quarolor.facility.view.ReserveDoneActivity;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;

import display.DensityUtils;

import app.login.viewmodel.CustomerInfoInputViewModel;

import chatui.MemberActions;

public final class ActionClickListener implements View.OnClickListener {

    // selects which of the click actions below this listener performs
    public final int mode;
    /**
     * Mode 0: VirtualEventAdditionInfoActivity. Mode 1: CustomerInfoInputActivity. Mode 2:
     * MemberActions (a group member's options dialog). Any other mode: ReserveDoneActivity.
     */
    public final Object parameter;

    public ActionClickListener(int mode, Object parameter) {
        this.mode = mode;
        this.parameter = parameter;
    }

    @Override
    public final void onClick(View view) {
        // Dispatch is by value alone, so any mode other than 0, 1 or 2, including negative values,
        // falls to the default branch.
        switch (mode) {
            case 0: {
                VirtualEventAdditionInfoActivity eventView = (VirtualEventAdditionInfoActivity) parameter;
                eventView.onBackPressed();
                break;
            }
            case 1: {
                CustomerInfoInputActivity activity = (CustomerInfoInputActivity) parameter;

                // The keyboard is hidden from the tapped view before any checking, whatever the
                // validation outcome turns out to be.
                DensityUtils.hideKeyboard(view);
                Editable firstNameText = activity.binding.firstNameInput.getText();
                // Null editor text becomes an empty string, which is still passed to isValidName
                // rather than being rejected here.
                String firstName = firstNameText == null ? "" : firstNameText.toString();
                Editable lastNameText = activity.binding.lastNameInput.getText();
                String lastName = lastNameText == null ? "" : lastNameText.toString();
                Calendar calendar = activity.getSelectedDate();
                // With no date selected, the birthday stays null and is submitted as null;
                // otherwise it is formatted with the activity's dateFormat.
                String birthday = calendar == null ? null : activity.dateFormat.format(calendar.getTime());
                boolean validFirstName = CustomerInfoInputActivity.isValidName(firstName);
                boolean validLastName = CustomerInfoInputActivity.isValidName(lastName);
                // Both error states are cleared before the new checks, so a field that has been
                // corrected since the last tap loses its old message, and only the fields that
                // still fail get new text, visibility and a red underline.
                activity.clearFirstNameError();
                activity.clearLastNameError();
                if (!validFirstName) {
                    activity.binding.firstNameError.setText(activity.getString(ResourceIds.string.login_first_name_invalid));
                    activity.binding.firstNameError.setVisibility(View.VISIBLE);
                    activity.binding.firstNameUnderline.setBackgroundColor(activity.getColor(ResourceIds.color.login_error_red));
                }

                if (!validLastName) {
                    activity.binding.lastNameError.setText(activity.getString(ResourceIds.string.login_last_name_invalid));
                    activity.binding.lastNameError.setVisibility(View.VISIBLE);
                    activity.binding.lastNameUnderline.setBackgroundColor(activity.getColor(ResourceIds.color.login_error_red));
                }

                // Names are validated untrimmed but trimmed before submission, so " Ann " is
                // checked as typed and posted as "Ann"; postValue hands the VerificationData to
                // the view model's result LiveData, which delivers it to observers on the main
                // thread.
                if (validFirstName && validLastName) {
                    ProgressBar progressBar = activity.binding.progressBar;
                    ViewExKt.showProgress(progressBar, activity);
                    CustomerInfoInputViewModel viewModel = activity.viewModel;
                    MutableLiveData<VerificationData> result = viewModel.getResult();
                    result.postValue(new VerificationData(
                            StringsKt.trim((CharSequence) firstName).toString(),
                            StringsKt.trim((CharSequence) lastName).toString(),
                            birthday, activity.email));
                } else {
                    // The same error strings shown on screen are collected in field order for the
                    // accessibility announcement.
                    ArrayList<String> errors = new ArrayList<>();
                    if (!validFirstName) {
                        errors.add(activity.getString(ResourceIds.string.login_first_name_invalid));
                    }

                    if (!validLastName) {
                        errors.add(activity.getString(ResourceIds.string.login_last_name_invalid));
                    }

                    if (!errors.isEmpty()) {
                        // joinToString with limit -1 never truncates, so with both names invalid
                        // the announcement is the first-name message, then ". ", then the
                        // last-name message.
                        activity.binding.getRoot().announceForAccessibility(
                                CollectionsKt.joinToString(errors, ". ", "", "", -1, "...", null));
                    }
                }
                break;
            }
            case 2: {
                MemberActions dialog = (MemberActions) parameter;
                dialog.dismiss();
                break;
            }
            default: {
                ReserveDoneActivity activity = (ReserveDoneActivity) parameter;
                activity.onBackPressed();
                break;
            }
        }
    }
}
