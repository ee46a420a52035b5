/*
 * Calls ProductRepo, ActivityFilterRepo and CategoryRepo directly inside runBlocking and checks
 * totals, page sizes, names and filtering on the records they return. page() unwraps a Success and
 * fails the test on anything else. The season test first saves the Springfield agency from the
 * backend store into the AgencyCache from the application's DI, so the later repo calls run in
 * season mode.
 */
package app.product

import agency.AgencyCache
import app.product.filter.ActivityFilterRepo
import app.product.filter.CategoryRepo
import app.product.filter.ProductRepo
import backend.Backend
import com.pelvivio.link.agency.api.domain.AgencyEntity
import app.util2.ApiResult
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.product.repo.domain.Category
import com.pelvivio.lib.product.repo.domain.Location
import com.pelvivio.lib.product.repo.domain.Status
import com.pelvivio.lib.product.repo.domain.Product
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductRepoTest {
    @get:Rule
    val server = ProductBackendRule()

    /**
     * The cast throws ClassCastException on a Failure, so a failed request fails the test at this
     * call.
     */
    private fun page(result: ApiResult<RecordsEntity<Product>>): RecordsEntity<Product> =
        (result as ApiResult.Success).data

    @Test
    fun activitiesForChatAreSearchedAndPaged() = runBlocking {
        val repo = ProductRepo()
        val first = page(repo.fetchActivities("", 1, emptyList(), null))
        // Open activities that have not ended: 4 named ones and 19 lessons.
        assertEquals(23, first.total)
        assertEquals(20, first.records!!.size)
        // 23 records at 20 a page leave 3 on page 2.
        assertEquals(3, page(repo.fetchActivities("", 2, emptyList(), null)).records!!.size)
        // The text query and category 101 together narrow the list to one named activity, which
        // carries its chat room JID; "yoga" in the same category finds nothing.
        val swim = page(repo.fetchActivities("lap", 1, listOf(Category(101L)), null)).records!!
        assertEquals(listOf("Lap Swim"), swim.map { it.name })
        assertEquals("lapswim@conference.localhost", swim[0].roomJid)
        assertTrue(page(repo.fetchActivities("yoga", 1, listOf(Category(101L)), null)).records!!.isEmpty())
    }

    @Test
    fun activitiesAndProgramsForComposeAreFilteredByStatusAndLocation() = runBlocking {
        val repo = ProductRepo()
        // Status carries a label and a list of status codes; code 2 selects the closed products.
        val closed = page(repo.fetchProducts("", 1, emptyList(), null, Status("Closed", listOf(2)))).records!!
        assertEquals(listOf("Pottery"), closed.map { it.name })
        // Canceled as of the day after the start, in the agency's time zone.
        assertEquals("01/02/2026", closed[0].getCancelledTimeText("UTC"))
        // A location filter on its own, with id 503, returns both activities and programs, in this
        // order.
        val studio = page(repo.fetchProducts("", 1, emptyList(), Location(503L, "Studio"), null)).records!!
        assertEquals(listOf("Morning Yoga", "Pottery", "Watercolor", "Junior Lifeguard Program", "Teen Art Program"), studio.map { it.name })
    }

    @Test
    fun seasonModeFiltersActivitiesProductsAndGroupsBySeason() = runBlocking {
        // Springfield has categoryV2Enabled: the filters offer seasons, which carry their products.
        val agency = server.backend.store.find("agencies", "uuid", "agency-springfield")
        (RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<AgencyCache>()
            .saveAgency(Backend.GSON.fromJson(agency, AgencyEntity::class.java))
        val seasons = (ActivityFilterRepo().loadCategories() as ApiResult.Success).data
        assertEquals(listOf("Summer 2026", "Fall 2026"), seasons.map { it.name })
        val repo = ProductRepo()
        // seasons[1] is "Fall 2026"; passing it as the category narrows activities to that season.
        assertEquals(listOf("Morning Yoga", "Watercolor"), page(repo.fetchActivities("", 1, listOf(seasons[1]), null)).records!!.map { it.name })
        val closed = page(repo.fetchProducts("", 1, listOf(seasons[1]), null, Status("Closed", listOf(2)))).records!!
        assertEquals(listOf("Pottery"), closed.map { it.name })
        // CategoryRepo.fetchRecords takes the id of the first season, "Summer 2026", and returns
        // the groups under it.
        val groups = (CategoryRepo().fetchRecords(seasons[0].id) as ApiResult.Success).data
        assertEquals(listOf("Swim Team A", "Swim Team B"), groups.map { it.name })
    }
}
