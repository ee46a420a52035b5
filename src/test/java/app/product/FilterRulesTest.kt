/*
 * Tests the activity filter: how FilterViewModel combines location, category and status choices,
 * how a failed load of the filter's choices reports its error, and which categories a filter
 * lists. FilterCache holds its categories for the whole process, so clearCache resets them after
 * each test. The error test runs a MockWebServer whose dispatcher fails only the categories
 * request. It points backend.url at that server for the call, and afterwards it always clears the
 * property and shuts the server down.
 */
package app.product

import app.product.filter.ActivityFilterRepo
import app.product.filter.FilterCache
import app.product.filter.loadCategoriesAndLocations
import app.util2.ApiError
import app.util2.ApiResult
import app.util2.ResultError
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import app.product.viewmodel.FilterViewModel
import com.pelvivio.lib.product.repo.domain.ActivityProductsFilter
import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.repo.domain.Location
import com.pelvivio.lib.product.repo.domain.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterRulesTest {
    private val aquatics = Category(101L, "Aquatics")
    private val arts = Category(103L, "Arts")

    @After
    fun clearCache() {
        FilterCache.categories = null
    }

    @Test
    fun choicesCombineAndTheAllEntriesMeanNoFilter() {
        val model = FilterViewModel()
        // Observed so that selectionText is kept up to date as the choices change.
        model.selectionText.observeForever { }
        model.selectLocation(Location(501L, "Pool"))
        model.selectCategory(aquatics)
        model.selectStatus(Status("Open", listOf(1)))
        // The All locations entry clears the location to null, while the selection text still
        // names it.
        model.selectLocation(Location(-100L, "All locations"))
        assertEquals(ActivityProductsFilter(null, aquatics, Status("Open", listOf(1))), model.filter.value)
        assertEquals("All locations, Aquatics, Open", model.selectionText.value)
        // The ID_ALL category likewise clears the category, yet isSameCategory still matches the
        // all entry.
        model.selectCategory(Category(Category.ID_ALL, "All categories"))
        assertNull(model.filter.value!!.category)
        assertTrue(model.filter.value!!.isSameCategory(Category(Category.ID_ALL)))
        // confirm copies the working filter into appliedFilter.
        model.confirm()
        assertEquals(model.filter.value, model.appliedFilter.value)
    }

    @Test
    fun aFailedFilterLoadReportsItsHttpStatusUnlessUnauthorised() = runBlocking {
        // A 500 becomes a ResultError whose code is the status as a string.
        assertEquals("500", (loadFiltersAnsweringCategoriesWith(500) as ResultError).code)
        val unauthorised = loadFiltersAnsweringCategoriesWith(401)
        // A 401 is still an ApiError but not a ResultError.
        assertTrue(unauthorised is ApiError && unauthorised !is ResultError)
    }

    /** Loads the filter's choices from a server that fails the categories with that status. */
    private suspend fun loadFiltersAnsweringCategoriesWith(status: Int): Throwable {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Every other path gets an empty successful page, so only the categories call fails.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/product/categories")) MockResponse().setResponseCode(status)
                else MockResponse().setBody("""{"code":"000000","message":"","data":{"records":[]}}""")
        }
        server.start()
        System.setProperty("backend.url", server.url("/").toString())
        try {
            // Runs the load inside a coroutine scope; a success result makes the cast throw and
            // fails the test.
            return (coroutineScope { loadCategoriesAndLocations(ActivityFilterRepo()) } as ApiResult.Failure).error
        } finally {
            // Runs on both paths, so no later test sees this server's address.
            System.clearProperty("backend.url")
            server.shutdown()
        }
    }

    @Test
    fun theCategoryListIsTheChosenOneElseEveryCachedCategory() {
        // The all entry sits first in the cache, but it is left out when no category is chosen.
        FilterCache.categories = listOf(Category(Category.ID_ALL, "All categories"), aquatics, arts)
        assertEquals(listOf(arts), ActivityProductsFilter(null, arts, null).getCategoryList())
        assertEquals(listOf(aquatics, arts), ActivityProductsFilter(null, null, null).getCategoryList())
    }
}
