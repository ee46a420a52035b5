/*
 * Forwards a click on a product row to ProductCheckedHandler, passing the product captured at bind
 * time.
 */
package app.product.list;

import app.product.binding.ProductItemBinding;

import android.view.View;

import com.pelvivio.lib.product.repo.domain.Product;

public final class ProductItemCheckListener implements View.OnClickListener {
    public final ProductCheckedHandler onCheckChanged;
    public final Product product;
    public final ProductItemViewHolder holder;

    public ProductItemCheckListener(ProductCheckedHandler onCheckChanged, Product product2, ProductItemViewHolder productItemViewHolder) {
        this.onCheckChanged = onCheckChanged;
        this.product = product2;
        this.holder = productItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ProductItemViewHolder productItemViewHolder = this.holder;
        ProductItemBinding productItemBinding = productItemViewHolder.binding;
        // The binding is read from the holder when the click happens and passed along so the
        // handler can flip its checked state.
        this.onCheckChanged.invoke(this.product, productItemBinding);
    }
}
