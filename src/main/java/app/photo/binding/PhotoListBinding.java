/*
 * Declares the views and variables for a refreshable photo list: a load-more RecyclerView inside a
 * SwipeRefreshLayout, with an included toolbar binding and an included error-view binding. The
 * views are final and set once in the constructor, and the abstract setters leave storing the
 * variables and rebinding to the implementation.
 */
package app.photo.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.factory.ViewerViewModel;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;

public abstract class PhotoListBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

  public View.OnClickListener clickListener;

  public LoadMoreRecyclerView.ILoadMoreParentView parentView;

  public ViewerViewModel viewModel;

  public final LoadMoreRecyclerView recyclerView;

  public final RetryStateBinding errorViewBinding;

  public final SwipeRefreshLayout swipeRefresh;

  public final IconItemBinding toolbarBinding;

  static {
    NO_FLAGS = 0;
  }

  public PhotoListBinding(DataBindingComponent bindingComponent, View root,
      LoadMoreRecyclerView recyclerView, RetryStateBinding errorViewBinding,
      SwipeRefreshLayout swipeRefresh, IconItemBinding toolbarBinding) {
    // Reserves four observable slots: the view model's isLoading and isRefreshing LiveData, and
    // the two included bindings.
    super((Object) bindingComponent, root, 4);
    this.recyclerView = recyclerView;
    this.errorViewBinding = errorViewBinding;
    this.swipeRefresh = swipeRefresh;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setParentView(@Nullable LoadMoreRecyclerView.ILoadMoreParentView parentView);

  public abstract void setViewModel(@Nullable ViewerViewModel viewModel);
}
