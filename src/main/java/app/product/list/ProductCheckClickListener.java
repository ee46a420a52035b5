/*
 * Toggles one product in ProductAdapter.checkedProducts when its cell is clicked, updates the
 * cell's checked binding, then calls onItemClick with that product. The holder must be a
 * ProductCellViewHolder for the binding cast to succeed.
 */
package app.product.list;

import android.view.View;

import com.pelvivio.lib.product.repo.domain.Product;

import java.util.ArrayList;

public final class ProductCheckClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final Product product;
    public final BaseProductViewHolder holder;

    public ProductCheckClickListener(ProductAdapter adapter, Product product, BaseProductViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ProductAdapter adapter = this.adapter;
        ArrayList checked = adapter.checkedProducts;
        Product product = this.product;
        // contains is the state before the click and !contains the state after; an unchecked
        // product is added and shown checked.
        boolean contains = checked.contains(product);
        if (contains) {
            checked.remove(product);
        } else {
            checked.add(product);
        }
        ((ProductCellViewHolder) this.holder).binding.setChecked(!contains);
        adapter.onItemClick.invoke(product);
    }
}
