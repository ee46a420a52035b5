/*
 * Runs one of fifteen callbacks on the argument it is given, chosen by an index and paired with
 * one object captured at construction, such as an activity, fragment, view model or key. Most
 * branches cast both the captured object and the input to the types their index expects, push the
 * input into LiveData, views or adapters, and return Unit. Others return a value produced by the
 * target: a detail load, a private chat start, a DAO delete, or a coroutine-backed LiveData. The
 * caller must pair each index with a captured object and input of the matching types, or the casts
 * throw ClassCastException.
 */
package app.lambda;

import coroutine.CoroutineHelper;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import android.util.Log;
import android.widget.TextView;
import android.view.View;

import state.LoadState;
import app.callbacks.SeasonAdapter;
import com.pelvivio.lib.arch.recyclerview.BasicViewBindingAdapter;
import app.category.ui.CategoryItemBinder;
import app.factory.DetailViewModel;
import app.login.viewmodel.LoginViewModel;
import app.product.list.ProductAdapter;
import app.status.StatusViewModel;
import androidx.core.graphics.ColorUtils;
import theme.ColorBinder;
import theme.ColorTheme;
import theme.ThemeHolder;
import app.util2.ApiResult;

import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.lib.arch.page.ContentPageBottomSheetFragment;
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.pelvivio.lib.biz.chat.vm.ChatViewModel;
import com.pelvivio.lib.chat.database.daos.GroupMemberEntityDao_Impl;
import com.pelvivio.lib.network.RecordsEntity;
import com.pelvivio.lib.product.core.R;
import com.pelvivio.lib.product.view.ActivityProductListActivity;
import com.pelvivio.lib.product.view.SeasonHolder;
import com.pelvivio.link.category.CategoryFragment;
import com.pelvivio.link.category.api.domain.CategoryEntity;
import com.pelvivio.link.challenge.ChallengePopupActivity;
import com.pelvivio.link.login.native_.LoginActivity;
import com.pelvivio.link.my.account.view.MyAccountFragment;
import com.pelvivio.link.photo.DateGroupPhotoViewerActivity;
import com.pelvivio.link.photo.state.PhotoLoadState;
import com.quarolor.center.PreferredCenterListActivity;
import com.quarolor.facility.repo.model.FacilityDetail;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-argument callback that runs one of several captured behaviours, chosen by {@code caseIndex}.
 */
public final class LambdaDispatcher implements Function1<Object, Object> {
    /**
     * Selects the branch in invoke. Indexes 0 to 13 have their own case, and any other value runs
     * the MyAccountFragment branch.
     */
    public final int caseIndex;
    /**
     * The receiver each branch acts on. Its type must match what the branch for caseIndex casts it
     * to.
     */
    public final Object captured;

