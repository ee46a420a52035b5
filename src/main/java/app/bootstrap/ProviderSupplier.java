/*
 * Runs a no-argument action or factory for the screen held in inst, with $type choosing which.
 * Branches refresh the region list, save the chosen language and close the screen, open the
 * membership screen, get the FamilyViewModel shared through the hosting activity, or build a
 * facility dependency provider. Branches 0 to 2 break out of the switch and return Unit. Branch 3
 * and the default return the object they build.
 */
package app.bootstrap;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import app.agency.binding.AgencySearchWithTitleBinding;
import app.facility.FacilityDependencies;
import app.family.FamilyViewModel;
import com.pelvivio.lib.arch.lang.LocalizationManager;
import com.pelvivio.link.agency.SelectRegionActivity;
import com.pelvivio.link.common.common.settings.ChangeLanguageActivity;
import com.pelvivio.link.my.account.view.MyAccountActivity;
import com.pelvivio.link.my.account.view.membership.single.ViewQrcodeAndMembershipCardsFragment;
import com.pelvivio.link.my.account.view.membership.activity.MembershipActivity;
import com.quarolor.facility.view.facility.FacilityDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderSupplier implements Function0 {
    /**
     * Only 0 to 3 have their own branches; any other value builds the facility provider.
     */
    public final int $type;
    public final Object inst;

    public ProviderSupplier(int i, Object obj) {
        this.$type = i;
        this.inst = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.$type;
        Object obj = this.inst;
        switch (i) {
            case 0:
                // A missing binding throws, while a missing list adapter is skipped without any
                // effect.
                AgencySearchWithTitleBinding agencySearchWithTitleBinding = ((SelectRegionActivity) obj).binding;
                if (agencySearchWithTitleBinding != null) {
                    RecyclerView.Adapter adapter = agencySearchWithTitleBinding.orgList.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 1:
                ChangeLanguageActivity changeLanguageActivity = (ChangeLanguageActivity) obj;
                int i2 = ChangeLanguageActivity.localeIndex;
                // The index is saved before finish, so the screen only closes after the choice has
                // been stored.
                LocalizationManager.INSTANCE.saveSelectLocaleIndex(changeLanguageActivity.selectedIndex, changeLanguageActivity);
                changeLanguageActivity.finish();
                break;
            case 2:
                MyAccountActivity myAccountActivity = (MyAccountActivity) obj;
                MembershipActivity.Companion companion2 = MembershipActivity.Companion;
                // Opens the membership screen from the account activity, passing Boolean.FALSE as
                // the second argument.
                MembershipActivity.Companion.start(myAccountActivity, Boolean.FALSE);
                break;
            case 3:
                ViewQrcodeAndMembershipCardsFragment familyFragment = (ViewQrcodeAndMembershipCardsFragment) obj;
                FragmentActivity requireActivity = familyFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The store and factory come from the hosting activity, not the fragment, so every
                // fragment in that activity gets the same FamilyViewModel instance.
                // requireActivity throws IllegalStateException when the fragment is detached.
                ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullParameter(viewModelStore, "store");
                Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
                // lifecycle 2.8's internal ViewModelProviderImpl(store, factory, extras).getViewModel(kclass, key), as the
                // served lifecycle's public ViewModelProvider(store, factory).get(key, class) does it
                ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory);
                String str = FamilyViewModel.class.getCanonicalName();
                if (str != null) {
                    // The key is the DefaultKey prefix plus the canonical name, the same key
                    // ViewModelProvider.get(Class) uses, so callers using the plain get receive
                    // this same instance.
                    return viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(str), FamilyViewModel.class);
                }
                // getCanonicalName returns null for local and anonymous classes, and such classes
                // are rejected here.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            default:
                FacilityDetailActivity facilityDetailActivity = (FacilityDetailActivity) obj;
                FacilityDetailActivity.Companion companion3 = FacilityDetailActivity.Companion;
                // Each call wraps the activity's current DI in a new provider; nothing is cached.
                return new FacilityDependencies.Provider(facilityDetailActivity.getDi());
        }
        return Unit.INSTANCE;
    }
}
