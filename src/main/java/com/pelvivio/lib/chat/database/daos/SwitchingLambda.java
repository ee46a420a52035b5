package com.pelvivio.lib.chat.database.daos;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import gc.q_2;

import app.login.viewmodel.LoginViewModel;

import p1.a_2;

/**
 * One Pa.l_2 class serves two call sites, chosen by caseIndex. The captured values must have the
 * types that each case casts them to.
 */
public final class SwitchingLambda implements Pa.l_2 {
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
            case 0: return GroupMemberEntityDao_Impl.runQuery((String) this.captured1, (String) this.captured2, (a_2) input);
            // Every index other than 0 lands here. captured1 must be a MediatorLiveData, captured2
            // a LoginViewModel, and input a String.
            default: MutableLiveData isButtonEnabledLiveData = (MediatorLiveData) this.captured1;
                LoginViewModel viewModel = (LoginViewModel) this.captured2;
                String it = (String) input;
                Qa.l_2.c(it);
                // Enabled only when both the input and the password are non-blank.
                boolean enabled = false;
                if (!q_2.W(it)) {
                    // The password is read at the moment this runs, not captured when the lambda
                    // is built.
                    Object passwordValue = viewModel.password.getValue();
                    Qa.l_2.c(passwordValue);
                    enabled = !q_2.W((CharSequence) passwordValue);
                }
                isButtonEnabledLiveData.setValue(Boolean.valueOf(enabled));
                return Ba.u_2.a;
        }
    }
}
