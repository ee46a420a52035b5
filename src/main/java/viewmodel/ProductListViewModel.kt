/*
 * Loads the activity categories that groups are picked from. The request starts after
 * super.initializeRequest(). An empty result shows no content, and a failure shows the content
 * error.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.product.filter.ActivityFilterRepo
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.lib.product.repo.domain.Category
import kotlinx.coroutines.launch

/** The assignments the groups are picked from: the activity categories (the first page). */
class ProductListViewModel : ContentPageViewModel() {
    /**
     * Holds the categories exactly as the repo returns them, without mapping.
     */
    val assignments = MutableLiveData<List<Category>>()

    override fun initializeRequest() {
        super.initializeRequest()
        viewModelScope.launch {
            when (val result = ActivityFilterRepo().loadCategories()) {
                is ApiResult.Success -> {
                    assignments.value = result.data
                    showContent(result.data.isNotEmpty())
                }
                is ApiResult.Failure -> showContentError(result.error)
            }
        }
    }
}
