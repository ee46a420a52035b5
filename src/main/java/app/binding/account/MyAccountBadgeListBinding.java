/*
 * Declares the views and variables of a badge list screen: a list, a clickable image, an included
 * loading layout and a pull-to-refresh container. The constructor stores the views and reserves
 * three observer slots; the abstract setters fill mClickListener and mViewModel.
 */
package app.binding.account;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.link.my.account.view.AccountViewModel;

public abstract class MyAccountBadgeListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final RecyclerView badgeList;

  public final ImageView imageView;

  /**
   * Holds an included layout's own binding, so that layout has its own variables and its own bind
   * pass, which the subclass drives.
   */
  public final TabBinding loadingLayout;

  public final SwipeRefreshLayout refreshLayout;

  public View.OnClickListener mClickListener;

  public AccountViewModel mViewModel;

  public MyAccountBadgeListBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView badgeList, ImageView imageView, TabBinding loadingLayout,
      SwipeRefreshLayout refreshLayout) {
    super((Object) _bindingComponent, _root, 3);
    this.badgeList = badgeList;
    this.imageView = imageView;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setClickListener(android.view.View.OnClickListener clickListener);

  public abstract void setViewModel(AccountViewModel viewModel);
}
