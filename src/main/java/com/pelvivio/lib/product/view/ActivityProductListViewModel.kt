package com.pelvivio.lib.product.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.product.filter.ProductRepo
import app.util2.ApiResult
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.product.repo.domain.ActivityProductsFilter
import com.pelvivio.lib.product.repo.domain.Product
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The activity picker's list: activities for a chat room (or, for compose, activities and
 * programs filtered by status too) whose name holds the keyword, narrowed by the applied filter,
 * a page at a time.
 */
class ActivityProductListViewModel : ViewModel() {
    private val repo = ProductRepo()

    /** Lists activities and programs with a status filter instead of a chat room's activities. */
    var forCompose = false
    var keyword = ""
    var filter: ActivityProductsFilter? = null
    private var page = 1
    private var loading: Job? = null

    /** Each loaded page (or why it failed). */
    val result = MutableLiveData<ApiResult<RecordsEntity<Product>>>()

    /** A message about the filter's choices failing to load, or null. */
    val errorMessage = MutableLiveData<String?>(null)

    /** One activity is picked instead of several. */
    val singleMode = MutableLiveData(false)

    fun reload() = load(1)

    fun loadMore() = loading?.takeIf { it.isActive } ?: load(page + 1)

    fun search(keyword: String) {
        this.keyword = keyword
        reload()
    }

    private fun load(pageNumber: Int) = viewModelScope.launch {
        val applied = filter
        val categories = applied?.getCategoryList() ?: emptyList()
        val loaded = if (forCompose) {
            repo.fetchProducts(keyword, pageNumber, categories, applied?.location, applied?.status)
        } else {
            repo.fetchActivities(keyword, pageNumber, categories, applied?.location)
        }
        if (loaded is ApiResult.Success) page = pageNumber
        result.value = loaded
    }.also { loading = it }
}
