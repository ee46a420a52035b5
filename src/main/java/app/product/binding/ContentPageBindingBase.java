/*
 * Declares the abstract data-binding holder for a product list page, bound to a
 * ProductListViewModel. The page holds a list inside a swipe-refresh layout, an empty container, a
 * loading bar, an error line and a message line. The views arrive through the constructor and stay
 * fixed. ContentPageBindingImpl implements the three abstract setters, which update the nullable
 * fields.
 */
package app.product.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewmodel.ProductListViewModel;

public abstract class ContentPageBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Nullable
    public ProductListViewModel viewModel;

    @Nullable
    public String message;

    @Nullable
    public View.OnClickListener clickListener;

    public ContentPageBindingBase(
            View root, LinearLayout emptyContainer, TextView errorView, TextView messageView, ContentLoadingProgressBar loadingBar,
            androidx.databinding.DataBindingComponent component, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // Six observed-field slots are reserved, matching the six LiveData registrations (slots 0
        // to 5) that ContentPageBindingImpl makes.
        super((Object) component, root, 6);
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
        this.loadingBar = loadingBar;
        this.errorView = errorView;
        this.messageView = messageView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable ProductListViewModel viewModel);

    public abstract void setMessage(@Nullable String message);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
