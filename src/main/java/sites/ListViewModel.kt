package sites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.LoadMoreListVM
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.center.repo.CenterRepo
import com.quarolor.center.repo.model.CenterEntity
import kotlinx.coroutines.launch

/**
 * The preferred-site picker: the agency's sites whose name holds the search keyword, a page at a
 * time, and the site chosen (the customer's current one until another is picked).
 */
class ListViewModel(private val repo: CenterRepo) : LoadMoreListVM() {

    /** What is shown: the selected site, the keyword and the last page loaded. */
    inner class ListState {
        var selected: CenterEntity? = repo.currentSite()
        var keyword: String = ""
        var page: Int = 0

        fun selectedSite(): CenterEntity? = selected
    }

    val listState = ListState()
    val loadFirstPage = MutableLiveData<List<CenterEntity>>()
    val loadNextPage = MutableLiveData<List<CenterEntity>>()

    /** The search box has the focus (the list's scroll then hides the keyboard). */
    val searchFocused = MutableLiveData(false)

    override fun initializeRequest() {
        super.initializeRequest()
        requestFirstPageData()
    }

    fun requestFirstPageData() = load(1)

    /** The search keyword (ResultHandler's last kind stores the typed text here before the first page). */
    var locationId: String
        get() = listState.keyword
        set(value) { listState.keyword = value }

    fun loadMoreRequest() = load(listState.page + 1)

    override fun loadMore() = loadMoreRequest()

    fun selectSite(site: CenterEntity) {
        listState.selected = site
    }

    /** Searches the sites by name; a keyword already shown is not searched again. */
    fun searchSites(keyword: String): Boolean {
        if (keyword == listState.keyword) return false
        listState.keyword = keyword
        requestFirstPageData()
        return true
    }

    fun onSearchFocusChanged(hasFocus: Boolean) {
        searchFocused.value = hasFocus
    }

    private fun load(page: Int) {
        val first = page == 1
        if (first) contentLoading.value = true else loadMoreState.value = LoadMoreRecyclerView.LoadMoreState.STATE_LOADING
        viewModelScope.launch {
            when (val result = repo.sites(page, listState.keyword)) {
                is ApiResult.Success -> {
                    val records = result.data.records.orEmpty()
                    listState.page = page
                    if (first) {
                        showContent(records.isNotEmpty())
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
