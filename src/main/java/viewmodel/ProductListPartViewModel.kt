/*
 * Loads the seasons for the season list page and maps each one to an ItemListAdapter.Item of its
 * id and name. A success with no seasons shows no content, and a failure shows the content error.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.ItemListAdapter
import app.product.filter.CategoryRepo
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import kotlinx.coroutines.launch

/** The seasons (the season list page). */
class ProductListPartViewModel : ContentPageViewModel() {
    val seasons = MutableLiveData<List<ItemListAdapter.Item>>()

    override fun initializeRequest() {
        super.initializeRequest()
        viewModelScope.launch {
            when (val result = CategoryRepo().seasons()) {
                is ApiResult.Success -> {
                    // Each season is mapped here, so the adapter receives only an id and a name.
                    seasons.value = result.data.map { ItemListAdapter.Item(it.id, it.name) }
                    showContent(result.data.isNotEmpty())
                }
                is ApiResult.Failure -> showContentError(result.error)
            }
        }
    }
}
