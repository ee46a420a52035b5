/*
 * Abstract binding for the create-chat screen that holds references to its header texts, search
 * field, two lists, progress bar, empty-state text and swipe-refresh container. It also carries
 * the layout variables: two click listeners, a load-more parent view, a CreateChatVM and a
 * nullable loading flag. Only the views are set through the constructor, so the variables start as
 * null.
 */
package app.chat.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.pelvivio.lib.biz.chat.vm.CreateChatVM;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CreateChatBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreRecyclerView chatList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Written directly as a public field, so assigning it alone does not request a rebind.
   */
  public View.OnClickListener clickListener;

  public View.OnClickListener secondaryClickListener;

  public LoadMoreRecyclerView.ILoadMoreParentView loadMoreView;

  public CreateChatVM viewModel;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false.
   */
  public Boolean loadingFlag;

  /**
   * The parameter order differs from the field declaration order, so callers must pass the views
   * in this constructor's order.
   */
  public CreateChatBinding(DataBindingComponent bindingComponent, View root,
      TextView titleText, TextView subtitleText, LoadMoreRecyclerView chatList,
      ContentLoadingProgressBar loadingBar, TextView emptyText, SearchView searchView,
      MaterialCardView searchCard, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // Reserves eight local field ids for observable fields that a concrete binding may register
    // and track through onFieldChange.
    super((Object) bindingComponent, root, 8);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.chatList = chatList;
    this.loadingBar = loadingBar;
    this.emptyText = emptyText;
    this.searchView = searchView;
    this.searchCard = searchCard;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
