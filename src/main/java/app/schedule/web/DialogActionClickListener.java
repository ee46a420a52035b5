/*
 * Serves as one click listener for several unrelated screens, where the kind given at construction
 * decides how target is cast and what a click does. Kinds 0, 3 and 4 go back or finish an
 * activity, and kind 1 opens a screen for the parent fragment's current item. Kind 2 validates an
 * entered email for password recovery, and any other value dismisses a dialog. The cast happens
 * only when a click arrives, so pairing a kind with the wrong target type fails with
 * ClassCastException on the click, not at construction.
 */
package app.schedule.web;

import anc.feature.registration.view.UpcomingRegistrationsView;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.lib.biz.chat.CreateChatActivity;
import com.pelvivio.link.login.R;
import com.pelvivio.link.login.native_.ForgetPWDActivity;
import com.pelvivio.link.schedule.schedule.web.WebScheduleActivity;
import com.quarolor.center.SearchCenterActivity;

import app.ui.bind.ParentFragment;
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog;
import display.DensityUtils;
import loading.LoadingUtils;
import navigation.IntentNavigator;
import res.ResourceHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, and values outside 0 to 4 fall through to dismissing a dialog.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public DialogActionClickListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                ((WebScheduleActivity) callback).onBackPressed();
                return;
            case 1:
                // The item name and id are read from the parent fragment's state when the click
                // happens, so the screen opened matches whatever item the state holds at that
                // moment.
                ParentFragment parentView = ((UpcomingRegistrationsView) callback).getParentView();
                Context context = parentView.requireContext();
                IntentNavigator.launch(context, parentView.getState().getItem().getName(), parentView.getState().getItem().getId(), null);
                return;
            case 2:
                ForgetPWDActivity forgetPWDActivity = (ForgetPWDActivity) callback;
                Intrinsics.checkNotNull(view);
                // The keyboard is hidden first so it is out of the way whether an alert or the
                // progress bar follows.
                DensityUtils.hideKeyboard(view);
                Editable text = forgetPWDActivity.binding.emailInput.getText();
                if (text != null) {
                    String strTrim = StringsKt.trim((CharSequence) text.toString()).toString();
                    // An address that fails the platform email pattern gets a localized alert with
                    // one OK button and posts nothing; if the message resource resolves to blank
                    // text, the click shows nothing.
                    if (!Patterns.EMAIL_ADDRESS.matcher(strTrim).matches()) {
                        new Throwable();
                        String str = ResourceHelper.getString(R.string.login_address_e_mail_non_valide, forgetPWDActivity.getResources(), "getString(...)");
                        if (str != null && !StringsKt.isBlank(str)) {
                            String strUnify = LocalizationManagerKt.unify(str);
                            String string = forgetPWDActivity.getString(com.pelvivio.link.common.R.string.common_ok);
                            ActiveAlertDialog.show(forgetPWDActivity, null, strUnify, null, false, LocalizationManagerKt.unify(string), null, null, null);
                            return;
                        }
                        return;
                    }
                    // Only a valid address reaches this point. postValue hands it to observers on
                    // the main thread after this click returns.
                    ProgressBar progressBar = forgetPWDActivity.binding.progressBar;
                    LoadingUtils.showProgress(progressBar, forgetPWDActivity);
                    forgetPWDActivity.getViewModel().getMessage().postValue(strTrim);
                    return;
                }
                // A null Editable is handled like an invalid address and shows the same alert.
                new Throwable();
                String str2 = ResourceHelper.getString(R.string.login_address_e_mail_non_valide, forgetPWDActivity.getResources(), "getString(...)");
                if (str2 != null && !StringsKt.isBlank(str2)) {
                    String strUnify2 = LocalizationManagerKt.unify(str2);
                    String string2 = forgetPWDActivity.getString(com.pelvivio.link.common.R.string.common_ok);
                    ActiveAlertDialog.show(forgetPWDActivity, null, strUnify2, null, false, LocalizationManagerKt.unify(string2), null, null, null);
                    return;
                }
                return;
            case 3:
                ((CreateChatActivity) callback).finish();
                return;
            case 4:
                ((SearchCenterActivity) callback).finish();
                return;
            default:
                ((Dialog) callback).dismiss();
                return;
        }
    }
}
