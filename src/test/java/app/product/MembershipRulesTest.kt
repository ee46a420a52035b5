/*
 * Tests ProductSelectionViewModel on its own, with no activity: the order of filter groups and
 * their first category ids, the default filter ids, and how paging moves loadMoreState from
 * STATE_IDLE to STATE_NO_MORE. A second test stops the backend and checks that ProductRepo reports
 * ApiResult.Failure carrying an ApiError.
 */
package app.product

import app.product.filter.ProductRepo
import app.product.viewmodel.ProductSelectionViewModel
import app.util2.ApiError
import app.util2.ApiResult
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView.LoadMoreState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MembershipRulesTest {
    @get:Rule
    val server = ProductBackendRule()

    @Test
    fun filterGroupsLeadWithStatusAndPagingEndsAtTheLastPage() {
        val model = ProductSelectionViewModel()
        model.initializeRequest()
        // page holds a pair of page number (first) and that page's records (second).
        waitUntil("the first page") { model.page.value != null }
        val groups = model.filterGroups.value!!
        assertEquals(listOf("STATUS", "PACKAGE_TYPE", "PACKAGE", "SITE", "CENTER"), groups.map { it.type })
        assertTrue(groups.all { it.categories.first().id == -100L })
        // Open memberships only, at first: all of them fit one page.
        assertEquals(listOf(1L, -100L, -100L, -100L, -100L), model.filterIds().take(5))
        assertEquals(19, model.page.value!!.second.size)
        assertEquals(LoadMoreState.STATE_NO_MORE, model.loadMoreState.value)

        groups[0].checkedCategory = groups[0].categories[0]
        model.initializeRequest()
        waitUntil("every status") { model.totalCount.value == 23 }
        assertEquals(20, model.page.value!!.second.size)
        assertEquals(LoadMoreState.STATE_IDLE, model.loadMoreState.value)
        // loadMore fetches page 2, which holds the remaining 23 - 20 = 3 rows and sets
        // STATE_NO_MORE.
        model.loadMore()
        waitUntil("the last page") { model.page.value!!.first == 2 }
        assertEquals(3, model.page.value!!.second.size)
        assertEquals(LoadMoreState.STATE_NO_MORE, model.loadMoreState.value)
    }

    @Test
    fun membershipsFailWithoutTheBackend() = runBlocking {
        // With the backend stopped, the fetch returns ApiResult.Failure instead of throwing; a
        // Success would fail the cast.
        server.backend.stop()
        val result = ProductRepo().fetchMemberships("", 1, null, null, null, null, null)
        assertTrue((result as ApiResult.Failure).error is ApiError)
    }
}
