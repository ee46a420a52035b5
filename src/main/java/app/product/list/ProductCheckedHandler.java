/*
 * Kotlin two-argument function that toggles a product in ProductListAdapter.selected and sets the
 * given row binding's checked flag. It then reports the new selection size to onSelectionChanged,
 * returning Unit as a Kotlin function must.
 */
package app.product.list;

import app.product.binding.ProductItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.pelvivio.lib.product.repo.domain.Product;

import java.util.List;

public final class ProductCheckedHandler implements Function2 {
    public final ProductListAdapter adapter;

    public ProductCheckedHandler(ProductListAdapter productListAdapter) {
        this.adapter = productListAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Product product = (Product) obj;
        ProductItemBinding productItemBinding = (ProductItemBinding) obj2;
        ProductListAdapter productListAdapter = this.adapter;
        List selected = productListAdapter.selected;
        boolean contains = selected.contains(product);
        if (contains) {
            selected.remove(product);
        } else {
            selected.add(product);
        }
        productItemBinding.setChecked(!contains);
        // The count is taken after the toggle: with 2 selected, clicking an unselected product
        // reports 3.
        productListAdapter.onSelectionChanged.invoke(selected.size());
        return Unit.INSTANCE;
    }
}
