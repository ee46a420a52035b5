/*
 * Holds the data binding of one selectable product row, which ProductListAdapter and
 * ProductItemCheckListener read to set product and checked state.
 */
package app.product.list;

import app.product.binding.ProductItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductItemViewHolder extends RecyclerView.ViewHolder {
    public final ProductItemBinding binding;

    public ProductItemViewHolder(ProductItemBinding productItemBinding) {
        super(productItemBinding.getRoot());
        this.binding = productItemBinding;
    }
}
