package app.product.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.product.filter.CategoryRepo
import app.product.filter.ProductRepo
import app.product.service.CategoryFilterType
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.LoadMoreListVM
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView.LoadMoreState
import com.pelvivio.lib.product.repo.domain.CategoryFilterGroup
import com.pelvivio.lib.product.repo.domain.Product
import kotlinx.coroutines.launch

/**
 * The membership picker's list: memberships whose name holds [query], filtered by the category
 * groups ([filterGroups], each with its checked category), loaded a page at a time.
 */
class ProductSelectionViewModel : LoadMoreListVM() {
    private val repo = ProductRepo()

    var query: String = ""

    /** The status group, then one group per category type (see ProductRepo.buildCategoryFilters). */
    val filterGroups = MutableLiveData<List<CategoryFilterGroup>>()

    /** A loaded page: its number and its memberships. */
    val page = MutableLiveData<Pair<Int, List<Product>>>()

    /** How many memberships match. */
    val totalCount = MutableLiveData<Int>()

    private var loaded = 0
    private var current = 1

    override fun initializeRequest() {
        super.initializeRequest()
        load(1)
    }

    override fun swipeRefresh() {
        refreshing.value = true
        load(1)
    }

    override fun loadMore() {
        loadMoreState.value = LoadMoreState.STATE_LOADING
        load(current + 1)
    }

    /** The filter ids of the groups, in order (filterId1 to filterId5). */
    fun filterIds(): List<Long?> = (filterGroups.value ?: emptyList()).map { it.checkedCategory?.id } + List(5) { null }

    private fun load(pageNumber: Int) = viewModelScope.launch {
        if (filterGroups.value == null) {
            val types = listOf(CategoryFilterType.PACKAGE_TYPE, CategoryFilterType.PACKAGE, CategoryFilterType.SITE, CategoryFilterType.CENTER)
            (CategoryRepo().fetchCategoryGroups(types) as? ApiResult.Success)?.let {
                filterGroups.value = ProductRepo.buildCategoryFilters(it.data)
            }
        }
        val ids = filterIds()
        when (val result = repo.fetchMemberships(query, pageNumber, ids[0], ids[1], ids[2], ids[3], ids[4])) {
            is ApiResult.Success -> {
                val records = result.data.records ?: emptyList()
                val total = result.data.total ?: 0
                current = pageNumber
                loaded = if (pageNumber == 1) records.size else loaded + records.size
                totalCount.value = total
                page.value = pageNumber to records
                loadMoreState.value = if (records.isEmpty() || loaded >= total) LoadMoreState.STATE_NO_MORE else LoadMoreState.STATE_IDLE
                if (pageNumber == 1) showContent(records.isNotEmpty())
            }
            is ApiResult.Failure -> {
                if (pageNumber == 1) showContentError(result.error) else loadMoreState.value = LoadMoreState.STATE_ERROR
            }
        }
    }
}
