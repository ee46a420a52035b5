/*
 * One click listener shared by several screens, where the int kind fixed at construction picks
 * both the action and the type that target is cast to. Kind 0 runs a page script in the
 * registration web view and kind 1 goes back. Kind 2 closes the registration sheet and refreshes
 * the upcoming view, kind 3 hands the click to UpcomingRegistrationsView, and kind 4 cancels the
 * site list. Any other kind opens a site or center picker from the account screen.
 */
package app.schedule.web;

import anc.feature.registration.view.UpcomingRegistrationsView;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvivio.link.challenge.ViewAllChallengesActivity;
import com.pelvivio.link.my.account.view.MyAccountActivity;
import com.pelvivio.link.schedule.schedule.web.RegistorWebViewActivity;
import com.quarolor.center.PreferredCenterListActivity;
import com.quarolor.center.PreferredSiteListActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;

import listutil.ListUtils;

import sheet.RegistrationSheet;

import sitecenter.SiteCenterState;

import app.webview.databinding.SwipeWebViewBindingBase;

// kind selects which click action this instance runs on the target.
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Must be of the type the kind expects; nothing checks this, so a mismatch only shows as a
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RegistorWebViewActivity webActivity = (RegistorWebViewActivity) this.target;
                SwipeWebViewBindingBase swipeWebViewBindingBase = webActivity.binding;
                if (swipeWebViewBindingBase != null) {
                    // Calls a function on the loaded page through the javascript: URL scheme
                    // instead of navigating, and needs the activity's binding to be set already.
                    swipeWebViewBindingBase.webView.loadUrl("javascript:window.__acap__.onClickShoppingCart()");
                    return;
                } else {
                    // binding is a Kotlin lateinit property, so reading it before it is set ends
                    // here with an exception.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ViewAllChallengesActivity viewAllActivity = (ViewAllChallengesActivity) this.target;
                viewAllActivity.onBackPressed();
                return;
            case 2:
                RegistrationSheet registrationSheet = (RegistrationSheet) this.target;
                // The sheet is dismissed first; the upcoming view, when there is one, then
                // receives the ids from the sheet's current state as a list.
                registrationSheet.dismissAllowingStateLoss();
                UpcomingRegistrationsView upcomingRegistrationsView = registrationSheet.upcomingView;
                if (upcomingRegistrationsView != null) {
                    upcomingRegistrationsView.updateAlsoRegister(ListUtils.toList(registrationSheet.getSheetState().getData().ids));
                }
                return;
            case 3:
                UpcomingRegistrationsView.handleClick((UpcomingRegistrationsView) this.target);
                return;
            case 4:
                Activity siteListActivity = (PreferredSiteListActivity) this.target;
                // 0 is RESULT_CANCELED, so the caller receives a cancelled result before the list
                // closes.
                siteListActivity.setResult(0);
                siteListActivity.finish();
                return;
            default:
                MyAccountActivity accountActivity = (MyAccountActivity) this.target;
                // The site check runs before the center check; if the state is neither, the click
                // does nothing.
                if (((SiteCenterState) accountActivity.getViewModel().siteState.getValue()).isSite()) {
                    ActivityResultLauncher<Intent> resultLauncher = accountActivity.switchSiteCenterLauncher;
                    if (resultLauncher != null) {
                        Intent intent = new Intent(accountActivity, PreferredSiteListActivity.class);
                        // Both branches launch through the same switchSiteCenterLauncher with
                        // KEY_SHOW_BACK set to true, and differ only in the activity they open.
                        intent.putExtra("KEY_SHOW_BACK", true);
                        resultLauncher.launch(intent);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("switchSiteCenterLauncher");
                    throw null;
                } else if (((SiteCenterState) accountActivity.getViewModel().siteState.getValue()).isCenter()) {
                    ActivityResultLauncher<Intent> resultLauncher2 = accountActivity.switchSiteCenterLauncher;
                    if (resultLauncher2 != null) {
                        Intent intent2 = new Intent(accountActivity, PreferredCenterListActivity.class);
                        intent2.putExtra("KEY_SHOW_BACK", true);
                        resultLauncher2.launch(intent2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("switchSiteCenterLauncher");
                    throw null;
                } else {
                    return;
                }
        }
    }
}
