/*
 * Loads a paged facility list for the current center and exposes each page as LiveData. Posting a
 * ListState to listStateTrigger or requestTrigger rebuilds the matching result LiveData. The
 * nested task classes run loadPage for a first page or a later page. loadPage fetches the page,
 * reports paging progress through loadMoreState and content or error state through the base view
 * model, ranks the records, and emits them. One ListState carries the page number, load state and
 * running ranked count, and loadPage changes it in place.
 */
package app.lambda

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.util2.ApiResult
import app.util2.map
import com.pelvivio.lib.arch.vm.ContentPageViewModel as BaseViewModel
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import state.LoadState
import com.quarolor.center.repo.CenterRepo
import com.quarolor.facility.repo.model.FacilityProduct
import org.kodein.di.DI as DiContainer
import service.FacilityApi

class FacilityListVM(private val di: DiContainer): BaseViewModel(){

    /**
     * Both dependencies are created on first value access, and the center repository is built from
     * the injected container.
     */
    private val facilityService = lazy { FacilityApi() }
    private val centerRepo = lazy { CenterRepo(di) }

    /**
     * Footer state: NO_MORE after the last page or a failed first content load, ERROR when a later
     * page fails, and IDLE while more pages remain.
     */
    val loadMoreState = MutableLiveData<LoadMoreRecyclerView.LoadMoreState>()

    /**
     * A single paging state that initializeRequest resets and loadPage mutates.
     */
    val listState = ListState()

    val listStateTrigger = MutableLiveData<ListState>()
    /**
     * Each posted ListState replaces the previous source, and it!! requires a non-null post; the
     * built result is cast without a check to LiveData of products.
     */
    @Suppress("UNCHECKED_CAST")
    val requestResults = listStateTrigger.switchMap { UiActionLambda(0, this).invoke(it!!) as androidx.lifecycle.LiveData<List<FacilityProduct>> }

    val requestTrigger = MutableLiveData<ListState>()
    /**
     * The same pattern for later pages, driven by requestTrigger.
     */
    @Suppress("UNCHECKED_CAST")
    val loadMoreResults = requestTrigger.switchMap { CallbackDispatcher(0, this).invoke(it!!) as androidx.lifecycle.LiveData<List<FacilityProduct>> }

    /**
     * The content-loading state makes a failed first page show a full-page error, and page 1
     * restarts ranking.
     */
    override fun initializeRequest() {
        listState.apply {
            page = 1
            loadState = LoadState.CONTENT_LOADING
        }
        listStateTrigger.postValue(listState)
    }

    // Loads one page for the current center; a failed page is rolled back so it can be requested again.
    private suspend fun loadPage(
        dataCollect: LiveDataScope<List<FacilityProduct>>,
        list: ListState,
        more: Boolean
    ) {
        // When there is no current center, the id falls back to 0.
        when (val apiResult = facilityService.value.getFacilities(centerRepo.value.currentCenter()?.id ?: 0, list.page)) {
            is ApiResult.Failure -> {
                // For example, a failure on page 3 leaves page at 2.
                list.page--
                when {
                    more -> loadMoreState.postValue(LoadMoreRecyclerView.LoadMoreState.STATE_ERROR)
                    else -> {
                        // First-page failures are reported by how the load was shown: a full-page
                        // error, a foreground error, or nothing for any other state.
                        when (list.loadState) {
                            LoadState.CONTENT_LOADING -> {
                                showContentError(apiResult.error)
                                loadMoreState.postValue(LoadMoreRecyclerView.LoadMoreState.STATE_NO_MORE)
                            }
                            LoadState.FOREGROUND_LOADING -> {
                                postForegroundError(apiResult.error)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            is ApiResult.Success -> {
                val records = apiResult.data
                // A missing page count counts as 0, so every page is then last; for example, page
                // 3 of 5 stays IDLE only when the records have data.
                if (list.page >= (records.pages ?: 0)) {
                    loadMoreState.postValue(LoadMoreRecyclerView.LoadMoreState.STATE_NO_MORE)
                } else {
                    loadMoreState.postValue(
                        if (records.hasData()) LoadMoreRecyclerView.LoadMoreState.STATE_IDLE else LoadMoreRecyclerView.LoadMoreState.STATE_NO_MORE
                    )
                }
                val productIds = mutableListOf<Long>()
                val data = records.records ?: emptyList()
                data.forEach {
                    productIds.add(it.id)
                }
                // Page 1 restarts numbering, and other pages continue from the count kept in
                // ListState.
                if (list.page == 1) {
                    list.rankedCount = 0
                }
                val rankOffset = list.rankedCount
                // The count grows even if the detail call fails, so later pages keep their
                // positions; with 10 earlier records, this page's third record ranks 13.
                list.rankedCount += data.size
                if (data.isNotEmpty()) {
                    // The detail records only decide whether rankings are set and are not
                    // otherwise used here.
                    facilityService.value.getProductDetails(productIds).map {
                        it.records!!
                    }.onSuccess {
                        // Rankings are set only if the detail call succeeds, and they continue
                        // from the records of earlier pages.
                        data.forEachIndexed { index, record ->
                            record.ranking = rankOffset + index + 1
                        }
                    }
                }
                // Only a first-page load changes the content state, and load-more pages leave it
                // as it is.
                if (!more) {
                    showContent(records.hasData())
                }
                // Emits only this page's records, not the accumulated list.
                dataCollect.emit(data)
            }
        }
    }

    /** The first page's load (UiActionLambda kind 0 builds it). */
    class LoadFacilitiesTask(
        private val vm: FacilityListVM,
        private val list: ListState,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (LiveDataScope<List<FacilityProduct>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<List<FacilityProduct>>) = vm.loadPage(scope, list, false)
    }

    /** A later page's load (CallbackDispatcher kind 0 builds it). */
    class LoadMoreContinuation(
        private val vm: FacilityListVM,
        private val list: ListState,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (LiveDataScope<List<FacilityProduct>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<List<FacilityProduct>>) = vm.loadPage(scope, list, true)
    }

    companion object {
        @JvmField
        val delegatedProperties = arrayOf<kotlin.reflect.KProperty<Any>>()
    }

    /**
     * page is the page to fetch, loadState chooses how a first-page failure is shown, and
     * rankedCount is the number of records ranked so far.
     */
    class ListState {
        var page = 1
        var loadState: LoadState = LoadState.CONTENT_LOADING
        var rankedCount = 0
    }
}
