package app.sitesearch

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.util2.ApiResult
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.center.repo.CenterRepo
import com.quarolor.center.repo.model.CenterEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import state.LoadState

/**
 * The search of centers by keyword, nearest first when the device location is known, a page at a
 * time. [initializeRequest] loads the first page of [searchState]; posting the state with a later
 * page to [loadMoreLiveData] appends that page; a page that fails is given back (page rolls back)
 * so it can be asked for again. [selectSite] makes a center the customer's current one.
 */
class SiteSearchViewModel(private val repo: CenterRepo) : androidx.lifecycle.ViewModel() {

    /** What is searched: keyword, point, page and how the page loads. */
    class LocationFilter {
        @JvmField var keyword: String? = null
        @JvmField var latitude: Double? = null
        @JvmField var longitude: Double? = null
        @JvmField var loadState: LoadState = LoadState.CONTENT_LOADING
        @JvmField var page: Int = 1
    }

    /** Makes another search over the same centers (the DI's CenterRepo); app/bootstrap SupplierAction kind 2. */
    class ModelFactory(private val repo: CenterRepo) {
        fun create(): SiteSearchViewModel = SiteSearchViewModel(repo)
    }

    val modelFactory = ModelFactory(repo)

    @JvmField
    val locationFilter = LocationFilter()

    val searchState: LocationFilter get() = locationFilter

    /** The device location (latitude, longitude) once known. */
    var locationPair: Pair<Double, Double>? = null

    /** The centers found so far, all pages. */
    val dataLiveData = MutableLiveData<List<CenterEntity>>()

    /** Whether the last search found nothing (or failed). */
    val emptyLiveData = MutableLiveData<Boolean>()

    /** A search in progress. */
    private val searchingLiveData = MutableLiveData<Boolean>()

    /** Foreground loading and errors (a page loaded with LoadState.FOREGROUND_LOADING). */
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()

    /** The list's load-more state (more to load, loading, error, no more). */
    val refreshLiveData = MutableLiveData<LoadMoreRecyclerView.LoadMoreState>()

    val loadMoreLiveData = MutableLiveData<LocationFilter>()

    /** False once the screen set itself up (a recreated screen keeps its results). */
    val startedLiveData = MutableLiveData<Boolean>()

    /** The center chosen last. */
    val selectedLiveData = MutableLiveData<CenterEntity>()

    // what the search layout binds: the list shows when there are results, the spinner while
    // searching, and the "went wrong" text when a finished search found nothing
    @JvmField val loadingState: LiveData<Boolean> = MutableLiveData(false)
    @JvmField val errorState: LiveData<Boolean> = searchingLiveData
    @JvmField val emptyState: LiveData<Boolean> = emptyLiveData

    private val items = ArrayList<CenterEntity>()

    private val loadMoreObserver = Observer<LocationFilter> { load(it) }

    /** The load in progress; a new search (first page) replaces it, so an older answer never lands after it. */
    private var loadJob: Job? = null

    init {
        loadMoreLiveData.observeForever(loadMoreObserver)
    }

    /** Searches again from the first page. */
    fun initializeRequest() {
        locationFilter.page = 1
        if (locationFilter.loadState == LoadState.LOAD_MORE) locationFilter.loadState = LoadState.CONTENT_LOADING
        load(locationFilter)
    }

    fun selectSite(site: CenterEntity) {
        repo.save(site)
        selectedLiveData.value = site
    }

    /** Keeps the device location for the following searches. */
    fun updateLocation(location: Location) {
        locationPair = location.latitude to location.longitude
        locationFilter.latitude = location.latitude
        locationFilter.longitude = location.longitude
    }

    private fun load(state: LocationFilter) {
        val page = state.page
        val more = state.loadState == LoadState.LOAD_MORE
        val foreground = state.loadState == LoadState.FOREGROUND_LOADING
        if (!more) searchingLiveData.value = true
        if (foreground) loadingLiveData.value = true
        if (!more) loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = repo.centers(page, state.keyword, state.latitude, state.longitude)
            ensureActive()
            if (foreground) loadingLiveData.value = false
            searchingLiveData.value = false
            when (result) {
                is ApiResult.Success -> {
                    val records = result.data
                    if (!more) items.clear()
                    items.addAll(records.records.orEmpty())
                    dataLiveData.value = ArrayList(items)
                    emptyLiveData.value = items.isEmpty()
                    (loadingState as MutableLiveData).value = items.isNotEmpty()
                    refreshLiveData.value = if (page >= (records.pages ?: 0)) {
                        LoadMoreRecyclerView.LoadMoreState.STATE_NO_MORE
                    } else {
                        LoadMoreRecyclerView.LoadMoreState.STATE_IDLE
                    }
                }
                is ApiResult.Failure -> {
                    if (more) {
                        // the page failed: give it back so that asking again loads it
                        state.page--
                        refreshLiveData.value = LoadMoreRecyclerView.LoadMoreState.STATE_ERROR
                    } else {
                        items.clear()
                        dataLiveData.value = emptyList()
                        (loadingState as MutableLiveData).value = false
                        emptyLiveData.value = true
                        if (foreground) errorLiveData.value = result.error
                    }
                }
            }
        }
    }

    override fun onCleared() {
        loadMoreLiveData.removeObserver(loadMoreObserver)
    }
}
