/*
 * Base binding for the create-chat layout. It holds nine view references passed in by a subclass
 * and five nullable bindable variables read through getters, while leaving the setters abstract.
 * The static inflate methods inflate chat_activity_create_chat and wrap the view in a
 * CreateChatBindingImpl2.
 */
package app.chat.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.pelvivio.lib.biz.chat.vm.CreateChatVM;
import com.google.android.material.card.MaterialCardView;

public abstract class ChatListBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LoadMoreRecyclerView loadMoreList;
    public final ContentLoadingProgressBar loadingBar;
    public final TextView emptyText;
    public final SearchView searchView;
    public final MaterialCardView cardView;
    public final RecyclerView memberList;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Backing fields for the variables; each getter simply returns its field, which stays null
     * until assigned.
     */
    public @Nullable Boolean mRefreshing;
    public @Nullable
    CreateChatVM mViewModel;
    public @Nullable LoadMoreRecyclerView.ILoadMoreParentView mLoadMoreParent;
    public @Nullable View.OnClickListener mSearchClickListener;
    public @Nullable View.OnClickListener mCancelClickListener;

    public ChatListBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleText, TextView subtitleText, LoadMoreRecyclerView loadMoreList, ContentLoadingProgressBar loadingBar, TextView emptyText, SearchView searchView, MaterialCardView cardView, RecyclerView memberList, SwipeRefreshLayout refreshLayout) {
        // Passes 9 to ViewDataBinding as the local field count, the number of observable slots the
        // base class reserves.
        super((Object) bindingComponent, root, 9);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadMoreList = loadMoreList;
        this.loadingBar = loadingBar;
        this.emptyText = emptyText;
        this.searchView = searchView;
        this.cardView = cardView;
        this.memberList = memberList;
        this.refreshLayout = refreshLayout;
    }

    public @Nullable Boolean getRefreshing() { return mRefreshing; }

    public @Nullable CreateChatVM getViewModel() { return mViewModel; }

    public @Nullable LoadMoreRecyclerView.ILoadMoreParentView getLoadMoreParent() { return mLoadMoreParent; }

    public @Nullable View.OnClickListener getSearchClickListener() { return mSearchClickListener; }

    public @Nullable View.OnClickListener getCancelClickListener() { return mCancelClickListener; }

    public abstract void setSearchClickListener(@Nullable View.OnClickListener listener);

    public abstract void setCancelClickListener(@Nullable View.OnClickListener listener);

    public abstract void setRefreshing(@Nullable Boolean refreshing);

    public abstract void setLoadMoreParent(@Nullable LoadMoreRecyclerView.ILoadMoreParentView loadMoreParent);

    public abstract void setViewModel(@Nullable CreateChatVM viewModel);

    /** Inflates chat_activity_create_chat (into the parent when attach is true) and binds it. */
    public static ChatListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // Inflates with attachToRoot false and adds the view by hand afterwards, so attach true
        // with a null parent just returns an unattached binding.
        android.view.View view = inflater.inflate(com.pelvivio.lib.biz.chat.R.layout.chat_activity_create_chat, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        // No DataBindingComponent is supplied to the new binding.
        return new CreateChatBindingImpl2(null, view);
    }

    /** Inflates chat_activity_create_chat without a parent and binds it. */
    public static ChatListBaseBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the layout root's layout params are not resolved against any parent.
        return inflate(inflater, null, false);
    }
}
