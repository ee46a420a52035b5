/*
 * Declares the data-binding contract for a product list activity screen. The constructor stores
 * the ten views it receives in final fields, some under different names, and reserves six
 * observable field slots. The m-prefixed public fields hold bound variables, and the abstract
 * setters for them are left to an implementing class.
 */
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
import app.product.viewmodel.ProductSelectionViewModel;

public abstract class ProductListActivityBinding extends ViewDataBinding {
  public static final int EMPTY_FLAG = 0;
  public ProductListActivity mActivity;
  public View.OnClickListener mOnCancelClick;

  public final TextView cancelButton;
  public final LinearLayout emptyLayout;
  public final TextView txtActivityCount;
  public final ContentLoadingProgressBar loadingView;
  public final LoadMoreRecyclerView listView;
  public final TextView retryButton;
  public final AppCompatImageView searchBtn;
  public View.OnClickListener mOnSearchClick;
  public final SearchView searchView;
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * The counts are boxed, so each stays null until a setter supplies a value.
   */
  public Integer mSelectedCount;
  public Integer mTotalCount;
  public Integer mMaxCount;
  public final TextView activityTitle;
  public ProductSelectionViewModel mViewModel;

  public ProductListActivityBinding(DataBindingComponent bindingComponent, View view, TextView titleView,
                                    TextView cancelView, LoadMoreRecyclerView recyclerView,
                                    LinearLayout container, ContentLoadingProgressBar progressBar,
                                    TextView selectText, AppCompatImageView searchIcon,
                                    SearchView searchView, SwipeRefreshLayout refreshLayout,
                                    TextView countText) {
    // Six is the number of observable field slots an implementing class can register.
    super(((Object) bindingComponent), view, 6);
    this.activityTitle = titleView;
    this.cancelButton = cancelView;
    this.listView = recyclerView;
    this.emptyLayout = container;
    this.loadingView = progressBar;
    // The selectText parameter is stored as retryButton; in the same way container becomes
    // emptyLayout and countText becomes txtActivityCount.
    this.retryButton = selectText;
    this.searchBtn = searchIcon;
    this.searchView = searchView;
    this.swipeRefresh = refreshLayout;
    this.txtActivityCount = countText;
  }

  public abstract void setActivity(ProductListActivity activity);

  public abstract void setOnCancelClick(View.OnClickListener cancelListener);

  public abstract void setOnSearchClick(View.OnClickListener searchListener);

  public abstract void setSelectedCount(Integer selectedCount);

  public abstract void setTotalCount(Integer totalCount);

  public abstract void setMaxCount(Integer maxCount);

  public abstract void setViewModel(ProductSelectionViewModel viewModel);
}
