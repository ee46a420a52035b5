/*
 * Binds the product selection screen: the title and cancel button, the search button and field, a
 * swipe-to-refresh load-more list, and the loading, empty, retry and count views, all coloured
 * from the shared theme colors. Setters and setVariable store a value, set one dirty bit between
 * 0x40 and 0x2000, and request a rebind. Six LiveData from the view model reach onFieldChange and
 * set bits 0x1 to 0x20. executeBindings takes and clears the bits, reads only what changed,
 * re-registers the LiveData it reads, and updates the views whose mask matches. Cancel and retry
 * clicks return through onPositionSelected.
 */
package app.product.binding;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import provider.ProviderHolder;
import provider.SharedProvider;
import theme.ThemeColors;
import app.product.viewmodel.ProductSelectionViewModel;
import app.ui.click.ClickListenerAdapter;

import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.lib.arch.vm.LoadMoreListVM;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.pelvivio.lib.product.core.R;
import com.pelvivio.lib.product.repo.service.ProductItemType;
import com.pelvivio.lib.product.view.ProductListActivity;

public final class ProductSelectionBinding extends ProductListActivityBinding implements ClickListenerAdapter.PositionCallback {

	/**
	 * Views located by id rather than by binding tag; mapBindings puts the title bar in slot 14
	 * and the search bar in slot 15 of its 16 slots.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.title_bar, 14);
		sViewsWithIds.put(R.id.search_bar, 15);
	}

	/**
	 * Created in executeBindings the first time a view model is present, then reused across
	 * passes; only its view model reference is swapped.
	 */
	public SwipeRefreshHandler swipeRefreshHandler;

	// dirty flags: bits 0-5 view model live data, 6-13 variables, 14 theme colors, higher bits conditional reads
	public long mDirtyFlags = -1L;

	@NonNull
	public final ConstraintLayout mboundView0;
	@NonNull
	public final AppCompatImageView mboundView10;
	@NonNull
	public final TextView mboundView11;
	@NonNull
	public final TextView mboundView2;

	public final ClickListenerAdapter closeListener;

	public final ClickListenerAdapter retryListener;

