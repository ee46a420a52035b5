/*
 * Each request LiveData (a page number, a photo id, a drawable) drives a switchMap whose liveData
 * builder hands its scope to a loader object, so every new request swaps in a fresh run. Page
 * progress lives in the shared PhotoCacheRepo under groupId, and loadNextPage reads it to pick the
 * next page. loadState lets it skip a request while a load is LOADING.
 */
package app.factory

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.event.Event
import app.util2.ApiResult
import com.pelvivio.link.photo.repo.PhotoApiRepo
import com.pelvivio.link.photo.repo.PhotoCacheRepo
import com.pelvivio.link.photo.repo.PhotoRepository
import org.kodein.di.DI
import androidx.lifecycle.LiveDataScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The photo viewer's model: the pages of one day group, prefetched into the local cache, a photo's
 * detail, and saving a photo to the device's media store.
 */
class DateGroupPhotoViewerActivityVM(
    val context: Context,
    di: DI,
    val groupId: Long,
    val notifyOnError: Boolean = true,
) : ViewModel() {
    enum class LoadState { LOADING, IDLE, NO_MORE, ERROR }

    private val photoRepository = PhotoRepository(di)
    val prefetchRepo: PhotoApiRepo get() = photoRepository.apiRepo
    /**
     * Like prefetchRepo, this reaches photoRepository's apiRepo, but the lazy wrapper defers the
     * lookup until a detail is first asked for.
     */
    val detailRepo: Lazy<PhotoApiRepo> = lazy { photoRepository.apiRepo }
    val mediaSaver: Lazy<ContentResolver> = lazy { context.contentResolver }
    /**
     * A process-wide instance, so the pages kept here include those ViewerViewModel filled for the
     * same day group.
     */
    val groupRepo: PhotoCacheRepo = PhotoCacheRepo.getInstance()

    val loadState = MutableLiveData(LoadState.IDLE)
    val totalPages = MutableLiveData<Int>()
    val itemsEvents = MutableLiveData<Event<List<CacheEntity>>>()
    val errorEvents = MutableLiveData<Event<Unit>>()

    /** The page to load next; each one runs a PrefetchPageLoader. */
    val pageRequests = MutableLiveData<Int?>()
    val pages: LiveData<List<CacheEntity>?> = pageRequests.switchMap { page ->
        liveData { PrefetchPageLoader(this@DateGroupPhotoViewerActivityVM, page).load(this) }
    }

    val detailRequests = MutableLiveData<String?>()
    val detail: LiveData<PhotoDetailResult> = detailRequests.switchMap { photoId ->
        liveData { DetailResultLoader(this@DateGroupPhotoViewerActivityVM, photoId).load(this) }
    }

    val saveRequests = MutableLiveData<Drawable?>()
    val saved: LiveData<Event<ApiResult<Unit>>> = saveRequests.switchMap { drawable ->
        liveData { ImageSaver(this@DateGroupPhotoViewerActivityVM, drawable).save(this) }
    }

    /** Asks for the page after the last one kept (the first when none is). */
    fun loadNextPage() {
        val state = groupRepo.getPageState(groupId)
        if (state?.allLoaded == true || loadState.value == LoadState.LOADING) return
        // For example, currentPage 3 with pages still left asks for page 4, and with no state kept
        // yet it asks for page 1.
        pageRequests.value = (state?.currentPage ?: 0) + 1
    }

    /** The picture at [url], fetched off the main thread (UiResultLambda kind 1). */
    class LoadImageTask(
        private val vm: DateGroupPhotoViewerActivityVM,
        private val url: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (LiveDataScope<ApiResult<Drawable>>) -> Unit {
        override suspend fun invoke(scope: LiveDataScope<ApiResult<Drawable>>) {
            val result = withContext(Dispatchers.IO) {
                try {
                    // submit().get() blocks until Glide finishes, hence the IO dispatcher; any
                    // load error becomes a Failure instead of escaping.
                    ApiResult.Success(Glide.with(vm.context).load(url).submit().get())
                } catch (e: Exception) {
                    ApiResult.Failure(e)
                }
            }
            // emit runs back on the liveData builder's dispatcher, so observers get the result on
            // the main thread.
            scope.emit(result)
        }
    }
}
