package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.product.filter.ProductCategory
import app.product.filter.ProductRepo
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.lib.product.repo.domain.Product
import kotlinx.coroutines.launch

/**
 * The group picker's choice, shared by its pages: the groups picked and their products, which the
 * picker returns. Picking a group loads its products; confirming is enabled once there are some.
 */
class GroupViewModel : ContentPageViewModel() {
    private val repo = ProductRepo()
    private val picked = linkedMapOf<Long, List<Product>>()

    /** The products of the picked groups, in the order the groups were picked. */
    val products: List<Product> get() = picked.values.flatten()

    /** Confirming is possible (some products are picked). */
    @JvmField
    val enabledState = MutableLiveData(false)

    fun isPicked(group: ProductCategory): Boolean = picked.containsKey(group.id)

    /** Picks the group (loading its products) or drops it; done is called once it is settled. */
    fun toggle(group: ProductCategory, done: () -> Unit) {
        if (picked.remove(group.id) != null) {
            enabledState.value = picked.isNotEmpty()
            done()
            return
        }
        viewModelScope.launch {
            when (val result = repo.fetchChildProducts(group.id)) {
                is ApiResult.Success -> picked[group.id] = result.data
                is ApiResult.Failure -> postForegroundError(result.error)
            }
            enabledState.value = picked.isNotEmpty()
            done()
        }
    }
}
