/*
 * Abstract base for the photo list screen binding. It exposes the toolbar, list, refresh layout,
 * root layout and the included loading and error bindings as final fields. Setting the load-more
 * listener and the view model is left to a subclass, which fills mLoadMoreListener and mViewModel
 * and schedules a rebind.
 */
package app.photo.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.factory.DetailViewModel;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;

public abstract class PhotoListBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  public LoadMoreRecyclerView.ILoadMoreParentView mLoadMoreListener;

  public DetailViewModel mViewModel;

  public final LoadingBinding loadingView;

  public final LoadMoreRecyclerView recyclerView;

  public final RetryStateBinding errorView;

  public final ConstraintLayout rootLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final UserAvatarBinding tabToolbar;

  public PhotoListBaseBinding(DataBindingComponent bindingComponent, View root, LoadingBinding loadingView,
      LoadMoreRecyclerView recyclerView, RetryStateBinding errorView, ConstraintLayout rootLayout,
      SwipeRefreshLayout refreshLayout, UserAvatarBinding tabToolbar) {
    // Six observable slots are reserved here, and a subclass maps each slot index to a LiveData or
    // an included binding in its onFieldChange.
    super((Object) bindingComponent, root, 6);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.errorView = errorView;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.tabToolbar = tabToolbar;
  }

  public abstract void setLoadMoreListener(LoadMoreRecyclerView.ILoadMoreParentView loadMoreListener);

  public abstract void setViewModel(DetailViewModel viewModel);

}
