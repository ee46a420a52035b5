/*
 * Binds an account view model and a click listener onto a badge list screen that includes three
 * other layouts, each with its own binding. Setters and LiveData callbacks set bits in
 * mDirtyFlags. executeBindings reads the view model's list visibility and refreshing state,
 * applies theme styling on full refresh, and wires a reusable refresh listener that posts a
 * swipe-loading state. Invalidation, pending checks, the lifecycle owner and each bind pass are
 * all forwarded to the three included bindings, so they update together with this one.
 */
package app.binding.account;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.my.account.R;
import com.pelvivio.link.my.account.view.AccountViewModel;

import app.ui.viewext.ViewExtKt;
import app.ui.binding.ButtonStateBinding;
import app.ui.binding.ValueTextBinding;
import theme.ThemeHolder;
import theme.ColorTheme;
import state.LoadState;

public final class MyAccountBadgeListBindingImpl extends MyAccountBadgeListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. The three includes inside slot 3's container fill slots 6, 7 and 8
        // from the listed layouts, and the toolbar id maps to slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3
            , new String[] {"myaccount_layout_badge_list_loading", "common_layout_error_view", "common_layout_empty_view"}
            , new int[] {6, 7, 8}
            , new int[] {R.layout.myaccount_layout_badge_list_loading, com.pelvivio.link.common.feature.R.layout.common_layout_error_view, com.pelvivio.link.common.feature.R.layout.common_layout_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 9);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final TextView mboundView2;
    public final ButtonStateBinding mboundView7;
    public final ValueTextBinding mboundView8;
    // listeners
    public BindingViewModelRefreshListener mViewModelOnRefreshAndroidXSwiperefreshlayoutSwipeRefreshLayoutOnRefreshListener;
    /**
     * Bits: 0x1 list-visible LiveData, 0x2 refreshing LiveData, 0x4 loading layout binding, 0x8
     * click listener, 0x10 view model, 0x20 full refresh set by invalidateAll. The all-ones start
     * value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public MyAccountBadgeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyAccountBadgeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[1]
            , (TabBinding) bindings[6]
            , (SwipeRefreshLayout) bindings[4]
            );
        // the toolbar layout is mapped but not bound
        ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[9];
        this.badgeList.setTag(null);
        this.imageView.setTag(null);
        // Registers the included binding as contained by this one, so its rebinding is driven from
        // this binding's pass.
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        this.mboundView7 = (ButtonStateBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (ValueTextBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Included bindings are invalidated too, so a full refresh reaches every part of the
        // screen.
        loadingLayout.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, since those bindings run only inside this
        // binding's pass.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (121 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (266 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bindings observe their own LiveData too.
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the view model LiveData registered in executeBindings, and slot 2 is
        // the loading layout binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLoadingLayout((TabBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelListVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(TabBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        AccountViewModel viewModel = mViewModel;
        long clickListenerDirtyFlags = 0x28L & dirtyFlags;
        long themeDirtyFlags = 0x20L & dirtyFlags;
        // Each default is applied only under the same bits that compute the real value. The
        // exception is refreshListener, which stays null under 0x30 when the view model is null
        // and so clears the view's listener.
        boolean viewModelIsRefreshingGetValue = false;
        BindingViewModelRefreshListener refreshListener = null;
        int textWhite;
        ColorDrawable backgroundDrawable;
        int accentColor;
        if (themeDirtyFlags != 0L) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            // textWhite is the color resource id, not a resolved color, and it is what the
            // included bindings receive.
            textWhite = com.pelvivio.link.common.feature.R.color.text_white;
            backgroundDrawable = colorTheme.backgroundDrawable();
            accentColor = colorTheme.accentColor;
        } else {
            accentColor = 0;
            textWhite = 0;
            backgroundDrawable = null;
        }
        boolean viewModelListVisibleGetValue;
        // 0x33 is full refresh, view model or either LiveData. List visibility and refreshing are
        // then read separately, so a change in one LiveData does not re-read the other.
        if ((0x33L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<Boolean> viewModelListVisible;
                if (viewModel != null) {
                    viewModelListVisible = viewModel.listVisible;
                } else {
                    viewModelListVisible = null;
                }
                // Re-registering slot 0 makes the observer follow the current view model's
                // LiveData. safeUnbox turns a null LiveData or null value into false, which hides
                // the list.
                updateLiveDataRegistration(0, viewModelListVisible);
                viewModelListVisibleGetValue = ViewDataBinding.safeUnbox(viewModelListVisible != null ? (Boolean) viewModelListVisible.getValue() : null);
            } else {
                viewModelListVisibleGetValue = false;
            }
            // Example: setViewModel(vm) sets 0x10, so the cached listener is created once and
            // pointed at vm. A later swipe calls onRefresh, which posts SWIPE_LOADING to
            // vm.loadState.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                refreshListener = mViewModelOnRefreshAndroidXSwiperefreshlayoutSwipeRefreshLayoutOnRefreshListener;
                if (refreshListener == null) {
                    refreshListener = new BindingViewModelRefreshListener();
                    mViewModelOnRefreshAndroidXSwiperefreshlayoutSwipeRefreshLayoutOnRefreshListener = refreshListener;
                }
                refreshListener.value = viewModel;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<Boolean> viewModelIsRefreshing;
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.isRefreshing;
                } else {
                    viewModelIsRefreshing = null;
                }
                updateLiveDataRegistration(1, viewModelIsRefreshing);
                viewModelIsRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelIsRefreshing != null ? (Boolean) viewModelIsRefreshing.getValue() : null);
            }
        } else {
            viewModelListVisibleGetValue = false;
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewExtKt.setVisible(badgeList, viewModelListVisibleGetValue);
        }
        // Theme work runs only on full refresh: background, focus border, the fixed badges title,
        // the included bindings' values and the refresh spinner color.
        if (themeDirtyFlags != 0L) {
            BindingAdaptersKt.setFocusBorder(this.imageView, true);
            this.mboundView0.setBackground(backgroundDrawable);
            TextView titleView = this.mboundView2;
            ViewExtKt.setUnifiedText(titleView, titleView.getResources().getString(R.string.myaccount_badges));
            this.mboundView7.setBoolValue(Boolean.TRUE);
            this.mboundView7.setIntValue(textWhite);
            this.mboundView8.setValue(textWhite);
            ViewExtKt.setRefreshColors(this.refreshLayout, accentColor);
        }
        if (clickListenerDirtyFlags != 0L) {
            this.imageView.setOnClickListener(clickListener);
        }
        // The view model is handed to each included binding and the refresh listener is set in the
        // same step, so all of them follow the same view model.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.loadingLayout.setViewModel(viewModel);
            this.mboundView7.setViewModel(viewModel);
            this.mboundView8.setViewModel(viewModel);
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        // A null refreshing LiveData or value stops the spinner.
        if ((dirtyFlags & 0x32L) != 0L) {
            this.refreshLayout.setRefreshing(viewModelIsRefreshingGetValue);
        }
        // Included bindings run last, so they see the values set on them earlier in this same
        // pass.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }

    /**
     * Bridges the swipe gesture to the view model; value must be set before a refresh fires.
     */
    public static final class BindingViewModelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public AccountViewModel value;

        @Override
        public final void onRefresh() {
            // postValue lets this run from any thread, and the state is delivered on the main
            // thread.
            this.value.loadState.postValue(LoadState.SWIPE_LOADING);
        }
    }
}
