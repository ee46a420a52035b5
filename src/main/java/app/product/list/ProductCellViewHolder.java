/*
 * Keeps a product cell's data binding so ProductAdapter and ProductCheckClickListener can set
 * text, checked state and info rows directly.
 */
package app.product.list;

import app.product.binding.ProductListCellBinding;

public final class ProductCellViewHolder extends BaseProductViewHolder {
    public final ProductListCellBinding binding;

    public ProductCellViewHolder(ProductListCellBinding productListCellBinding) {
        super(productListCellBinding.getRoot());
        this.binding = productListCellBinding;
    }
}
