/*
 * Runs one Function1 body picked by caseIndex, which is set at construction. Case 0 forwards both
 * captured strings and the SQLiteConnection input to
 * GroupMemberEntityDao_Impl.callFindGroupMemberBy. Every other index recomputes a login button's
 * enabled state from the new input text and the view model's password.
 */
package com.pelvivio.lib.chat.database.daos;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.login.viewmodel.LoginViewModel;

import androidx.sqlite.SQLiteConnection;

/**
 * One Function1 class serves two call sites, chosen by caseIndex. The captured values must have the
 * types that each case casts them to.
 */
public final class SwitchingLambda implements Function1 {
    /**
     * 0 selects the lookup case. Any other value, not only 1, falls through to the button case.
     */
    public final int caseIndex;
    public final Object captured1;
    public final Object captured2;

    public SwitchingLambda(int caseIndex, Object captured1, Object captured2) {
        this.caseIndex = caseIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.caseIndex) {
            case 0: return GroupMemberEntityDao_Impl.callFindGroupMemberBy((String) this.captured1, (String) this.captured2, (SQLiteConnection) input);
            default: MutableLiveData isButtonEnabledLiveData = (MediatorLiveData) this.captured1;
                LoginViewModel viewModel = (LoginViewModel) this.captured2;
                String it = (String) input;
                // checkNotNull throws NullPointerException for a null input. The password value is
                // checked the same way, but only when the input is not blank.
                Intrinsics.checkNotNull(it);
                // Enabled only when both the input and the password are non-blank.
                boolean enabled = false;
                if (!StringsKt.isBlank(it)) {
                    Object passwordValue = viewModel.getPassword().getValue();
                    Intrinsics.checkNotNull(passwordValue);
                    enabled = !StringsKt.isBlank((CharSequence) passwordValue);
                }
                // LiveData.setValue must run on the main thread, so this case must be invoked
                // there.
                isButtonEnabledLiveData.setValue(Boolean.valueOf(enabled));
                return Unit.INSTANCE;
        }
    }
}
