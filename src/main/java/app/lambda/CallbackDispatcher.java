/*
 * A single Function1 that stands in for many one-argument callbacks. The constructor fixes a case
 * index and a receiver object. invoke casts the receiver and the argument to the types that case
 * expects and runs that case's work. Cases 0, 2 and 7 turn their argument into LiveData through
 * CoroutineHelper.liveData, and every other case updates views or state on the receiver and
 * returns Unit. Cases 4 and 5 handle ApiResult in the same way: Success drives UI updates, Failure
 * shows an ErrorDialog, and any other subtype throws NoWhenBranchMatchedException. Indices 0 to 9
 * have their own branches, and any other value, negatives included, runs the reservation-group
 * handling.
 */
package app.lambda;

import actions.ReservationItemListener;

import anc.feature.registration.view.RegistrationView;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule.web.CookieLogCallback;

import app.challenge.binding.ChallengeBannerBinding;

import com.pelvivio.lib.arch.page.ContentPageFragment;
import com.pelvivio.lib.biz.chat.BaseConversationListFragment;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.link.challenge.ChallengePopupActivity;
import com.pelvivio.link.challenge.adapter.ChallengePopupPagerAdapter;
import com.pelvivio.link.location.api.LocationOpenHourEntity;
import com.pelvivio.link.location.repo.LocationDetailEntity;
import com.pelvivio.link.location.view.LocationDetailActivity;
import com.pelvivio.link.photo.DateGroupListAlbumAdapter;
import com.pelvivio.link.photo.repo.domain.DatePhotoGroup;
import com.pelvivio.link.schedule.schedule.web.RegistorWebViewActivity;
import com.pelvivio.link.user.repo.domain.UserEntity;
import com.quarolor.center.CenterTheme;
import com.quarolor.center.repo.model.ReservationGroupItem;
import com.quarolor.facility.view.ReservationGroupView;

import app.network.CookieExtractor;

import coroutine.CoroutineHelper;

import org.kodein.di.DI;

import dispatch.RunnableDispatcher;

import errors.ErrorDialog;

import app.facility.center.FacilityFragment;

import equipment.FacilityFragmentFacilitiesBinding;

import factory.PagingFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.location.detail.MultiActionClickListener;

import locationdetail.LocationDetailBinding;

import com.pelvivio.lib.arch.weidgets.ex.ViewExKt;

import mention.MentionMeHost;

import app.network2.CookieHelper;

import app.util2.ApiResult;

import app.actions.ResourceStrings;

import reservation.ReservationAdapter;

import status.ChallengeStatusHolder;

import strings.StringJoin;

import text.TextJoin;

import unnamed.OpenHoursAdapter;

import userstate.UserState;

import app.webview.databinding.SwipeWebViewBindingBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each instance serves exactly one case. The receiver and the argument must have the types that
 * case casts to, otherwise invoke throws ClassCastException before doing any work.
 */
public final class CallbackDispatcher implements Function1 {
    /**
     * Picks the branch in invoke: 0 to 9 select their own cases, and every other value falls to
     * the default branch.
     */
    public final int caseIndex;
    /**
     * Object the chosen case acts on, such as a view model, adapter, activity or fragment,
     * depending on caseIndex.
     */
    public final Object receiver;

