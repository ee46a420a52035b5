/*
 * Applies a one-argument callback to a screen, view model or repository held in inst, with $type
 * choosing which callback runs. Branches cover several cases: a region-list load result, a back
 * press in the main activity, forwarding a conversation-list pair, creating a challenge loader,
 * starting a site search from an optional location, and refreshing the family membership pager.
 * Most branches change UI state on the held object and return Unit. Branches 2 and 3 return
 * whatever their delegate produces. Branches that read view bindings throw
 * UninitializedPropertyAccessException when the binding or adapter is not yet set.
 */
package app.bootstrap;

import android.location.Location;
import android.os.Handler;
import android.widget.TextView;
import android.view.View;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.agency.binding.AgencySearchWithTitleBinding;
import app.binding.account.FamilyPagerBaseBinding;
import app.challenge.ChallengeRepositoryImpl;
import coroutine.CoroutineHelper;
import app.ui.viewext.ViewExtKt;
import app.family.MemberAdapter;
import app.family.ScrollToPageRunnable;
import app.family.ViewModelHolder;
import app.membership.MembershipItem;
import app.sitesearch.SiteSearchViewModel;
import app.util2.ApiResult;
import com.quarolor.center.CenterTheme;
import com.pelvivio.lib.biz.chat.vm.ConversationListVM;
import com.pelvivio.link.agency.R;
import com.pelvivio.link.agency.SelectRegionActivity;
import com.pelvivio.link.category.CategoryFragment;
import com.pelvivio.link.category.webview.ActiveWebViewFragment;
import com.pelvivio.link.home.MainActivity;
import com.pelvivio.link.user.repo.domain.MembershipEntity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.Iterator;
import java.util.List;

public final class MultiCallback implements Function1 {
    /**
     * Only 0 to 4 have their own branches; any other value runs the membership-list branch.
     */
    public final int $type;
    public final Object inst;

