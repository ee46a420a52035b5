/*
 * One Function1 shared by several screens, where kind picks the callback and the types that target
 * and the argument are cast to. Most kinds act on the target and return Unit, while kinds 4, 6, 7
 * and 9 return whatever the result handler or CoroutineHelper.runAsync returns. The callbacks open
 * URLs, start a login session and remove a handled challenge from a popup pager. Others load pages
 * of content and post login, registration and location values to view models.
 */
package app.schedule.web;

import upcoming.UpcomingRegistrationsParams;

import android.location.Location;

import app.challenge.binding.ChallengeBannerBinding;

import com.pelvivio.lib.arch.page.ContentPageFragment;
import com.pelvivio.link.challenge.ChallengePopupActivity;
import com.pelvivio.link.challenge.adapter.ChallengePopupPagerAdapter;
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter;
import com.pelvivio.link.home.MainActivity;
import com.pelvivio.link.login.native_.LoginActivity;
import com.pelvivio.link.schedule.schedule.web.RegistorWebViewActivity;

import content.ContentHost;

import coroutine.CoroutineHelper;

import errors.ErrorDialog;

import app.facility.center.FacilityFragment;

import app.feature.FeatureGateway;
import app.feature.Feature;

import handler.ResultHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import location.LocationViewModel;

import app.login.viewmodel.LoginViewModel;

import popup.PopupRunnable;

import app.registration.RegistrationViewModel;

import app.util2.ApiResult;

import app.logging.LoginSession;

// kind selects which callback this instance runs on the target.
public final class DispatchingFunction implements Function1 {
    public final int kind;
    /**
     * Its type must match kind; nothing checks this, so a mismatch throws a ClassCastException
     * when the function is invoked.
     */
    public final Object target;

