/*
 * Defines the data-binding contract for a product list screen. It holds final references to the
 * screen's views, which the constructor sets once from the inflated layout, and a public field for
 * each layout variable, each paired with an abstract setter. The views are the list and its
 * pull-to-refresh container, a search input, a filter bar, the header and count texts, an
 * empty-state text and a back icon. The variables carry click callbacks, state flags, the search
 * query, a list type and the owning activity. They are boxed types, so null is a legal value for
 * each.
 */
package app.product.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.lib.product.view.ActivityProductListActivity;

public abstract class ActivityProductListBinding extends ViewDataBinding {
  /**
   * Zero because the layout observes no observable fields; it matches the 0 passed to the super
   * constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public final TextView countText;

  public final RecyclerView productList;

  /**
   * Variable fields are public and not final, so assigning one directly stores the value without
   * going through its setter.
   */
  public View.OnClickListener onSearchClick;

  public final LinearLayout filterBar;

  public final EditText searchInput;

  public Boolean hasMore;

  public Boolean loading;

  public String query;

  public View.OnClickListener onBackClick;

  public Boolean refreshing;

  public final TextView subtitleText;

  public ActivityProductListActivity activity;

  public View.OnClickListener onFilterClick;

  public final TextView emptyText;

  public Boolean empty;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView dateText;

  public final TextView titleText;

  public final AppCompatImageView backIcon;

  public Integer listType;

  public Boolean showFilter;

  public ActivityProductListBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView productList, TextView titleText, TextView countText, TextView dateText,
      EditText searchInput, LinearLayout filterBar, TextView emptyText, AppCompatImageView backIcon,
      SwipeRefreshLayout refreshLayout, TextView subtitleText) {
    super((Object) _bindingComponent, _root, 0);
    this.productList = productList;
    this.titleText = titleText;
    this.countText = countText;
    this.dateText = dateText;
    this.searchInput = searchInput;
    this.filterBar = filterBar;
    this.emptyText = emptyText;
    this.backIcon = backIcon;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
  }

  public abstract void setOnSearchClick(View.OnClickListener onSearchClick);

  public abstract void setHasMore(Boolean hasMore);

  public abstract void setLoading(Boolean loading);

  public abstract void setQuery(String query);

  public abstract void setOnBackClick(View.OnClickListener onBackClick);

  public abstract void setRefreshing(Boolean refreshing);

  public abstract void setActivity(ActivityProductListActivity activity);

  public abstract void setOnFilterClick(View.OnClickListener onFilterClick);

  public abstract void setEmpty(Boolean empty);

  public abstract void setListType(Integer listType);

  public abstract void setShowFilter(Boolean showFilter);

}