    public MultiCallback(int i, Object obj) {
        this.$type = i;
        this.inst = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = this.$type;
        Object obj2 = this.inst;
        switch (i2) {
            case 0:
                ApiResult apiResult = (ApiResult) obj;
                SelectRegionActivity selectRegionActivity = (SelectRegionActivity) obj2;
                SelectRegionActivity.Companion companion2 = SelectRegionActivity.Companion;
                // Loading is cleared before the result is examined, so it ends on success and on
                // failure alike.
                selectRegionActivity.setLoading(false);
                if (apiResult instanceof ApiResult.Success) {
                    List list2 = (List) ((ApiResult.Success) apiResult).getData();
                    selectRegionActivity.showRegions(list2);
                    AgencySearchWithTitleBinding agencySearchWithTitleBinding = selectRegionActivity.binding;
                    if (agencySearchWithTitleBinding != null) {
                        // The binding's loading flag is set from the list size alone: 4 regions
                        // give false, 5 or more give true.
                        agencySearchWithTitleBinding.setLoading(list2.size() >= 5);
                        // Selection is updated after the regions are shown, so it works on the
                        // list just handed to showRegions.
                        selectRegionActivity.updateSelection(list2);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (apiResult instanceof ApiResult.Failure) {
                    Throwable th = ((ApiResult.Failure) apiResult).getThrowable();
                    AgencySearchWithTitleBinding agencySearchWithTitleBinding2 = selectRegionActivity.binding;
                    if (agencySearchWithTitleBinding2 != null) {
                        // On failure the error container is shown and the throwable is passed to
                        // setErrorMessage together with the common_blank string resource.
                        agencySearchWithTitleBinding2.errorView.container.setVisibility(View.VISIBLE);
                        AgencySearchWithTitleBinding agencySearchWithTitleBinding3 = selectRegionActivity.binding;
                        if (agencySearchWithTitleBinding3 != null) {
                            TextView textView = agencySearchWithTitleBinding3.errorView.errorText;
                            Intrinsics.checkNotNullExpressionValue(textView, "errorText");
                            ViewExtKt.setErrorMessage(textView, th, R.string.common_blank);
                            return Unit.INSTANCE;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // An ApiResult that is neither Success nor Failure ends in
                    // NoWhenBranchMatchedException instead of being ignored.
                    throw new NoWhenBranchMatchedException();
                }
            case 1:
                // Back press: the first CategoryFragment among the activity's fragments is found,
                // then the first ActiveWebViewFragment among its child fragments, and that web
                // view gets a chance to consume the press.
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                MainActivity mainActivity = (MainActivity) obj2;
                Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
                List<Fragment> fragments = mainActivity.getSupportFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                Boolean bool2 = null;
                CategoryFragment categoryFragment = (CategoryFragment) CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance(fragments, CategoryFragment.class));
                if (categoryFragment != null) {
                    FragmentManager childFragmentManager = categoryFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        List<Fragment> fragments2 = childFragmentManager.getFragments();
                        if (fragments2 != null) {
                            ActiveWebViewFragment activeWebViewFragment = (ActiveWebViewFragment) CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance(fragments2, ActiveWebViewFragment.class));
                            if (activeWebViewFragment != null) {
                                bool2 = activeWebViewFragment.handleBackPressed();
                            }
                        }
                    }
                }
                // areEqual against TRUE treats null (no such fragment, or no answer) like false,
                // so in those cases the activity finishes.
                if (Intrinsics.areEqual((Object) bool2, (Object) Boolean.TRUE)) {
                    return Unit.INSTANCE;
                }
                mainActivity.finish();
                return Unit.INSTANCE;
            case 2:
                // The result pair is handed to the view model's onResult, and its return value is
                // passed on unchanged.
                return ConversationListVM.onResult((ConversationListVM) obj2, (kotlin.Pair) obj);
            case 3:
                ChallengeRepositoryImpl healthChallengeRepository = (ChallengeRepositoryImpl) obj2;
                String str = (String) obj;
                // The challenge id string and the repository go into a new loader with a null
                // third argument, and the built coroutine object is returned.
                return CoroutineHelper.create(new ChallengeRepositoryImpl.ActiveChallengeLoader(healthChallengeRepository, str, null));
            case 4:
                Object obj3 = obj;
                CenterTheme centerTheme = (CenterTheme) obj2;
                CenterTheme.Companion companion = CenterTheme.Companion;
                Location location = (Location) obj3;
                // With no location, or when the fragment is not added, the request starts without
                // touching locationFilter, so the coordinates stay as they were.
                if (location == null || !centerTheme.isAdded()) {
                    centerTheme.getSearchViewModel().initializeRequest();
                } else {
                    SiteSearchViewModel searchViewModel = centerTheme.getSearchViewModel();
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // The coordinates are written into the shared filter before initializeRequest,
                    // so the new request sees them.
                    SiteSearchViewModel.LocationFilter locationFilter = searchViewModel.locationFilter;
                    locationFilter.latitude = latitude;
                    locationFilter.longitude = longitude;
                    searchViewModel.initializeRequest();
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                ViewModelHolder viewModelHolder = (ViewModelHolder) obj2;
                MemberAdapter memberAdapter = viewModelHolder.adapter;
                if (memberAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    // The adapter's list is replaced as a whole and fully redrawn; an empty list
                    // leaves the pager with no pages.
                    memberAdapter.items.clear();
                    memberAdapter.items.addAll(list);
                    memberAdapter.notifyDataSetChanged();
                    MembershipItem value = viewModelHolder.getFamilyViewModel().selectedMembership.getValue();
                    // page of the selected membership, 0 when it is not in the list
                    int i3 = 0;
                    if (value != null) {
                        MembershipEntity membershipEntity = value.membership;
                        // The first loop only tests whether the selected id is present; the second
                        // finds its index, so i3 can never stay -1. Example: ids [7, 9, 12] with 9
                        // selected give 1, while 5 selected gives 0.
                        if (!list.isEmpty()) {
                            boolean z = false;
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                if (((MembershipItem) it.next()).membership.getMembershipId() == membershipEntity.getMembershipId()) {
                                    z = true;
                                    break;
                                }
                            }
                            if (z) {
                                i3 = -1;
                                int index = 0;
                                for (MembershipItem item : (List<MembershipItem>) list) {
                                    if (item.membership.getMembershipId() == membershipEntity.getMembershipId()) {
                                        i3 = index;
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                    }
                    FamilyPagerBaseBinding familyPagerBaseBinding = viewModelHolder.binding;
                    Intrinsics.checkNotNull(familyPagerBaseBinding);
                    // The pager is reset to page 0 first, so a target of 0 needs no scroll and any
                    // other target is scrolled to from the start.
                    familyPagerBaseBinding.viewPager.setCurrentItem(0);
                    FamilyPagerBaseBinding familyPagerBaseBinding2 = viewModelHolder.binding;
                    Intrinsics.checkNotNull(familyPagerBaseBinding2);
                    if (familyPagerBaseBinding2.viewPager.getCurrentItem() != i3) {
                        // A scroll that is still pending is removed, so only the latest list's
                        // target runs. The new runnable is stored so the next update can cancel
                        // it, and it is posted 100 ms later.
                        Handler handler = viewModelHolder.handler;
                        Runnable runnable = viewModelHolder.pendingScroll;
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            viewModelHolder.pendingScroll = null;
                        }
                        ScrollToPageRunnable scrollToPageRunnable = new ScrollToPageRunnable(viewModelHolder, i3);
                        viewModelHolder.pendingScroll = scrollToPageRunnable;
                        handler.postDelayed(scrollToPageRunnable, 100L);
                    }
                    return Unit.INSTANCE;
                }
                // Reached only when adapter is null, meaning the list arrived before the adapter
                // was set.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