    public DispatchingFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 10 and above all fall through to the location callback in default.
        switch (this.kind) {
            case 0:
                RegistorWebViewActivity webActivity = (RegistorWebViewActivity) this.target;
                String url = (String) obj;
                webActivity.openUrl(url);
                return Unit.INSTANCE;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                ApiResult apiResult = (ApiResult) obj;
                // Only a Success result starts the login session, passing its Integer value and
                // whether CHAT is enabled in the current feature state; any other result is
                // dropped without notice.
                if (apiResult instanceof ApiResult.Success) {
                    LoginSession.launch(mainActivity, (Integer) ((ApiResult.Success) apiResult).getValue(), null,
                            ((FeatureGateway) mainActivity.getViewModel().getState().getValue()).isFeatureEnabled(Feature.CHAT));
                }
                return Unit.INSTANCE;
            case 2:
                ChallengePopupActivity popupActivity = (ChallengePopupActivity) this.target;
                Pair pair = (Pair) obj;
                // The argument pairs the challenge item with an error. A null error takes the
                // branch that updates the pager, and any other error is shown in an ErrorDialog.
                Throwable error = (Throwable) pair.getSecond();
                if (error == null) {
                    // -1 is RESULT_OK, and it is set even when the popup stays open for the
                    // remaining items.
                    popupActivity.setResult(-1);
                    ChallengePopupPagerAdapter challengePopupPagerAdapter = popupActivity.adapter;
                    if (challengePopupPagerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ChallengePopupPagerAdapter.PagerChallengeItem item = (ChallengePopupPagerAdapter.PagerChallengeItem) pair.getFirst();
                    ArrayList arrayList = challengePopupPagerAdapter.pagerItems;
                    // The index is taken before removal because notifyItemRemoved needs the item's
                    // old position; after remove, indexOf would no longer find the item.
                    int indexOf = arrayList.indexOf(item);
                    arrayList.remove(item);
                    challengePopupPagerAdapter.notifyItemRemoved(indexOf);
                    ChallengePopupPagerAdapter challengePopupPagerAdapter2 = popupActivity.adapter;
                    if (challengePopupPagerAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // With no items left the popup closes through onBackPressed, so the rest of
                    // this branch only runs while pages remain.
                    if (challengePopupPagerAdapter2.pagerItems.size() == 0) {
                        popupActivity.onBackPressed();
                    } else {
                        ChallengeBannerBinding popupBinding = popupActivity.binding;
                        if (popupBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int currentItem = popupBinding.pager.getCurrentItem();
                        ChallengePopupPagerAdapter challengePopupPagerAdapter3 = popupActivity.adapter;
                        if (challengePopupPagerAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // Removing the last page leaves the pager pointing past the end, so the
                        // position is clamped: with 3 items and page 2 showing, removing one
                        // leaves size 2, and currentItem 2 becomes 1.
                        if (currentItem >= challengePopupPagerAdapter3.pagerItems.size()) {
                            ChallengePopupPagerAdapter challengePopupPagerAdapter4 = popupActivity.adapter;
                            if (challengePopupPagerAdapter4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            currentItem = challengePopupPagerAdapter4.pagerItems.size() - 1;
                        }
                        ChallengeBannerBinding popupBinding2 = popupActivity.binding;
                        if (popupBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // false jumps to the page without a scroll animation.
                        popupBinding2.pager.setCurrentItem(currentItem, false);
                        ChallengeBannerBinding popupBinding3 = popupActivity.binding;
                        if (popupBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // PopupRunnable is posted to the pager, so it runs on a later pass of the
                        // UI thread rather than inside this update.
                        popupBinding3.pager.post(new PopupRunnable(popupActivity, 0));
                        ChallengeBannerBinding popupBinding4 = popupActivity.binding;
                        if (popupBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        StringBuilder sb = new StringBuilder();
                        // The title is the 1-based page over the total: page index 1 with 2 items
                        // gives "2/2".
                        sb.append(popupBinding4.pager.getCurrentItem() + 1);
                        sb.append('/');
                        ChallengePopupPagerAdapter challengePopupPagerAdapter5 = popupActivity.adapter;
                        if (challengePopupPagerAdapter5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        sb.append(challengePopupPagerAdapter5.pagerItems.size());
                        popupBinding4.setTitle(sb.toString());
                        ChallengePopupPagerAdapter challengePopupPagerAdapter6 = popupActivity.adapter;
                        if (challengePopupPagerAdapter6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        ArrayList arrayList2 = challengePopupPagerAdapter6.pagerItems;
                        ChallengeBannerBinding popupBinding5 = popupActivity.binding;
                        if (popupBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The item now on screen becomes the selected one; its position is read
                        // back from the pager after the clamp.
                        popupActivity.setSelectedItem((ChallengePopupPagerAdapter.PagerChallengeItem) arrayList2.get(popupBinding5.pager.getCurrentItem()));
                    }
                } else {
                    // The pager and the result are left untouched when an error is shown.
                    new ErrorDialog(popupActivity, error).show(null);
                }
                return Unit.INSTANCE;
            case 3:
                // Load errors go to the fragment's static handler.
                ContentPageFragment.onLoadError((ContentPageFragment) this.target, (Throwable) obj);
                return Unit.INSTANCE;
            case 4:
                // Returns the handler's result for the Integer argument rather than Unit.
                return ((ResultHandler) this.target).onResult((Integer) obj);
            case 5:
                LoginActivity loginActivity = (LoginActivity) this.target;
                String password = (String) obj;
                // postValue lets the password be set from any thread; observers see the new value
                // later on the main thread.
                loginActivity.getLoginViewModel().getPassword().postValue(password);
                return Unit.INSTANCE;
            case 6:
                RegistrationViewModel registrationFlow = (RegistrationViewModel) this.target;
                UpcomingRegistrationsParams params = (UpcomingRegistrationsParams) obj;
                // Starts the registration submit as async work for the given params and hands the
                // value from runAsync back to the caller.
                return CoroutineHelper.runAsync(new RegistrationViewModel.Submit(null, params, registrationFlow));
            case 7:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                String text = (String) obj;
                // Same pattern, fetching SSO settings for the entered text.
                return CoroutineHelper.runAsync(new LoginViewModel.SsoSettingsFetcher(loginViewModel, text, null));
            case 8:
                LoadMoreAdapter loadMoreAdapter = (LoadMoreAdapter) this.target;
                List items = (List) obj;
                // New items are added to the adapter's existing data through addDataList.
                loadMoreAdapter.addDataList(items);
                return Unit.INSTANCE;
            case 9:
                ContentHost contentHost = (ContentHost) this.target;
                Pair pageNumberAndPageSize = (Pair) obj;
                // The loading state is shown before the load task starts, so it stays visible
                // while the given page number and page size are fetched.
                contentHost.showContentLoading();
                return CoroutineHelper.runAsync(new ContentHost.LoadTask(contentHost, pageNumberAndPageSize, null));
            default:
                FacilityFragment facilityFragment = (FacilityFragment) this.target;
                Location location = (Location) obj;
                // A null location, or a fragment no longer added to its activity, is ignored, so
                // the view model only receives coordinates while the fragment is added.
                if (location != null && facilityFragment.isAdded()) {
                    LocationViewModel viewModel = facilityFragment.getViewModel();
                    // Coordinates are posted as a (latitude, longitude) pair of boxed doubles.
                    viewModel.coordinates.postValue(new Pair<>(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())));
                }
                return Unit.INSTANCE;
        }
    }
}
