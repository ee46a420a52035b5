package centerui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.LoadMoreListVM
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.center.repo.CenterRepo
import com.quarolor.center.repo.model.CenterEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The preferred-center picker: the agency's centers whose name holds the search keyword, a page
 * at a time. The first page replaces the list ([loadFirstPage]), later pages add to it
 * ([loadNextPage]); a page that fails is asked for again next time.
 */
class CenterDIHolder(private val repo: CenterRepo) : LoadMoreListVM() {

    /** The centers loaded so far and what was searched. */
    data class CenterState(val items: List<CenterEntity>? = null, val keyword: String = "", val page: Int = 0)

    val centerState = MutableStateFlow(CenterState())
    val loadFirstPage = MutableLiveData<List<CenterEntity>>()
    val loadNextPage = MutableLiveData<List<CenterEntity>>()
    private var loadJob: Job? = null

    override fun initializeRequest() {
        super.initializeRequest()
        requestFirstPageData()
    }

    /** Loads the first page of the current search. */
    fun requestFirstPageData() = load(1)

    /** Loads the page after the last one loaded. */
    fun loadMoreRequest() = load(centerState.value.page + 1)

    override fun loadMore() = loadMoreRequest()

    /** Searches the centers by name; a keyword already shown is not searched again. */
    fun search(keyword: String): Boolean {
        if (keyword == centerState.value.keyword) return false
        centerState.value = centerState.value.copy(keyword = keyword)
        requestFirstPageData()
        return true
    }

    private fun load(page: Int) {
        val first = page == 1
        if (first) contentLoading.value = true else loadMoreState.value = LoadMoreRecyclerView.LoadMoreState.STATE_LOADING
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = repo.centers(page, centerState.value.keyword)
            if (!isActive) return@launch
            when (result) {
                is ApiResult.Success -> {
                    val records = result.data.records.orEmpty()
                    val items = if (first) records else centerState.value.items.orEmpty() + records
                    centerState.value = centerState.value.copy(items = items, page = page)
                    if (first) {
                        showContent(items.isNotEmpty())
                        loadFirstPage.value = records
                    } else {
                        loadNextPage.value = records
                    }
                    loadMoreState.value = if (page >= (result.data.pages ?: 0)) {
                        LoadMoreRecyclerView.LoadMoreState.STATE_NO_MORE
                    } else {
                        LoadMoreRecyclerView.LoadMoreState.STATE_IDLE
                    }
                }
                is ApiResult.Failure -> if (first) {
                    showContentError(result.error)
                } else {
                    loadMoreState.value = LoadMoreRecyclerView.LoadMoreState.STATE_ERROR
                }
            }
        }
    }
}
