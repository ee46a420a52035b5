/*
 * Abstract binding for a searchable load-more list screen: a subclass passes in the recycler and
 * search views, and its setters fill the listener, click handler and view model fields before
 * requesting a rebind that reads them.
 */
package app.center.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;

import app.sitesearch.SiteSearchViewModel;

public abstract class LoadMoreSearchBinding extends ViewDataBinding {

  public static final int bindingIndex = 0;
  
  public final LoadMoreRecyclerView recyclerView;
  
  public final SearchView searchView;

  /** The list's loading indicator (UiResultLambda's last kind shows and hides it); set by the subclass. */
  public View loadingContainer;
  
  public LoadMoreRecyclerView.ILoadMoreParentView loadMoreListener;
  
  public View.OnClickListener clickListener;
  
  public SiteSearchViewModel viewModel;

  public LoadMoreSearchBinding(DataBindingComponent bindingComponent, View root,
      LoadMoreRecyclerView recyclerView, SearchView searchView) {
    // Three observed fields are reserved, matching the live-data slots 0 to 2 that
    // SearchLoadingBinding registers in executeBindings.
    super((Object)bindingComponent, root, 3);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  /**
   * Implementations store the value in the matching field, set its dirty bit, notify the variable
   * id and request a rebind.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
  public abstract void setLoadMoreListener(LoadMoreRecyclerView.ILoadMoreParentView loadMoreListener);
  public abstract void setViewModel(SiteSearchViewModel viewModel);
}
