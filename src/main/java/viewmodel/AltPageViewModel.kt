/*
 * Loads the groups of one category for the group list page. The category comes from the
 * saved-state handle, CategoryRepo fetches its records by the category id, and the result decides
 * between content, no content and a content error.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.product.filter.CategoryRepo
import app.product.filter.ProductCategory
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.lib.product.repo.domain.Category
import kotlinx.coroutines.launch

/**
 * The groups of one category (the group list page); the category is the page's argument
 * KEY_ASSIGNMENT.
 */
class AltPageViewModel(private val handle: SavedStateHandle) : ContentPageViewModel() {
    val groups = MutableLiveData<List<ProductCategory>>()

    override fun initializeRequest() {
        super.initializeRequest()
        // With no category argument there is nothing to request, so the page calls
        // showContent(false) and returns without launching.
        val category = handle.get<Category>("KEY_ASSIGNMENT") ?: return showContent(false)
        viewModelScope.launch {
            when (val result = CategoryRepo().fetchRecords(category.id)) {
                is ApiResult.Success -> {
                    groups.value = result.data
                    // An empty list counts as no content rather than as an error.
                    showContent(result.data.isNotEmpty())
                }
                is ApiResult.Failure -> showContentError(result.error)
            }
        }
    }
}