    public CallbackDispatcher(int caseIndex, Object receiver) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    /**
     * Dispatches on caseIndex. Each branch returns either a LiveData from CoroutineHelper.liveData
     * or Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg) {
        int index = this.caseIndex;
        // 8 is the value of View.GONE. The 0 passed to setVisibility in several cases is
        // View.VISIBLE.
        int gone = 8;
        // Stays null. The default case binds this when the list is a quick-reserve entry, so that
        // entry gets no multi-action click listener.
        MultiActionClickListener noListener = null;
        Object obj = this.receiver;
        switch (index) {
            case 0:
                {
                    // Maps a list state to LiveData produced by a load-more continuation over this
                    // view model and that state. The continuation is built with a null completion.
                    FacilityListVM viewModel = (FacilityListVM) obj;
                    FacilityListVM.ListState state = (FacilityListVM.ListState) arg;
                    KProperty<Object>[] properties = FacilityListVM.delegatedProperties;
                    return CoroutineHelper.liveData(new FacilityListVM.LoadMoreContinuation(viewModel, state, null));
                }
            case 1:
                {
                    DateGroupListAlbumAdapter adapter = (DateGroupListAlbumAdapter) obj;
                    DatePhotoGroup photoGroup = (DatePhotoGroup) arg;
                    // A null group fails this check, and the handler is never called.
                    Intrinsics.checkNotNullParameter(photoGroup, "photoGroup");
                    // Passes -1 as the first argument together with the tapped group, so this path
                    // gives the handler no real position.
                    adapter.onGroupClick.invoke(-1, photoGroup);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    PagingFactory pagingFactory = (PagingFactory) obj;
                    Integer page = (Integer) arg;
                    // Each page number emitted yields a new LiveData, driven by a prefetch loader
                    // bound to this factory and page.
                    return CoroutineHelper.liveData(new PagingFactory.PrefetchPageLoader(pagingFactory, page, null));
                }
            case 3:
                {
                    RegistorWebViewActivity activity = (RegistorWebViewActivity) obj;
                    ApiResult result = (ApiResult) arg;
                    KProperty<Object>[] properties = RegistorWebViewActivity.delegatedProperties;
                    // Any result that is not Success still loads the page, only without the
                    // fetched cookies.
                    boolean success = result instanceof ApiResult.Success;
                    // The same empty header map goes to every loadUrl call in this case.
                    Map headers = MapsKt.emptyMap();
                    if (success) {
                        Object cookieStrings = ((ApiResult.Success) result).getValue();
                        if (((List) cookieStrings).isEmpty()) {
                            // Only handleEmptyCookies runs here: pageLoadStarted is left unchanged
                            // and loadUrl is not called from this branch.
                            CookieHelper.handleEmptyCookies();
                        } else {
                            // Copy the fetched cookies into the WebView before loading the page
                            CookieManager cookieManager = CookieManager.getInstance();
                            cookieManager.acceptCookie();
                            SwipeWebViewBindingBase binding = activity.binding;
                            // binding is late-initialised. If it is still unset, this call throws
                            // UninitializedPropertyAccessException, so the throw null after it is
                            // never reached. The same pattern guards every later binding and
                            // adapter read.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Lets this WebView accept third-party cookies as well as those for
                            // the loaded page's own host.
                            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
                            for (String cookieString : (Iterable<String>) cookieStrings) {
                                // Each raw string is parsed into a list of cookies, and all of
                                // them are set against the single extractor.domain URL. Each
                                // setCookie call gets its own CookieLogCallback, which receives
                                // the outcome of that call.
                                CookieExtractor extractor = new CookieExtractor(cookieString);
                                ArrayList cookies = extractor.parseCookies();
                                String url = (String) extractor.domain;
                                for (String cookie : (ArrayList<String>) cookies) {
                                    cookieManager.setCookie(url, cookie, new CookieLogCallback(cookieManager, url));
                                }
                            }
                            // Runs only after every cookie has been handed to setCookie. A null
                            // presenter url fails checkNotNull here, before pageLoadStarted is
                            // set.
                            String pageUrl = activity.getPresenter().url;
                            Intrinsics.checkNotNull(pageUrl);
                            // Set just before loadUrl, so the flag is already true when the load
                            // begins.
                            activity.pageLoadStarted = true;
                            SwipeWebViewBindingBase binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.webView.loadUrl(pageUrl, headers);
                        }
                    } else {
                        // Failure path: same page, same empty headers, with no cookies set.
                        String pageUrl = activity.getPresenter().url;
                        Intrinsics.checkNotNull(pageUrl);
                        activity.pageLoadStarted = true;
                        SwipeWebViewBindingBase binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.webView.loadUrl(pageUrl, headers);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ChallengePopupActivity activity = (ChallengePopupActivity) obj;
                    ApiResult result = (ApiResult) arg;
                    ChallengePopupActivity.Companion companion = ChallengePopupActivity.Companion;
                    // Loading is switched off first, on success and failure alike.
                    activity.setLoading(false);
                    if (result instanceof ApiResult.Success) {
                        // -1 is Activity.RESULT_OK. It is set on any success, even when no item is
                        // selected.
                        activity.setResult(-1);
                        ChallengePopupPagerAdapter.PagerChallengeItem item = activity.getSelectedItem();
                        if (item != null) {
                            // The success value must be a Number, and its int value becomes the
                            // challenge's new status.
                            item.getChallenge().setStatus(((Number) ((ApiResult.Success) result).getValue()).intValue());
                            ChallengePopupPagerAdapter adapter = activity.adapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // The index is read before any removal, because after remove indexOf
                            // would return -1 and the notifications below would target the wrong
                            // row.
                            int position = adapter.pagerItems.indexOf(item);
                            if (activity.removeOnStatusChange) {
                                ChallengePopupPagerAdapter adapter1 = activity.adapter;
                                if (adapter1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                // The item leaves the backing list before notifyItemRemoved, so
                                // the adapter's count already matches when RecyclerView handles
                                // the notification.
                                adapter1.pagerItems.remove(item);
                                RecyclerView.Adapter recyclerAdapter = activity.adapter;
                                if (recyclerAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                recyclerAdapter.notifyItemRemoved(position);
                                ChallengePopupPagerAdapter adapter2 = activity.adapter;
                                if (adapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                // If items remain, the next one is selected. When the last one was
                                // just removed, the popup calls onBackPressed instead.
                                if (adapter2.pagerItems.size() > 0) {
                                    ChallengePopupPagerAdapter adapter3 = activity.adapter;
                                    if (adapter3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                    ChallengePopupPagerAdapter.PagerChallengeItem nextItem;
                                    // With one item left it is chosen directly. Otherwise the
                                    // pager's current index is clamped to the new last index.
                                    // Example: three items, pager on index 2, the last one
                                    // removed, so two remain and min(2, 1) = 1 picks the new last
                                    // item.
                                    if (adapter3.pagerItems.size() == 1) {
                                        ChallengePopupPagerAdapter adapter4 = activity.adapter;
                                        if (adapter4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                        nextItem = (ChallengePopupPagerAdapter.PagerChallengeItem) adapter4.pagerItems.get(0);
                                    } else {
                                        ChallengePopupPagerAdapter adapter4 = activity.adapter;
                                        if (adapter4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                        ArrayList pagerItems = adapter4.pagerItems;
                                        ChallengeBannerBinding binding = activity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        nextItem = (ChallengePopupPagerAdapter.PagerChallengeItem) pagerItems.get(Math.min(binding.pager.getCurrentItem(), pagerItems.size() - 1));
                                    }
                                    activity.setSelectedItem(nextItem);
                                    ChallengeBannerBinding binding = activity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding.titleText.setText(nextItem.getChallenge().bigCardTitle(activity));
                                    activity.getViewModel().selectChallenge(nextItem.getChallenge());
                                    ChallengeBannerBinding binding1 = activity.binding;
                                    if (binding1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Queued on the pager's message queue, so it runs after this
                                    // callback returns, not during it.
                                    binding1.pager.post(new RunnableDispatcher(1, activity));
                                    ChallengeBannerBinding binding2 = activity.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The title shows a 1-based page over the remaining count.
                                    // Example: current item 0 with 2 items left gives "1/2". It is
                                    // read before the posted runnable has run.
                                    int pageNumber = binding2.pager.getCurrentItem() + 1;
                                    ChallengePopupPagerAdapter adapter4 = activity.adapter;
                                    if (adapter4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                    binding2.setTitle(pageNumber + "/" + adapter4.pagerItems.size());
                                } else {
                                    activity.onBackPressed();
                                }
                            } else {
                                // Without removal, the item stays in place. If a user is present
                                // in the view model's state, their first and last names are copied
                                // onto the challenge before the row is refreshed.
                                UserEntity user = ((UserState) activity.getViewModel().userState.getValue()).getUser();
                                if (user != null) {
                                    item.getChallenge().setRegCustFirstName(user.getFirstName());
                                    item.getChallenge().setRegCustLastName(user.getLastName());
                                }
                                RecyclerView.Adapter recyclerAdapter = activity.adapter;
                                if (recyclerAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                // Rebinds only the changed page, at the position found before the
                                // update.
                                recyclerAdapter.notifyItemChanged(position);
                                ChallengeBannerBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.titleText.setText(item.getChallenge().bigCardTitle(activity));
                                ChallengeBannerBinding binding1 = activity.binding;
                                if (binding1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View statusView = binding1.statusView;
                                int status = item.getChallenge().getStatus();
                                ChallengeStatusHolder.Companion statusCompanion = ChallengeStatusHolder.Companion;
                                // The status view is shown only when the new status is 4 or 6, and
                                // hidden (8) for every other value.
                                statusView.setVisibility(status == 4 || item.getChallenge().getStatus() == 6 ? 0 : gone);
                            }
                        }
                    } else {
                        // ApiResult is handled as exactly Success or Failure, and any other
                        // subtype throws here.
                        if (!(result instanceof ApiResult.Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Throwable throwable = ((ApiResult.Failure) result).getThrowable();
                        // The failure's throwable is shown in a dialog over this activity, and
                        // nothing else in the popup changes.
                        new ErrorDialog(activity, throwable).show(null);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    LocationDetailActivity activity = (LocationDetailActivity) obj;
                    ApiResult result = (ApiResult) arg;
                    LocationDetailBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    // The progress bar is hidden before the result is examined, so it goes away on
                    // failure too.
                    ViewExKt.hideProgress(progressBar, activity);
                    if (result instanceof ApiResult.Success) {
                        LocationDetailEntity location = (LocationDetailEntity) ((ApiResult.Success) result).getValue();
                        LocationDetailBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The content container is made visible only on success, and then filled
                        // with name, address and map description.
                        binding3.contentContainer.setVisibility(View.VISIBLE);
                        LocationDetailBinding binding4 = activity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.nameText.setText(location.getName());
                        LocationDetailBinding binding5 = activity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.addressText.setText(location.address());
                        LocationDetailBinding binding6 = activity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The map's accessibility text is "Location: " followed by the same
                        // address shown in addressText.
                        binding6.mapView.setContentDescription("Location: " + location.address());
                        Iterable openHours = location.getOpenHours();
                        // A null list skips straight to hiding the open-hours section below.
                        if (openHours != null) {
                            // Only days with opening times are listed
                            ArrayList openDays = new ArrayList<>();
                            for (Object element : openHours) {
                                String openTimes = ((LocationOpenHourEntity) element).getOpenTimes();
                                // Entries whose open times are null or empty are dropped. Example:
                                // seven days with two lacking times leaves five for the section
                                // builder.
                                if (openTimes != null && openTimes.length() != 0) {
                                    openDays.add(element);
                                }
                            }
                            if (!openDays.isEmpty()) {
                                LocationDetailBinding binding7 = activity.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding7.openHoursContainer.setVisibility(View.VISIBLE);
                                LocationDetailBinding binding8 = activity.binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                RecyclerView openHoursList = binding8.openHoursList;
                                // Only the filtered days go into the sections, and the inflater
                                // and activity go to the adapter along with them.
                                ArrayList sections = OpenHoursAdapter.SectionBuilder.buildSections(openDays);
                                LayoutInflater layoutInflater = activity.getLayoutInflater();
                                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                                openHoursList.setAdapter(new OpenHoursAdapter(sections, layoutInflater, activity));
                                // Returning here keeps the container visible and skips the hiding
                                // step below.
                                return Unit.INSTANCE;
                            }
                        }
                        // Reached when the open hours are null or no day has times, so the section
                        // is hidden.
                        LocationDetailBinding binding7 = activity.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding7.openHoursContainer.setVisibility(View.GONE);
                    } else {
                        // As in case 4, a result that is neither Success nor Failure throws.
                        if (!(result instanceof ApiResult.Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Throwable throwable = ((ApiResult.Failure) result).getThrowable();
                        new ErrorDialog(activity, throwable).show(null);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                // The pair is passed on unchanged, and the handler on the fragment does all the
                // work.
                ContentPageFragment.handlePageResult((ContentPageFragment) obj, (kotlin.Pair) arg);
                return Unit.INSTANCE;
            case 7:
                {
                    RegistrationView registrationView = (RegistrationView) obj;
                    Long value = (Long) arg;
                    // The Long argument is not used. Each emission starts a new submit
                    // continuation for this view, wrapped in LiveData.
                    return CoroutineHelper.liveData(new RegistrationView.SubmitContinuation(registrationView, null));
                }
            case 8:
                {
                    Object[] formatArgs = new Object[1];
                    BaseConversationListFragment fragment = (BaseConversationListFragment) obj;
                    Boolean mentionMe = (Boolean) arg;
                    Resources resources = fragment.getResources();
                    // The mention label is the string resource followed by a single trailing
                    // space, so it stays apart from the text that follows it.
                    String mentionText = TextJoin.concat(ResourceStrings.getString(R.string.chat_mention_me, resources, "getString(...)"), " ");
                    // Masking with 0xffffff drops the alpha byte, leaving RGB for the six-digit
                    // hex format. Example: 0xFF1A2B3C becomes 0x1A2B3C and formats as "#1A2B3C",
                    // and 0xFF00000F gives "#00000F". getColor is called with a null theme.
                    formatArgs[0] = fragment.getResources().getColor(R.color.chat_metion_me_text_color, null) & 0xffffff;
                    // Produces <font color='#RRGGBB'><b>label </b></font>, which is handed to the
                    // conversation view model as the mention-me text.
                    String mentionHtml = StringJoin.concat("<font color='", String.format("#%06X", formatArgs), "'><b>", mentionText, "</b></font>");
                    fragment.getConversationVM().configMentionMeText(mentionHtml);
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    // The flag goes to the hosting activity if it implements MentionMeHost.
                    // Otherwise it goes to the parent fragment, if that implements it, and to no
                    // one when neither does. A null Boolean fails checkNotNull before the host is
                    // called.
                    if (activity instanceof MentionMeHost) {
                        MentionMeHost host = (MentionMeHost) activity;
                        Intrinsics.checkNotNull(mentionMe);
                        host.setMentionMe(mentionMe);
                    } else {
                        // requireParentFragment throws IllegalStateException when this fragment
                        // has no parent fragment. It is only reached when the activity is not a
                        // host.
                        Fragment parentFragment = fragment.requireParentFragment();
                        Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
                        if (parentFragment instanceof MentionMeHost) {
                            MentionMeHost host = (MentionMeHost) parentFragment;
                            Intrinsics.checkNotNull(mentionMe);
                            host.setMentionMe(mentionMe);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // The receiver is used only as a Fragment to find its activity.
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached.
                    Fragment fragment = (CenterTheme) obj;
                    Throwable throwable = (Throwable) arg;
                    CenterTheme.Companion companion = CenterTheme.Companion;
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    // A null throwable fails here, and no dialog is shown.
                    Intrinsics.checkNotNull(throwable);
                    new ErrorDialog(activity, throwable).show(null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Handles every caseIndex outside 0 to 9. Its argument is a possibly null list
                    // of reservation group items for the facility's reservation view.
                    FacilityFragment facilityFragment = (FacilityFragment) obj;
                    List reservationGroupItems = (List) arg;
                    FacilityFragmentFacilitiesBinding binding = facilityFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ReservationGroupView reservationGroupView = binding.reservationGroupView;
                    DI di = facilityFragment.getDi();
                    ReservationAdapter adapter = reservationGroupView.adapter;
                    // A null DI from the fragment fails here, before any view is touched.
                    Intrinsics.checkNotNullParameter(di, "di");
                    // The view is visible only for a non-null, non-empty list, and is set to GONE
                    // for null or empty.
                    reservationGroupView.setVisibility(reservationGroupItems != null && !reservationGroupItems.isEmpty() ? 0 : gone);
                    // A single item with id -1 stands for the quick-reserve entry
                    int quickReserve;
                    // Null lists, empty lists and lists of two or more never qualify. Exactly one
                    // item is needed, and its id must be -1L.
                    if (reservationGroupItems != null && reservationGroupItems.size() == 1 && ((ReservationGroupItem) reservationGroupItems.get(0)).getId() == -1L) {
                        quickReserve = 1;
                    } else {
                        quickReserve = 0;
                    }
                    // Ordinary lists, null included, get a multi-action listener over this view
                    // and the list. A quick-reserve entry gets null instead.
                    reservationGroupView.clickBinder.bind(quickReserve == 0 ? new MultiActionClickListener(4, reservationGroupView, reservationGroupItems) : noListener);
                    if (quickReserve != 0) {
                        String name = ((ReservationGroupItem) reservationGroupItems.get(0)).getName();
                        // Only a quick-reserve entry with a null or empty name is renamed. The
                        // name comes from a string resource on the view's context, and it changes
                        // the item object inside the caller's list.
                        if (name == null || name.length() == 0) {
                            ((ReservationGroupItem) reservationGroupItems.get(0))
                                    .setName(reservationGroupView.getContext()
                                    .getString(com.pelvivio.facility.R.string.facility_quick_reserve));
                        }
                    }
                    // A null list is replaced by an empty list, so the adapter never holds null.
                    // The adapter keeps a reference to the list passed in.
                    List items = reservationGroupItems == null ? EmptyList.INSTANCE : reservationGroupItems;
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    // The item listener is replaced on every call, after the full refresh with
                    // notifyDataSetChanged.
                    adapter.itemListener = new ReservationItemListener(di, reservationGroupView, 1);
                    return Unit.INSTANCE;
                }
        }
    }
}
