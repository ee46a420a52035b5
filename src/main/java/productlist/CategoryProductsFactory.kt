package productlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvivio.lib.product.view.CategoryProductFragment

/** Makes the group picker page's model for the products of the assignment [categoryId] (ProviderFactory kind 0). */
class CategoryProductsFactory(private val categoryId: Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CategoryProductFragment.ProductsViewModel().also { it.categoryId = categoryId } as T
}
