/*
 * Lists products for multi-selection on top of LoadMoreAdapter, which supplies getDataList and
 * calls the cell create and bind hooks here. The selected list starts from the products passed in
 * and is shared with every ProductCheckedHandler this adapter creates. Each bind sets the row's
 * product and checked state, then attaches a fresh click listener that toggles the product through
 * ProductCheckedHandler and reports the new count to onSelectionChanged.
 */
package app.product.list;

import app.callbacks.ProductSelectionChangeHandler;
import app.product.binding.ProductItemBinding;
import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter;
import com.pelvivio.lib.product.core.R;
import com.pelvivio.lib.product.repo.domain.Product;

import java.util.ArrayList;
import java.util.List;

public final class ProductListAdapter extends LoadMoreAdapter<Product> {
    public final ArrayList selected;

    public final ProductSelectionChangeHandler onSelectionChanged;

    public ProductListAdapter(List<Product> list, ProductSelectionChangeHandler intHandler) {
        this.onSelectionChanged = intHandler;
        // An empty input gets a new list; otherwise toMutableList builds a new mutable list, so
        // later toggles do not touch the caller's list.
        this.selected = list.isEmpty() ? new ArrayList() : (ArrayList) CollectionsKt.toMutableList(list);
    }

    @Override
    public final void onBindCellViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders of any other type are left untouched here.
        if (holder instanceof ProductItemViewHolder) {
            Product product = (Product) getDataList().get(i);
            ProductItemViewHolder productItemViewHolder = (ProductItemViewHolder) holder;
            boolean contains = this.selected.contains(product);
            ProductCheckedHandler productCheckedHandler = new ProductCheckedHandler(this);
            ProductItemBinding productItemBinding = productItemViewHolder.binding;
            productItemBinding.setProduct(product);
            productItemBinding.setChecked(contains);
            productItemBinding.setClickListener(new ProductItemCheckListener(productCheckedHandler, product, productItemViewHolder));
            // Applies the binding now so a recycled row does not briefly show the previous
            // product.
            productItemBinding.executePendingBindings();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateCellViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        // The view type is ignored; every cell inflates the same product row layout.
        ProductItemBinding productItemBinding = (ProductItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.product_list_cell_product, viewGroup, false);
        return new ProductItemViewHolder(productItemBinding);
    }
}
