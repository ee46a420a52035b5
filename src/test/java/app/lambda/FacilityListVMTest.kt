/*
 * A Robolectric test of FacilityListVM's paging when a load-more request fails: the page counter
 * must fall back so that the same page is requested again. It takes the DI container from the test
 * application, saves a center from the backend's first page into CenterRepo before building the
 * view model, and collects the first page and later pages from two separate LiveData streams.
 */
package app.lambda

import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import app.util2.ApiResult
import backend.Backend
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.center.repo.CenterRepo
import com.quarolor.facility.repo.model.FacilityProduct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import state.LoadState

@RunWith(RobolectricTestRunner::class)
class FacilityListVMTest {

    @Test
    fun aPageThatFailsIsGivenBack_soAskingAgainLoadsIt() {
        // A var, because the server is stopped and later started again on its old port.
        var backend: Backend = startBackend()
        val di = (RuntimeEnvironment.getApplication() as DIAware).di
        val repo = di.direct.instance<CenterRepo>()
        repo.save(runBlocking { (repo.centers(1, null) as ApiResult.Success).data.records!![0] })
        val vm = FacilityListVM(di)
        val firstPage = ArrayList<FacilityProduct>()
        val more = ArrayList<FacilityProduct>()
        vm.requestResults.observeForever { firstPage.addAll(it) }
        vm.loadMoreResults.observeForever { more.addAll(it) }
        vm.initializeRequest()
        waitUntil { firstPage.size == 20 }
        // rankings restart at 1 on each page
        assertEquals((1..20).toList(), firstPage.map { it.ranking })

        // the backend is gone: page 2 fails, and the page goes back to 1
        val port = java.net.URI(backend.url()).port
        backend.stop()
        // The test advances the page and load state itself and pushes the same listState object
        // into requestTrigger.
        vm.requestTrigger.value = vm.listState.apply { page++; loadState = LoadState.LOAD_MORE }
        waitUntil { vm.loadMoreState.value == LoadMoreRecyclerView.LoadMoreState.STATE_ERROR }
        // Back at 1 after the failure, so the next increment asks for page 2 again.
        assertEquals(1, vm.listState.page)

        // back again: asking for the next page loads page 2
        backend = Backend.start(port)
        vm.requestTrigger.value = vm.listState.apply { page++ }
        // Page 2 holds 5 facilities, fewer than the 20 on page 1, and the footer state becomes no
        // more.
        waitUntil { more.size == 5 }
        assertEquals(2, vm.listState.page)
        assertEquals(LoadMoreRecyclerView.LoadMoreState.STATE_NO_MORE, vm.loadMoreState.value)
        backend.stop()
    }
}