	public ProductSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
	}

	private ProductSelectionBinding(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings
	) {
		// Slots of the mapped array go to the base constructor in that constructor's parameter
		// order, not in slot order.
		super(bindingComponent, root
			, (TextView) bindings[3]
			, (TextView) bindings[1]
			, (LoadMoreRecyclerView) bindings[8]
			, (LinearLayout) bindings[9]
			, (ContentLoadingProgressBar) bindings[13]
			, (TextView) bindings[12]
			, (AppCompatImageView) bindings[5]
			, (SearchView) bindings[4]
			, (SwipeRefreshLayout) bindings[7]
			, (TextView) bindings[6]
		);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		// Each bound view's tag is cleared after mapping, and the root is then tagged with this
		// binding.
		this.mboundView0.setTag(null);
		this.mboundView10 = (AppCompatImageView) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView11 = (TextView) bindings[11];
		this.mboundView11.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.activityTitle.setTag(null);
		this.cancelButton.setTag(null);
		this.listView.setTag(null);
		this.emptyLayout.setTag(null);
		this.loadingView.setTag(null);
		this.retryButton.setTag(null);
		this.searchBtn.setTag(null);
		this.searchView.setTag(null);
		this.swipeRefresh.setTag(null);
		this.txtActivityCount.setTag(null);
		setRootTag(root);
		// Built after every view is assigned and before invalidateAll, so the first full pass
		// attaches them to the cancel and retry buttons; ids 1 and 2 are the values
		// onPositionSelected switches on.
		this.closeListener = new ClickListenerAdapter(this, 1);
		this.retryListener = new ClickListenerAdapter(this, 2);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 16384 is 0x4000, the bit that every mask in executeBindings includes, so one
			// invalidate rebinds every view and re-reads every LiveData.
			mDirtyFlags = 16384L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
		// loading, 1 swipe loading, 2 error, 3 content error, 4 content show, 5 content empty.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelContentLoading((LiveData<Boolean>) object, fieldId);
			case 1 :
				return onChangeViewModelSwipeLoading((LiveData<Boolean>) object, fieldId);
			case 2 :
				return onChangeViewModelError((LiveData<Throwable>) object, fieldId);
			case 3 :
				return onChangeViewModelContentError((LiveData<Boolean>) object, fieldId);
			case 4 :
				return onChangeViewModelContentShow((LiveData<Boolean>) object, fieldId);
			case 5 :
				return onChangeViewModelContentEmpty((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelContentLoading(LiveData<Boolean> ViewModelContentLoading, int fieldId) {
		// LiveData changes arrive with fieldId 0; any other id leaves the flags alone and returns
		// false, so no rebind is requested.
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSwipeLoading(LiveData<Boolean> ViewModelSwipeLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelError(LiveData<Throwable> ViewModelError, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelContentError(LiveData<Boolean> ViewModelContentError, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelContentShow(LiveData<Boolean> ViewModelContentShow, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelContentEmpty(LiveData<Boolean> ViewModelContentEmpty, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Each setter stores its value, sets its own dirty bit, notifies observers of its property id
	 * and schedules a rebind; that bit decides which views the next pass touches.
	 */
	@Override
	public final void setTotalCount(@Nullable Integer TotalCount) {
		this.mTotalCount = TotalCount;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(211);
		super.requestRebind();
	}
	@Override
	public final void setMaxCount(@Nullable Integer MaxCount) {
		this.mMaxCount = MaxCount;
		synchronized(this) {
			mDirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(221);
		super.requestRebind();
	}
	@Override
	public final void setViewModel(@Nullable ProductSelectionViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2000L;
		}
		notifyPropertyChanged(266);
		super.requestRebind();
	}
	@Override
	public final void setOnCancelClick(@Nullable View.OnClickListener OnCancelClick) {
		this.mOnCancelClick = OnCancelClick;
		synchronized(this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(117);
		super.requestRebind();
	}
	@Override
	public final void setSelectedCount(@Nullable Integer SelectedCount) {
		this.mSelectedCount = SelectedCount;
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(210);
		super.requestRebind();
	}
	@Override
	public final void setActivity(@Nullable ProductListActivity Activity) {
		this.mActivity = Activity;
		synchronized(this) {
			mDirtyFlags |= 0x800L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}
	@Override
	public final void setOnSearchClick(@Nullable View.OnClickListener OnSearchClick) {
		this.mOnSearchClick = OnSearchClick;
		synchronized(this) {
			mDirtyFlags |= 0x1000L;
		}
		notifyPropertyChanged(152);
		super.requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Each known id is routed to its setter; a value of the wrong type fails the cast, and an
		// unknown id returns false without changing anything.
		if (211 == variableId) {
			setTotalCount((Integer) variable);
		}
		else if (54 == variableId) {
			// the search query is accepted but not bound to any view
			String searchQuery = (String) variable;
		}
		else if (210 == variableId) {
			setSelectedCount((Integer) variable);
		}
		else if (117 == variableId) {
			setOnCancelClick((View.OnClickListener) variable);
		}
		else if (221 == variableId) {
			setMaxCount((Integer) variable);
		}
		else if (8 == variableId) {
			setActivity((ProductListActivity) variable);
		}
		else if (152 == variableId) {
			setOnSearchClick((View.OnClickListener) variable);
		}
		else if (266 == variableId) {
			setViewModel((ProductSelectionViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Flags are snapshotted and cleared under the lock, so a change arriving during the
			// pass sets new bits and schedules another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Integer TotalCount = mTotalCount;
		Integer SelectedCount = mSelectedCount;
		View.OnClickListener OnCancelClick = mOnCancelClick;
		Integer MaxCount = mMaxCount;
		ProductListActivity Activity = mActivity;
		View.OnClickListener OnSearchClick = mOnSearchClick;
		ProductSelectionViewModel ViewModel = mViewModel;
		String countText = null;
		int errorTextRes = 0;
		int itemType = 0;
		boolean titleEnabled = false;
		float titleAlpha = 0f;
		int cancelTextColor = 0;
		int emptyTextColor = 0;
		int titleColor = 0;
		int refreshColor = 0;
		int backgroundColor = 0;
		int accentColor = 0;
		int tintColor = 0;
		boolean contentLoading = false;
		boolean swipeLoading = false;
		Throwable error = null;
		LiveData<Boolean> contentErrorData = null;
		Boolean contentErrorValue = null;
		boolean contentError = false;
		boolean contentShow = false;
		LiveData<Boolean> contentEmptyData = null;
		Boolean contentEmptyValue = null;
		boolean contentEmpty = false;
		SwipeRefreshHandler refreshHandler = null;

		if ((dirtyFlags & 0x4040L) != 0L) {
			// Runs when the total count changes or on a full invalidate; the text is formatted
			// with the raw Integer.
			countText = txtActivityCount.getResources().getString(R.string.products_select_activities_count_format, TotalCount);
		}
		if ((dirtyFlags & 0x6004L) != 0L) {
			errorTextRes = R.string.products_no_data_found;
		}
		if ((dirtyFlags & 0x4100L) != 0L) {
			// safeUnbox makes a null count 0, and the value is later compared with the
			// ProductItemType values to choose the heading text.
			itemType = ViewDataBinding.safeUnbox(SelectedCount);
		}
		long maxCountFlags = dirtyFlags & 0x4400L;
		if (maxCountFlags != 0L) {
			// Example: a max count of 3 gives titleEnabled true and alpha 1.0; null or 0 gives
			// false and alpha 0.5, which dims and disables the title.
			titleEnabled = ViewDataBinding.safeUnbox(MaxCount) > 0;
			if (maxCountFlags != 0L) {
				dirtyFlags |= titleEnabled ? 0x100000L : 0x80000L;
			}
			titleAlpha = titleEnabled ? 1.0f : 0.5f;
		}
		if ((dirtyFlags & 0x4000L) != 0L) {
			// Theme colors are read only on a full invalidate, so a later color change reaches the
			// views only after invalidateAll.
			SharedProvider sharedProvider = ProviderHolder.getSharedProvider();
			ThemeColors themeColors = sharedProvider.themeColors();
			cancelTextColor = themeColors.getCancelTextColor();
			emptyTextColor = themeColors.getEmptyTextColor();
			titleColor = themeColors.getTitleColor();
			refreshColor = themeColors.getRefreshColor();
			backgroundColor = themeColors.getBackgroundColor();
			accentColor = themeColors.getAccentColor();
			tintColor = themeColors.getTintColor();
		}
		// Mask 0x603f matches any of the six LiveData bits, a new view model or a full invalidate.
		if ((dirtyFlags & 0x603fL) != 0L) {
			if ((dirtyFlags & 0x6001L) != 0L) {
				LiveData<Boolean> contentLoadingData = ViewModel != null ? ViewModel.getContentLoading() : null;
				// updateLiveDataRegistration moves slot 0's observer to the current view model's
				// LiveData, or drops it when there is none; a missing value reads as false.
				updateLiveDataRegistration(0, contentLoadingData);
				contentLoading = ViewDataBinding.safeUnbox(contentLoadingData != null ? contentLoadingData.getValue() : null);
			}
			if ((dirtyFlags & 0x6002L) != 0L) {
				LiveData<Boolean> swipeLoadingData = ViewModel != null ? ViewModel.getSwipeLoading() : null;
				updateLiveDataRegistration(1, swipeLoadingData);
				swipeLoading = ViewDataBinding.safeUnbox(swipeLoadingData != null ? swipeLoadingData.getValue() : null);
			}
			if ((dirtyFlags & 0x6004L) != 0L) {
				LiveData<Throwable> errorData = ViewModel != null ? ViewModel.getError() : null;
				updateLiveDataRegistration(2, errorData);
				error = errorData != null ? errorData.getValue() : null;
			}
			if ((dirtyFlags & 0x6008L) != 0L) {
				contentErrorData = ViewModel != null ? ViewModel.getContentError() : null;
				updateLiveDataRegistration(3, contentErrorData);
				contentErrorValue = contentErrorData != null ? contentErrorData.getValue() : null;
				contentError = ViewDataBinding.safeUnbox(contentErrorValue);
			}
			// Mask 0x6030 also fires on a content-empty change, because the count visibility below
			// depends on both values; 0x40000 or 0x20000 records which branch applies.
			long contentShowFlags = dirtyFlags & 0x6030L;
			if (contentShowFlags != 0L) {
				LiveData<Boolean> contentShowData = ViewModel != null ? ViewModel.getContentShow() : null;
				updateLiveDataRegistration(4, contentShowData);
				contentShow = ViewDataBinding.safeUnbox(contentShowData != null ? contentShowData.getValue() : null);
				if (contentShowFlags != 0L) {
					if (contentShow) {
						dirtyFlags |= 0x40000L;
					}
					else {
						dirtyFlags |= 0x20000L;
					}
				}
			}
			// Likewise 0x6028 includes the content-error bit, because the empty layout depends on
			// both content empty and content error; 0x10000 marks empty and 0x8000 not empty.
			long contentEmptyFlags = dirtyFlags & 0x6028L;
			if (contentEmptyFlags != 0L) {
				contentEmptyData = ViewModel != null ? ViewModel.getContentEmpty() : null;
				updateLiveDataRegistration(5, contentEmptyData);
				contentEmptyValue = contentEmptyData != null ? contentEmptyData.getValue() : null;
				contentEmpty = ViewDataBinding.safeUnbox(contentEmptyValue);
				if (contentEmptyFlags != 0L) {
					if (contentEmpty) {
						dirtyFlags |= 0x10000L;
					}
					else {
						dirtyFlags |= 0x8000L;
					}
				}
			}
			// The handler is kept in a field and pointed at the current view model; with no view
			// model the local stays null, and the refresh listener is cleared further down.
			if ((dirtyFlags & 0x6000L) != 0L && ViewModel != null) {
				refreshHandler = swipeRefreshHandler;
				if (refreshHandler == null) {
					refreshHandler = new SwipeRefreshHandler();
					swipeRefreshHandler = refreshHandler;
				}
				refreshHandler.value = ViewModel;
			}
		}
		// content is not shown, so the empty state decides the count visibility
		if ((dirtyFlags & 0x20000L) != 0L) {
			// Example: only the content-show bit 0x10 changes and the content is hidden; the block
			// above did not read content empty, since 0x10 & 0x6028 is 0, so it is read here.
			LiveData<Boolean> emptyData = ViewModel != null ? ViewModel.getContentEmpty() : contentEmptyData;
			updateLiveDataRegistration(5, emptyData);
			contentEmpty = ViewDataBinding.safeUnbox(emptyData != null ? emptyData.getValue() : contentEmptyValue);
			if ((dirtyFlags & 0x6028L) != 0L) {
				if (contentEmpty) {
					dirtyFlags |= 0x10000L;
				}
				else {
					dirtyFlags |= 0x8000L;
				}
			}
		}
		boolean contentShowChanged = (dirtyFlags & 0x6030L) != 0L;
		boolean countVisible = false;
		if (contentShowChanged) {
			// Example: hidden but empty content gives a visible count, shown content gives a
			// visible count either way, and hidden content that is not empty hides the count.
			countVisible = contentShow ? true : contentEmpty;
		}
		// content is not empty, so the error state decides the empty layout visibility
		if ((dirtyFlags & 0x8000L) != 0L) {
			if (ViewModel != null) {
				contentErrorData = ViewModel.getContentError();
			}
			updateLiveDataRegistration(3, contentErrorData);
			// When there is no view model, the value already read above, if any, is used instead.
			contentError = ViewDataBinding.safeUnbox(contentErrorData != null ? contentErrorData.getValue() : contentErrorValue);
		}
		boolean contentEmptyChanged = (dirtyFlags & 0x6028L) != 0L;
		boolean emptyLayoutVisible = false;
		if (contentEmptyChanged) {
			// The empty layout shows when either content empty or content error is true.
			emptyLayoutVisible = contentEmpty ? true : contentError;
		}
		if ((dirtyFlags & 0x4400L) != 0) {
			// setAlpha needs API 11, so older builds only get the enabled state.
			if (getBuildSdkInt() >= 11) {
				this.activityTitle.setAlpha(titleAlpha);
			}
			this.activityTitle.setEnabled(titleEnabled);
		}
		if ((dirtyFlags & 0x4200L) != 0) {
			this.activityTitle.setOnClickListener(OnCancelClick);
		}
		if ((dirtyFlags & 0x4000L) != 0) {
			this.activityTitle.setTextColor(titleColor);
			this.cancelButton.setOnClickListener(closeListener);
			this.cancelButton.setTextColor(cancelTextColor);
			// The background, tints, text colors, search hint and refresh colors are set only
			// here, and the close and retry adapters are attached here as well.
			this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
			BindingAdaptersKt.bindTintValue(this.mboundView10, tintColor);
			BindingAdaptersKt.bindText(this.mboundView11, this.mboundView11.getResources().getString(R.string.products_no_data_found));
			this.mboundView11.setTextColor(emptyTextColor);
			this.mboundView2.setTextColor(accentColor);
			this.retryButton.setOnClickListener(retryListener);
			this.retryButton.setTextColor(titleColor);
			BindingAdaptersKt.bindTintValue(this.searchBtn, accentColor);
			String searchQueryHint = this.searchView.getResources().getString(R.string.products_search_by_membership_name);
			this.searchView.setQueryHint(LocalizationManagerKt.unify(searchQueryHint));
			BindingAdaptersKt.setSearchViewFocusBorder(this.searchView, true, null);
			BindingAdaptersKt.bingSwipeRefreshSchemaColor(this.swipeRefresh, refreshColor);
			this.txtActivityCount.setTextColor(tintColor);
			if (getBuildSdkInt() >= 21) {
				// setIndeterminateTintList exists from API 21; below that level the spinner keeps
				// its default tint.
				this.loadingView.setIndeterminateTintList(ColorStateList.valueOf(titleColor));
			}
		}
		if ((dirtyFlags & 0x4800L) != 0) {
			this.listView.setParentView(Activity);
		}
		if ((dirtyFlags & 0x6004L) != 0) {
			// Applied after the fixed no-data text set in the theme block, using the error and the
			// resource chosen at the top of the pass.
			BindingAdaptersKt.errorText(this.mboundView11, error, errorTextRes);
		}
		if ((dirtyFlags & 0x4100L) != 0) {
			// The activity value picks one string and the membership value another; any other
			// value, including 0 from a null count, gives an empty string.
			this.mboundView2.setText(itemType == ProductItemType.ACTIVITY.getValue()
					? this.mboundView2.getContext().getString(R.string.product_select_activities)
					: itemType == ProductItemType.MEMBERSHIP.getValue()
					? this.mboundView2.getContext().getString(R.string.product_select_memberships) : "");
		}
		if (contentEmptyChanged) {
			BindingAdaptersKt.bindVisibility(this.emptyLayout, emptyLayoutVisible);
		}
		if ((dirtyFlags & 0x6001L) != 0) {
			BindingAdaptersKt.bindVisibility(this.loadingView, contentLoading);
		}
		if ((dirtyFlags & 0x6008L) != 0) {
			BindingAdaptersKt.bindVisibility(this.retryButton, contentError);
		}
		if ((dirtyFlags & 0x5000L) != 0) {
			this.searchBtn.setOnClickListener(OnSearchClick);
		}
		if ((dirtyFlags & 0x6010L) != 0L) {
			BindingAdaptersKt.bindVisibility(this.swipeRefresh, contentShow);
		}
		if ((dirtyFlags & 0x6000L) != 0) {
			// Null when there is no view model, which removes any earlier refresh listener.
			this.swipeRefresh.setOnRefreshListener(refreshHandler);
		}
		if ((dirtyFlags & 0x6002L) != 0) {
			this.swipeRefresh.setRefreshing(swipeLoading);
		}
		if ((dirtyFlags & 0x4040L) != 0L) {
			BindingAdaptersKt.bindText(this.txtActivityCount, countText);
		}
		if (contentShowChanged) {
			// Visibility is rebound only when content show or content empty may have changed.
			BindingAdaptersKt.bindVisibility(this.txtActivityCount, countVisible);
		}
	}

	// source 1 closes the activity, source 2 retries the request
	@Override
	public final void onPositionSelected(int sourceId) {
		// Fields are read once into locals; a null activity or view model makes the click do
		// nothing, and ids other than 1 and 2 are ignored.
		LoadMoreListVM viewModel = mViewModel;
		Activity activity = mActivity;

		switch(sourceId) {
			case 1: {
				if (activity != null) {
					activity.finish();
				}
				break;
			}
			case 2: {
				if (viewModel != null) {
					viewModel.initializeRequest();
				}
				break;
			}
		}
	}

	/**
	 * Attached as the refresh listener only in passes where the view model was non-null, after
	 * value had been set to it; onRefresh forwards to that view model's swipeRefresh.
	 */
	public static final class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
		public ProductSelectionViewModel value;

		@Override
		public final void onRefresh() {
			this.value.swipeRefresh();
		}
	}
}
