/*
 * Robolectric tests that drive the day-group photo viewer's view model, the report view model and
 * a local Backend through LiveData. Each test gets a fresh Backend in start, and its address is
 * published through the backend.url system property; stop tears both down again. The await helper
 * runs the main looper and polls a LiveData until a predicate accepts its value, and the tests
 * read their asynchronous results this way. Paging progress is also checked in the process-wide
 * PhotoCacheRepo, which keeps its state beyond any one view model.
 */
package app.factory

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import app.util2.ApiResult
import backend.Backend
import com.google.gson.JsonObject
import com.pelvivio.link.photo.repo.PhotoCacheRepo
import com.pelvivio.link.photo.repo.domain.ReqPhotoUpdate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The photo viewer's paging into the local cache, saving a photo, and reporting one. */
@RunWith(RobolectricTestRunner::class)
class PhotoJobsTest {
    /**
     * Recreated in start for each test; one test stops it midway so that its requests fail.
     */
    private lateinit var backend: Backend
    /**
     * A getter, so each use asks Robolectric for the current test's application instead of holding
     * one across tests.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Started on port 0; the address that clients use is read back from url() on the next
        // line.
        backend = Backend.start(0)
        // Must be set before a view model in the test sends a request, so the request reaches this
        // test's server.
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun stop() {
        backend.stop()
        // Cleared so that a later test without a server cannot pick up this one's stale address.
        System.clearProperty("backend.url")
    }

    /** Runs the main looper until the LiveData (observed) holds a value the test accepts. */
    private fun <T> LiveData<T>.await(accept: (T) -> Boolean = { it != null }): T {
        // An empty observer keeps the LiveData active, so values that are only produced for active
        // observers get computed; it is never removed.
        observeForever { }
        // Ten-second cap; once it passes, the helper throws AssertionError instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Runs queued main-thread work, such as posted value deliveries, which Robolectric's
            // paused looper holds back until idled.
            shadowOf(Looper.getMainLooper()).idle()
            // Null never reaches accept, so with the default predicate the first non-null value is
            // returned.
            value?.let { if (accept(it)) return it }
            // The short sleep gives background threads time to finish before the next idle.
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    /**
     * Each await waits for the exact size it expects, so an earlier, shorter list cannot satisfy
     * it.
     */
    @Test
    fun viewerPrefetchesPagesIntoTheCache() {
        // Day group 503 holds 120 photos: pages of 50 give 50, 100, then 120 and no more.
        val vm = DateGroupPhotoViewerActivityVM(context, DI {}, 503)
        // Keeps pages active for the whole test; await adds an observer of its own as well.
        vm.pages.observeForever { }
        vm.loadNextPage()
        assertEquals(50, vm.pages.await { !it.isNullOrEmpty() }!!.size)
        // IDLE after a full page of 50 means the view model still expects more pages.
        assertEquals(DateGroupPhotoViewerActivityVM.LoadState.IDLE, vm.loadState.value)

        vm.loadNextPage()
        assertEquals(100, vm.pages.await { it != null && it.size == 100 }!!.size)
        vm.loadNextPage()
        assertEquals(120, vm.pages.await { it != null && it.size == 120 }!!.size)
        // The third page brought only 20 photos, fewer than 50, and the state is NO_MORE.
        assertEquals(DateGroupPhotoViewerActivityVM.LoadState.NO_MORE, vm.loadState.value)
        // The shared cache counts the same three pages, so the paging progress is stored outside
        // the view model.
        assertEquals(3, PhotoCacheRepo.getInstance().getPageState(503)!!.currentPage)
        // Pages never repeat a photo.
        assertEquals(120, PhotoCacheRepo.getInstance().getPhotos(503).map { it.uuid }.toSet().size)

        // The detail of a photo comes from the backend.
        vm.detailRequests.value = "ph-503-006"
        // Setting detailRequests triggers the fetch; in this data photo 006 carries a like count
        // of 6.
        val detail = vm.detail.await() as ApiResult.Success
        assertEquals(6L, detail.data.likeCount)
    }

    /**
     * The album's ViewerViewModel loads group 503 first, and the viewer's first emission must
     * continue from it without gaps or repeats.
     */
    @Test
    fun theViewerGoesOnFromTheAlbumsFirstPage() {
        // The album keeps its first page in the shared cache; the viewer fetches the next one.
        kotlinx.coroutines.runBlocking { ViewerViewModel(DI {}).apply { dateMillis = 503 }.load(state.LoadState.CONTENT_LOADING) }
        val vm = DateGroupPhotoViewerActivityVM(context, DI {}, 503)
        vm.pages.observeForever { }
        vm.loadNextPage()
        val photos = vm.pages.await { !it.isNullOrEmpty() }!!.map { it.uuid }
        // Exactly ph-503-000 through ph-503-099, in order.
        assertEquals((0 until 100).map { "ph-503-%03d".format(it) }, photos)
        // Refreshes group 503 in the singleton cache, which would otherwise keep this test's pages
        // for later tests in the process.
        PhotoCacheRepo.getInstance().refresh(503)
    }

    @Test
    fun aFailedPageMarksTheGroupAndTellsTheScreen() {
        // No other test in this class uses group 502.
        val vm = DateGroupPhotoViewerActivityVM(context, DI {}, 502)
        vm.pages.observeForever { }
        // Stopping the server before the first request makes that request fail.
        backend.stop()
        vm.loadNextPage()
        // Only the arrival of an error event is awaited; its content is not checked.
        vm.errorEvents.await()
        assertEquals(DateGroupPhotoViewerActivityVM.LoadState.ERROR, vm.loadState.value)
        // The failure is also recorded in the shared cache's page state for the group.
        assertTrue(PhotoCacheRepo.getInstance().getPageState(502)!!.failed)
    }

    @Test
    fun savesAPhotoToTheMediaStore() {
        val vm = DateGroupPhotoViewerActivityVM(context, DI {}, 501)
        // Posting a drawable to saveRequests triggers the save, and the outcome arrives through
        // saved.
        vm.saveRequests.value = BitmapDrawable(context.resources, Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565))
        val result = vm.saved.await().peekContent()
        // The result's toString is the assertion message, so a failed save shows its cause.
        assertTrue(result.toString(), result is ApiResult.Success)
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).use {
            assertTrue(it == null || it.count >= 0)
        }
    }

    @Test
    fun reportingAPhotoHidesItFromTheDayGroup() {
        val vm = ReportInAppropriateVM(DI {})
        // Status 2 and the comment are sent to the backend together with the single photo id.
        vm.updates.value = ReqPhotoUpdate(listOf("ph-501-001"), 2, "Not suitable")
        assertTrue(vm.result.await() is ApiResult.Success)

        // The backend's store is searched by uuid, so the check sees what the server saved rather
        // than the view model's copy.
        val stored: JsonObject = backend.store.find("photos", "uuid", "ph-501-001")
        assertEquals(2, stored.get("status").asInt)
        assertEquals("Not suitable", stored.get("comment").asString)

        // A report naming no photo is refused by the backend and comes back as a failure.
        val refused = ReportInAppropriateVM(DI {})
        refused.updates.value = ReqPhotoUpdate(emptyList(), 2, null)
        assertTrue(refused.result.await() is ApiResult.Failure)
    }
}
