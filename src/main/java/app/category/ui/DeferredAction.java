/*
 * Defers one of several small jobs until invoke is called, with kind choosing the job and target
 * supplying the object it works on. Each kind casts target to a different host type, so a
 * mismatched pair fails with ClassCastException at invoke, not at construction. Kinds 0, 3 and 4
 * return a newly built object, and the others act on their host and return Unit.
 */
package app.category.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.actions.ActionDialogFragment;
import app.category.ViewModelFactory;

import cards.MembershipCardsProvider;

import com.pelvivio.link.category.CategoryFragment;
import com.pelvivio.link.my.account.view.membership.multiple.AllMembershipCardsFragment;
import com.quarolor.center.CenterListActivity;
import com.beltarix.basic.fitness.FitnessActivity;
import com.beltarix.basic.fitness.R;

import viewmodel.CheckInListVM;

import app.facility.center.FacilityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.result.ResultOkObserver;

import member.MemberModel;

import repo.UserRepoWrapper;

import app.analytics.AnalyticsTracker;
import app.user.UserRepo;

public final class DeferredAction implements Function0 {
    public final int kind;

    public final Object target;

    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CategoryFragment.Companion companion = CategoryFragment.companion;
                return new ViewModelFactory(((CategoryFragment) this.target).getDi());
            case 1:
                ActionDialogFragment.Companion companion2 = ActionDialogFragment.Companion;
                ActionDialogFragment parent = (ActionDialogFragment) this.target;
                // Dismissing with state loss allowed avoids an exception if the host state is
                // already saved; the true result is posted to the dialog's view model afterwards.
                parent.dismissAllowingStateLoss();
                CheckInListVM paramsViewModel = (CheckInListVM) parent.viewModelLazy.getValue();
                // postValue delivers TRUE to observers on the main thread, so this works when
                // invoke runs on any thread; several posts made before delivery collapse to the
                // last one.
                paramsViewModel.result.postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                int fitnessVersion = FitnessActivity.version;
                FitnessActivity parent2 = (FitnessActivity) this.target;
                String packageName = parent2.getString(R.string.common_google_fit_package);
                Intrinsics.checkNotNullExpressionValue(packageName, "getString(...)");
                try {
                    // The market scheme is tried first; if no installed app handles it,
                    // startActivity throws ActivityNotFoundException and the https store page is
                    // opened instead.
                    parent2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return Unit.INSTANCE;
                } catch (ActivityNotFoundException e) {
                    parent2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return Unit.INSTANCE;
                }
            case 3:
                KProperty[] kPropertyArr = MemberModel.propertyDelegates;
                // trackerLazy resolves on first access, so building the repository here may create
                // the tracker.
                return new UserRepoWrapper(new UserRepo((AnalyticsTracker) ((MemberModel) this.target).trackerLazy.getValue()));
            case 4:
                KProperty[] cardsPropertyDelegates = AllMembershipCardsFragment.propertyDelegates;
                return new MembershipCardsProvider((MemberModel) ((AllMembershipCardsFragment) this.target).memberLazy.getValue());
            // Any kind other than 0 to 4, including negative values, lands here.
            default:
                FacilityFragment facilityFragment = (FacilityFragment) this.target;
                ResultOkObserver lazyInitializer = facilityFragment.resultOkObserver;
                // resultOkObserver must be assigned before this kind is invoked; when it is null,
                // the Kotlin helper throws UninitializedPropertyAccessException naming the
                // property.
                if (lazyInitializer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultOkObserver");
                    throw null;
                }
                int centerListVersion = CenterListActivity.version;
                Context requireContext = facilityFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The Intent for the center list screen is built from the fragment's context;
                // requireContext throws if the fragment is not attached.
                lazyInitializer.launch(new Intent(requireContext, CenterListActivity.class));
                return Unit.INSTANCE;
        }
    }
}
