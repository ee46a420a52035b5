package app.factory

import agency.AgencyCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.util2.ApiResult
import com.pelvivio.lib.arch.vm.ContentPageViewModel
import com.pelvivio.link.photo.repo.PhotoCacheRepo
import com.pelvivio.link.photo.repo.PhotoRepository
import org.kodein.di.DI
import org.kodein.di.instance
import settings.DateFormatPattern
import state.LoadState

/**
 * The photos of one day (the album of [dateMillis], which is also its group's id), loaded page by
 * page into the shared page cache that the photo viewer reads too.
 */
class ViewerViewModel(di: DI) : ContentPageViewModel() {
    @JvmField var dateMillis: Long = 0L

    @JvmField val timeZoneRepository: Lazy<AgencyCache> = lazy { val cache: AgencyCache by di.instance(); cache }
    @JvmField val dateFormatSettings: Lazy<DateFormatPattern> = lazy { val p: DateFormatPattern by di.instance(); p }

    private val photoRepository = PhotoRepository(di)

    /** The pull to refresh's spinner. */
    @JvmField val isLoading: LiveData<Boolean> = refreshing
    /** The grid shows while there are photos. */
    @JvmField val isRefreshing: LiveData<Boolean> = contentShow

    /** Each state asks for a load: CONTENT_LOADING and SWIPE_LOADING the first page, LOAD_MORE the next. */
    @JvmField val loadState = MutableLiveData<LoadState>()
    /** The next page's state once a page is in: NO_MORE, IDLE, or ERROR. */
    val pageState = MutableLiveData<LoadState>()

    val photos: LiveData<List<CacheEntity>> = loadState.switchMap { state -> liveData { load(state)?.let { emit(it) } } }

    fun getRepository(): PhotoCacheRepo = PhotoCacheRepo.getInstance()

    override fun initializeRequest() {
        super.initializeRequest()
        getRepository().refresh(dateMillis)
        loadState.postValue(LoadState.CONTENT_LOADING)
    }

    fun loadMore() = loadState.postValue(LoadState.LOAD_MORE)

    /** Loads the page the state asks for and gives back every photo of the day kept so far. */
    suspend fun load(state: LoadState): List<CacheEntity>? {
        val cache = getRepository()
        if (state == LoadState.SWIPE_LOADING) refreshing.postValue(true)
        val page = if (state == LoadState.LOAD_MORE) (cache.getPageState(dateMillis)?.currentPage ?: 0) + 1 else 1
        return when (val result = photoRepository.apiRepo.fetchPage(dateMillis, page, PAGE_SIZE)) {
            is ApiResult.Success -> {
                val records = result.data.records ?: emptyList()
                val pages = result.data.pages ?: 0
                val total = result.data.total ?: 0
                val all = if (page == 1) {
                    cache.replacePhotos(dateMillis, page, pages, total, records)
                    cache.getPhotos(dateMillis)
                } else {
                    cache.appendPhotos(dateMillis, page, pages, total, records)
                }
                if (page >= pages) cache.markAllLoaded(dateMillis)
                showContent(all.isNotEmpty())
                pageState.postValue(if (page >= pages) LoadState.NO_MORE else LoadState.IDLE)
                all
            }
            is ApiResult.Failure -> {
                cache.markLoadFailed(dateMillis)
                if (page == 1 && cache.getPhotos(dateMillis).isEmpty()) showContentError(result.error)
                else { refreshing.postValue(false); pageState.postValue(LoadState.ERROR) }
                null
            }
        }
    }

    companion object {
        /** The shared cache's page size: the viewer (PrefetchPageLoader) goes on from its pages in pages of 50. */
        const val PAGE_SIZE = 50
    }
}
