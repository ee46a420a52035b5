/*
 * Binds the photo list screen: it maps the inflated views and four included layouts into fields
 * and watches three Boolean LiveData from the DetailViewModel. Those values drive list visibility,
 * swipe-to-refresh enablement and the refreshing spinner. Setters and change callbacks OR a bit
 * into dirtyFlags and request a rebind; executeBindings takes and clears the flags, updates only
 * the views whose mask matches, then runs the included bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach the included bindings.
 */
package app.photo.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.factory.DetailViewModel;
import app.ui.viewext.ViewExtKt;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.pelvivio.link.photo.ResourceIds;

public final class PhotoListBinding2 extends PhotoListBaseBinding {

  /**
   * Root slot 0 includes the toolbar at slot 4, and the view at slot 2 includes the empty, loading
   * and error layouts at slots 5, 6 and 7.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public final EmptyStateBaseBinding emptyViewBinding;

  /**
   * Bits are 1 refreshing, 2 toolbar, 4 loading, 8 list visible, 16 error, 32 refresh disabled,
   * 128 load-more listener, 256 view model and 512 full rebind. The value stays -1 until
   * invalidateAll runs.
   */
  public long dirtyFlags = -1;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    includedLayouts.setIncludes(0, new String[] {"photo_layout_tab_toolbar"}, new int[] {4}, new int[] {ResourceIds.layout.photo_layout_tab_toolbar});
    includedLayouts.setIncludes(2, new String[] {"photo_layout_empty_view", "photo_layout_loading_view", "photo_layout_error_view"}, new int[] {5, 6, 7}, new int[] {ResourceIds.layout.photo_layout_empty_view, ResourceIds.layout.photo_layout_loading_view, ResourceIds.layout.photo_layout_error_view});
  }

  public PhotoListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, null));
  }

  private PhotoListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LoadingBinding) bindings[6], (LoadMoreRecyclerView) bindings[3],
        (RetryStateBinding) bindings[7], (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[1],
        (UserAvatarBinding) bindings[4]);
    // Contained bindings send their rebind requests through this binding. Clearing the tags
    // removes the markers that mapBindings used to find the views.
    setContainedBinding(this.loadingView);
    ((ConstraintLayout) bindings[2]).setTag(null);
    this.emptyViewBinding = (EmptyStateBaseBinding) bindings[5];
    setContainedBinding(this.emptyViewBinding);
    this.recyclerView.setTag(null);
    setContainedBinding(this.errorView);
    this.rootLayout.setTag(null);
    this.refreshLayout.setTag(null);
    setContainedBinding(this.tabToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags under the lock lets a change that arrives during this pass
    // mark bits for the next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LoadMoreRecyclerView.ILoadMoreParentView loadMoreListener = mLoadMoreListener;
    DetailViewModel viewModel = mViewModel;
    boolean isRefreshingValue = false;
    boolean showListView = false;
    boolean refreshEnabled = false;
    // 809 joins the three LiveData bits with 256 and 512. Each inner mask pairs one LiveData bit
    // with those two, so a new view model or a full rebind re-reads all three, while a single
    // LiveData change re-reads only its own.
    if ((dirtyFlags & 809) != 0) {
      if ((dirtyFlags & 769) != 0) {
        LiveData<Boolean> isRefreshingLiveData = viewModel != null ? viewModel.getRefreshing() : null;
        // Slot 0 observes this LiveData, and its changes come back as onFieldChange(0, ...), which
        // sets bit 1.
        updateLiveDataRegistration(0, isRefreshingLiveData);

        isRefreshingValue = safeUnbox(isRefreshingLiveData != null ? isRefreshingLiveData.getValue() : null);
      }
      if ((dirtyFlags & 776) != 0) {
        LiveData<Boolean> listVisibleLiveData = viewModel != null ? viewModel.listVisible : null;
        updateLiveDataRegistration(3, listVisibleLiveData);

        showListView = safeUnbox(listVisibleLiveData != null ? listVisibleLiveData.getValue() : null);
      }
      if ((dirtyFlags & 800) != 0) {
        LiveData<Boolean> refreshDisabledLiveData = viewModel != null ? viewModel.refreshDisabled : null;
        // With no view model this LiveData is null, safeUnbox gives false, and refreshEnabled
        // comes out true.
        updateLiveDataRegistration(5, refreshDisabledLiveData);

        // swipe-to-refresh is enabled only while the flag is false
        refreshEnabled = safeUnbox(Boolean.valueOf(!safeUnbox(refreshDisabledLiveData != null ? refreshDisabledLiveData.getValue() : null)));
      }
    }

    // Mask 768 leaves out the LiveData bits, so the included layouts get the view model only on a
    // new view model or a full rebind.
    if ((dirtyFlags & 768) != 0L) {
      this.loadingView.setViewModel(viewModel);
      this.emptyViewBinding.setItem(viewModel);
      this.errorView.setViewModel(viewModel);
    }

    if ((dirtyFlags & 776) != 0L) {
      ViewExtKt.setVisible(this.recyclerView, showListView);
    }

    // Only a new listener (bit 128) or a full rebind reattaches it.
    if ((dirtyFlags & 640) != 0L) {
      this.recyclerView.setParentView(loadMoreListener);
    }

    if ((dirtyFlags & 800) != 0L) {
      this.refreshLayout.setEnabled(refreshEnabled);
    }

    if ((dirtyFlags & 769) != 0) {
      this.refreshLayout.setRefreshing(isRefreshingValue);
    }

    // Included bindings run on every pass, even when none of this binding's own bits was set.
    executeBindingsOn(this.tabToolbar);
    executeBindingsOn(this.emptyViewBinding);
    executeBindingsOn(this.loadingView);
    executeBindingsOn(this.errorView);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (tabToolbar.hasPendingBindings()) {
      return true;
    }
    if (emptyViewBinding.hasPendingBindings()) {
      return true;
    }
    if (loadingView.hasPendingBindings()) {
      return true;
    }
    if (errorView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int mRelativeIdx, Object object, int fieldId) {
    // Slots 0, 3 and 5 are the LiveData registered in executeBindings, and slots 1, 2 and 4 are
    // typed as the toolbar, loading and error bindings. Any other slot returns false.
    switch (mRelativeIdx) {
      case 0:
        return onChangeViewModelRefreshing((LiveData<Boolean>) object, fieldId);
      case 1:
        return onChangeTabToolbar((UserAvatarBinding) object, fieldId);
      case 2:
        return onChangeLoadingView((LoadingBinding) object, fieldId);
      case 3:
        return onChangeViewModelListVisible((LiveData<Boolean>) object, fieldId);
      case 4:
        return onChangeErrorView((RetryStateBinding) object, fieldId);
      case 5:
        return onChangeViewModelRefreshDisabled((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelRefreshing(LiveData<Boolean> viewModelRefreshing, int fieldId) {
    // Only a whole-object change (field id 0) marks the bit; other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1;
      }
      return true;
    }
    return false;

  }
  private boolean onChangeTabToolbar(UserAvatarBinding tabToolbar, int fieldId) {
    // Bits 2, 4 and 16 are in no mask of executeBindings. They keep hasPendingBindings true until
    // the next pass clears them.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2;
      }
      return true;
    }
    return false;

  }
  private boolean onChangeErrorView(RetryStateBinding errorView, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 16;
      }
      return true;
    }
    return false;

  }
  private boolean onChangeViewModelRefreshDisabled(LiveData<Boolean> viewModelRefreshDisabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 32;
      }
      return true;
    }
    return false;

  }
  private boolean onChangeViewModelListVisible(LiveData<Boolean> viewModelListVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 8;
      }
      return true;
    }
    return false;

  }
  private boolean onChangeLoadingView(LoadingBinding loadingView, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4;
      }
      return true;
    }
    return false;

  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs. 512 is in every mask, so the next pass rebinds every view.
      this.dirtyFlags = 512L;
    }
    this.tabToolbar.invalidateAll();
    this.emptyViewBinding.invalidateAll();
    this.loadingView.invalidateAll();
    this.errorView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    if (180 == variableId) {
      // accepted for this layout but not bound to any view
      View.OnClickListener autoScrollOnFocus = (View.OnClickListener) value;
    } else if (98 == variableId) {
      setLoadMoreListener((LoadMoreRecyclerView.ILoadMoreParentView) value);
    } else if (266 == variableId) {
      setViewModel((DetailViewModel) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Included bindings get the same owner so that their LiveData observation follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.tabToolbar.setLifecycleOwner(lifecycleOwner);
    this.emptyViewBinding.setLifecycleOwner(lifecycleOwner);
    this.loadingView.setLifecycleOwner(lifecycleOwner);
    this.errorView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setLoadMoreListener(LoadMoreRecyclerView.ILoadMoreParentView loadMoreListener) {
    this.mLoadMoreListener = loadMoreListener;
    synchronized (this) {
      this.dirtyFlags |= 128;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(DetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 256 makes the next pass re-register all three LiveData on the new view model and hand
      // that view model to the included layouts.
      this.dirtyFlags |= 256;
    }
    notifyPropertyChanged(266);
    super.requestRebind();
  }
}
