/*
 * Declares the views and view model shared by the product list bindings: recycler, empty
 * container, progress bar, error text and swipe-refresh layout. A concrete subclass must implement
 * setViewModel, and inflate builds a binding from the list layout.
 */
package app.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewmodel.ProductListPartViewModel;

public abstract class ProductListBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final RecyclerView recyclerView;
    public final LinearLayout emptyContainer;
    public final ContentLoadingProgressBar progressBar;
    public final TextView errorText;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public ProductListPartViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public ProductListBinding(DataBindingComponent dataBindingComponent, View root,
            RecyclerView recyclerView,
            LinearLayout emptyContainer,
            ContentLoadingProgressBar progressBar,
            TextView errorText,
            SwipeRefreshLayout swipeRefreshLayout) {
        // The 6 tells ViewDataBinding how many observer slots to reserve, and subclasses register
        // their LiveData in slots 0 to 5.
        super((Object) dataBindingComponent, root, 6);
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * DataBindingUtil inflates the list layout and returns the binding for it, adding the views to
     * root only when attachToRoot is true.
     */
    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.pelvivio.lib.product.core.R.layout.product_fragment_group_season_list, root, attachToRoot);
    }

    public abstract void setViewModel(ProductListPartViewModel viewModel);
}
