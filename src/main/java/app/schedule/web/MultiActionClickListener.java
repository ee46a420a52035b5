/*
 * Acts as a shared click listener whose kind, fixed at construction, picks the cast of target and
 * the action. Kind 0 steps the web view back, 1 shows a location-permission alert, 2 and 3 go back
 * on their activities, and any other value opens a family-member picker. A kind paired with the
 * wrong target type fails only when clicked.
 */
package app.schedule.web;

import anc.feature.registration.R;
import anc.feature.registration.view.merchandise.RegistrationMerchandiseActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.link.login.native_.ForgetPWDActivity;
import com.pelvivio.link.my.account.view.membership.single.ViewQrcodeAndMembershipCardsFragment;
import com.pelvivio.link.schedule.schedule.web.WebScheduleActivity;
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;

import app.actions.PermissionFragment;

import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog;
import family.FamilyMemberListFragment;
import handlers.DispatchAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((WebScheduleActivity) target).binding.webView.goBack();
                return;
            case 1:
                PermissionFragment permissionFragment = (PermissionFragment) target;
                Context contextRequireContext = permissionFragment.requireContext();
                String strUnify = LocalizationManagerKt.unify(permissionFragment.getString(R.string.registration_go_to_permissions_location_to_turn_on_the_permission));
                String strUnify2 = LocalizationManagerKt.unify(permissionFragment.getString(R.string.theme_ok));
                // The OK action is a DispatchAction built on this same fragment with kind 1, so
                // what OK does is decided in that class.
                ActiveAlertDialog.show(contextRequireContext, null, strUnify, null, false, strUnify2, (kotlin.jvm.functions.Function0) new DispatchAction(permissionFragment, 1), null, null);
                return;
            case 2:
                ((RegistrationMerchandiseActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                ((ForgetPWDActivity) target).onBackPressed();
                return;
            default:
                ViewQrcodeAndMembershipCardsFragment viewQrcodeAndMembershipCardsFragment = (ViewQrcodeAndMembershipCardsFragment) target;
                // Both LiveData values must already be set, because checkNotNull throws if the
                // member list or the selected member is still null at tap time.
                Object familyMembers = viewQrcodeAndMembershipCardsFragment.getFamilyViewModel().familyMembers.getValue();
                Intrinsics.checkNotNull(familyMembers);
                List list = (List) familyMembers;
                Object selectedMember = viewQrcodeAndMembershipCardsFragment.getSelectionViewModel().selectedMember.getValue();
                Intrinsics.checkNotNull(selectedMember);
                // indexOf compares with equals, so for the list [A, B, C] with B selected the
                // index is 1; a member not in the list gives -1, which is passed on unchanged.
                int selectedIndex = list.indexOf((FamilyMemberEntity) selectedMember);
                FamilyMemberListFragment familyMemberListFragmentInstance = new FamilyMemberListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("SELECTED_INDEX", selectedIndex);
                // The list is copied into an ArrayList because putParcelableArrayList requires
                // one, and each member must be Parcelable.
                bundle.putParcelableArrayList("FAMILY_MEMBERS", new ArrayList<>(list));
                familyMemberListFragmentInstance.setArguments(bundle);
                // Because the reference is weak, the picker does not by itself keep the calling
                // fragment reachable.
                familyMemberListFragmentInstance.setParent(new WeakReference<>(viewQrcodeAndMembershipCardsFragment));
                // Showing through the child fragment manager ties the picker to this fragment
                // rather than to the activity.
                familyMemberListFragmentInstance.show(viewQrcodeAndMembershipCardsFragment.getChildFragmentManager(), "FamilyMemberListFragment");
                return;
        }
    }
}
