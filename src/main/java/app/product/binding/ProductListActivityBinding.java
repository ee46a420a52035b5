package app.product.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.pelvivio.lib.product.view.ProductListActivity;
import viewmodel.ProductSelectionViewModel;

/**
 * Holds the views and variables of the product selection layout. The subclass implements the
 * setters and decides which views each one updates.
 */
public abstract class ProductListActivityBinding extends ViewDataBinding {
  public static final int EMPTY_FLAG = 0;
  public ProductListActivity activity;
  public View.OnClickListener cancelListener;

  public final TextView cancelView;
  public final LinearLayout container;
  public final TextView countText;
  public final ContentLoadingProgressBar progressBar;
  public final LoadMoreRecyclerView recyclerView;
  public final TextView selectText;
  public final AppCompatImageView searchIcon;
  public View.OnClickListener searchListener;
  public final SearchView searchView;
  public final SwipeRefreshLayout refreshLayout;
  /**
   * The counts are boxed and stay null until set.
   */
  public Integer selectedCount;
  public Integer totalCount;
  public Integer maxCount;
  public final TextView titleView;
  public ProductSelectionViewModel viewModel;

  public ProductListActivityBinding(DataBindingComponent bindingComponent, View view, TextView titleView,
                                    TextView cancelView, LoadMoreRecyclerView recyclerView,
                                    LinearLayout container, ContentLoadingProgressBar progressBar,
                                    TextView selectText, AppCompatImageView searchIcon,
                                    SearchView searchView, SwipeRefreshLayout refreshLayout,
                                    TextView countText) {
    // Reserves six observable slots for the subclass to register view model fields.
    super(((Object) bindingComponent), view, 6);
    this.titleView = titleView;
    this.cancelView = cancelView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.progressBar = progressBar;
    this.selectText = selectText;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
    this.countText = countText;
  }

  public abstract void setActivity(ProductListActivity activity);

  public abstract void setOnCancelClick(View.OnClickListener cancelListener);

  public abstract void setOnSearchClick(View.OnClickListener searchListener);

  public abstract void setSelectedCount(Integer selectedCount);

  public abstract void setTotalCount(Integer totalCount);

  public abstract void setMaxCount(Integer maxCount);

  public abstract void setViewModel(ProductSelectionViewModel viewModel);
}