    public LambdaDispatcher(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object input) {
        Object target = captured;
        switch (caseIndex) {
            case 0: {
                FetchCategoryGroupsContinuation viewModel = (FetchCategoryGroupsContinuation) target;
                FacilityDetail detail = (FacilityDetail) input;
                viewModel.favoriteState.postValue(detail.isFav());
                return Unit.INSTANCE;
            }

            case 1: {
                DateGroupPhotoViewerActivity activity = (DateGroupPhotoViewerActivity) target;
                PhotoLoadState state = (PhotoLoadState) input;
                // Posts true only for the LOADED state, so every other state, null included, posts
                // false.
                activity.loadedLive.postValue(state == PhotoLoadState.LOADED);
                return Unit.INSTANCE;
            }

            case 2: {
                ActivityProductListActivity activity = (ActivityProductListActivity) target;
                ApiResult result = (ApiResult) input;
                // The refresh spinner is stopped before the result is checked, so it stops on both
                // success and failure.
                activity.binding.refreshLayout.setRefreshing(false);
                if (result instanceof ApiResult.Success) {
                    RecordsEntity page = (RecordsEntity) ((ApiResult.Success) result).getData();
                    Integer current = page.getCurrent();
                    // Page numbers start at 1. A first page replaces the current list, while any
                    // later page is appended to it.
                    if (current != null && current.intValue() == 1) {
                        // First page: start the list over
                        ProductAdapter adapter = activity.productAdapter;
                        adapter.products.clear();
                        adapter.hasMore = true;
                        adapter.notifyDataSetChanged();
                    }
                    ProductAdapter adapter = activity.productAdapter;
                    ArrayList products = adapter.products;
                    List records = page.getRecords();
                    Integer total = page.getTotal();
                    // A missing total counts as 0. With no known total, hasMore below always comes
                    // out false.
                    int totalCount = total != null ? total.intValue() : 0;
                    adapter.emptyMessage = null;
                    int size;
                    if (records != null) {
                        size = records.size();
                    } else {
                        size = 0;
                    }
                    // More pages are expected only if this page brought rows and the list would
                    // still be below the total. For example, 10 held plus 10 new against a total
                    // of 25 gives 20 < 25, so hasMore is true. With 20 held plus 5 new, 25 < 25 is
                    // false.
                    adapter.hasMore = size != 0 && products.size() + size < totalCount;
                    int oldSize = products.size();
                    if (records != null && !records.isEmpty()) {
                        products.addAll(records);
                        // While more pages remain, the range covers one extra row past the new
                        // records, the trailing load-more row. For example, with 10 held and 10
                        // new, positions 10 to 20 are refreshed, which is 11 rows.
                        adapter.notifyItemRangeChanged(oldSize, adapter.hasMore ? records.size() + 1 : records.size());
                    } else if (oldSize == 0) {
                        // An empty page on an empty list redraws everything. An empty page on a
                        // non-empty list refreshes only the last item.
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemChanged(oldSize - 1);
                    }
                    activity.binding.setListType(page.getTotal());
                    // The footer is decided from the list after the merge, so a later empty page
                    // leaves the footer in its content state.
                    if (activity.productAdapter.products.size() == 0) {
                        ActivityProductListActivity.setFooterState(activity, null,
                                activity.getString(R.string.products_no_data_found), 1);
                    } else {
                        ActivityProductListActivity.setFooterState(activity, null, null, 3);
                    }
                } else {
                    Log.e("SearchActivities", "load products api raised error.");
                    ProductAdapter adapter = activity.productAdapter;
                    // On failure, the last adapter position is redrawn with the load-more error
                    // text. The list body is left as it was, and the error footer is only shown
                    // when nothing has loaded yet.
                    adapter.emptyMessage = activity.getString(com.pelvivio.lib.arch.R.string.lib_arch_load_more_error);
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    if (activity.productAdapter.products.size() == 0) {
                        ActivityProductListActivity.setFooterState(activity, activity.getString(R.string.product_err_load),
                                null, 2);
                    }
                }
                return Unit.INSTANCE;
            }

            case 3: {
                SeasonHolder holder = (SeasonHolder) target;
                List seasons = (List) input;
                SeasonAdapter adapter = holder.seasonAdapter;
                // If the holder has no adapter yet, the seasons are dropped rather than stored.
                if (adapter != null) {
                    adapter.items = seasons;
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                DetailViewModel viewModel = (DetailViewModel) target;
                long id = (Long) input;
                // The Long input is unboxed, so a null id throws NullPointerException. The view
                // model's return value is passed back to the caller.
                return viewModel.loadDetail(id);
            }

            case 5: {
                CategoryFragment fragment = (CategoryFragment) target;
                ApiResult result = (ApiResult) input;
                // Loading is cleared before the result is examined, so it is cleared on both
                // success and failure.
                fragment.setLoading(false);
                if (result instanceof ApiResult.Success) {
                    List categories = (List) ((ApiResult.Success) result).getData();
                    // Views are only touched while the fragment is attached. A detached fragment
                    // ignores a successful result.
                    if (fragment.isAdded()) {
                        if (categories.isEmpty()) {
                            TextView titleView = fragment.binding.title;
                            String title = fragment.getString(com.pelvivio.link.category.R.string.category_select_a_season);
                            titleView.setText(LocalizationManagerKt.unify(title));
                            fragment.binding.emptyView.setVisibility(View.VISIBLE);
                            fragment.binding.contentView.setVisibility(View.GONE);
                            TextView emptyText = fragment.binding.emptyText;
                            String message = fragment.getResources()
                                    .getString(com.pelvivio.link.category.R.string.category_there_are_no_available_categories_please_contact_us);
                            emptyText.setText(LocalizationManagerKt.unify(message));
                        } else {
                            TextView titleView = fragment.binding.title;
                            // Only the first entity's item type is checked, so a mixed list is
                            // titled by its first element.
                            int itemType = ((CategoryEntity) CollectionsKt.first(categories)).getItemType();
                            String title;
                            if (itemType == 3) {
                                String text = fragment.getString(com.pelvivio.link.category.R.string.category_select_a_season);
                                title = LocalizationManagerKt.unify(text);
                            } else {
                                String text = fragment.getString(com.pelvivio.link.category.R.string.category_select_a_season);
                                title = LocalizationManagerKt.unify(text);
                            }
                            titleView.setText(title);
                            BasicViewBindingAdapter adapter = new BasicViewBindingAdapter<>(fragment, categories,
                                    com.pelvivio.link.category.R.layout.category_list_item, new CategoryItemBinder(fragment));
                            fragment.binding.list.setAdapter(adapter);
                        }
                    }
                } else {
                    // ApiResult is expected to be either Success or Failure. Any other subtype
                    // ends in NoWhenBranchMatchedException instead of being ignored.
                    if (!(result instanceof ApiResult.Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    fragment.showError(((ApiResult.Failure) result).getError());
                }
                return Unit.INSTANCE;
            }

            case 6: {
                ChallengePopupActivity activity = (ChallengePopupActivity) target;
                int page = (Integer) input;
                // Jumps straight to the given page with no scroll animation. The Integer input is
                // unboxed, so a null throws.
                activity.binding.pager.setCurrentItem(page, false);
                return Unit.INSTANCE;
            }

            case 7:
                ContentPageBottomSheetFragment.handleResult((ContentPageBottomSheetFragment) target, (Boolean) input);
                return Unit.INSTANCE;

            case 8:
                return ChatViewModel.startPrivateChat((ChatViewModel) target, (String) input);

            case 9:
                // Here the captured object is a String key passed as the first argument, and the
                // input is the SQLite connection to run the delete on.
                return GroupMemberEntityDao_Impl.callDeleteAllGroupMembersOf((String) target, (androidx.sqlite.SQLiteConnection) input);

            case 10: {
                LoginActivity activity = (LoginActivity) target;
                Boolean enabled = (Boolean) input;
                // A null Boolean input would throw during unboxing here, before any styling is
                // applied.
                activity.binding.loginButton.setEnabled(enabled);
                MaterialButton button = activity.binding.loginButton;
                int accent = activity.getColor(com.pelvivio.link.login.R.color.colorAccent);
                // Disabled state is drawn at half opacity
                button.setBackgroundTintList(ColorBinder.toStateList(ColorUtils.setAlphaComponent(accent, enabled ? 255 : 128)));
                TextView label = activity.binding.loginButton;
                ColorTheme theme = ThemeHolder._colorTheme;
                // The text color follows the same 255-or-128 alpha rule as the background, but
                // takes its base color from the shared theme instead of the accent resource.
                label.setTextColor(ColorBinder.toStateList(ColorUtils.setAlphaComponent(theme.textColor, enabled ? 255 : 128)));
                return Unit.INSTANCE;
            }

            case 11:
                // The input is ignored. A LiveData is built from a loader that holds the captured
                // view model.
                return CoroutineHelper.liveData(new StatusViewModel.Loader((StatusViewModel) target, null));

            case 12:
                // The input flag and the captured view model are both handed to the collector that
                // backs the returned LiveData.
                return CoroutineHelper.liveData(new LoginViewModel.LoginResultCollector((Boolean) input, (LoginViewModel) target, null));

            case 13: {
                PreferredCenterListActivity activity = (PreferredCenterListActivity) target;
                LoadMoreRecyclerView.LoadMoreState state = (LoadMoreRecyclerView.LoadMoreState) input;
                activity.binding.centerList.setLoadMoreState(state);
                return Unit.INSTANCE;
            }

            default: {
                MyAccountFragment fragment = (MyAccountFragment) target;
                LoadState state = (LoadState) input;
                fragment.updateLoadState(state);
                // The load state is applied to the fragment first, and then a new LiveData backed
                // by a collector over the same fragment is returned.
                return CoroutineHelper.liveData(new MyAccountFragment.LoadStateCollector(fragment, null));
            }
        }
    }
}
