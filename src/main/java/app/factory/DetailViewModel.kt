package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.link.photo.repo.PhotoRepository
import com.pelvivio.link.photo.repo.domain.DatePhotoGroup
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.kodein.di.DI
import state.LoadState
import coroutine.CoroutineHelper
import com.pelvivio.lib.network.RecordsEntity

/** The photo tab: the agency's published photos grouped by day, newest first, page by page. */
class DetailViewModel(di: DI) : ContentPageViewModel() {
    private val photoRepository = PhotoRepository(di)

    /** The list shows while there is content. */
    @JvmField val listVisible: LiveData<Boolean> = contentShow
    /** No pull to refresh during the first load. */
    @JvmField val refreshDisabled: LiveData<Boolean> = contentLoading

    val groups = MutableLiveData<List<DatePhotoGroup>>()
    /** The load-more footer's state after each page: IDLE, NO_MORE or ERROR. */
    val pageState = MutableLiveData<LoadState>()
    private var page = 0
    /** The groups of the first page are those up to this moment; later pages keep it. */
    private var until = 0L

    override fun initializeRequest() {
        super.initializeRequest()
        load(first = true)
    }

    override fun swipeRefresh() {
        refreshing.postValue(true)
        load(first = true)
    }

    fun loadMore() = load(first = false)

    /** The first page of one day group's photos. */
    fun loadDetail(groupId: Long): LiveData<ApiResult<RecordsEntity<CacheEntity>>> =
        CoroutineHelper.liveData { emit(photoRepository.apiRepo.fetchPage(groupId, 1, PAGE_SIZE)) }

    private fun load(first: Boolean) {
        if (first) until = System.currentTimeMillis()
        val next = if (first) 1 else page + 1
        viewModelScope.launch {
            when (val result = photoRepository.apiRepo.fetchDateGroups(until, next, PAGE_SIZE)) {
                is ApiResult.Success -> {
                    val records = result.data.records ?: emptyList()
                    val all = if (first) records else (groups.value ?: emptyList()) + records
                    page = next
                    groups.postValue(all)
                    showContent(all.isNotEmpty())
                    pageState.postValue(if (next >= (result.data.pages ?: 0)) LoadState.NO_MORE else LoadState.IDLE)
                }
                is ApiResult.Failure -> {
                    if (first) showContentError(result.error) else pageState.postValue(LoadState.ERROR)
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
