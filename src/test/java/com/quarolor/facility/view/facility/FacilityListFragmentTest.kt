/*
 * Runs the facility list fragment in a bare AppCompatActivity against a fresh backend, then
 * follows its favourites link into FavorFacilityActivity. The list is checked through the
 * LoadMoreAdapter's data and the load-more state: a first page of 20, a second of 5, then no more.
 * Favourite changes are checked on the server side by reading the backend's stored
 * favoriteFacilities. So removing and reordering must reach the backend, not only the screen.
 */
package com.quarolor.facility.view.facility

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import app.facility.ViewSearch.viewsOfType
import app.facility.ViewSearch.withText
import app.lambda.FavorFacilityVM
import app.lambda.updateFavorOrders
import app.util2.ApiResult
import backend.Backend
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.center.repo.CenterRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FacilityListFragmentTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Names come back in stored order, so comparing lists also checks the order.
     */
    private fun favoriteNames() = backend.store.list("favoriteFacilities").map { it.asJsonObject.get("name").asString }

    @Test
    fun theCentersFacilitiesComeAPageAtATime_theFavouritesAreListedRemovedAndReordered() {
        val app = RuntimeEnvironment.getApplication()
        val repo = (app as DIAware).di.direct.instance<CenterRepo>()
        // The center must be saved before the fragment is added, because the fragment lists that
        // center's facilities.
        repo.save(runBlocking { (repo.centers(1, null) as ApiResult.Success).data.records!![0] })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FacilityListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val list = root.viewsOfType(LoadMoreRecyclerView::class.java).first()
        val adapter = list.adapter as com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreAdapter<*>
        // The first page holds 20 facilities, and STATE_IDLE afterwards means more can be
        // requested.
        waitUntil { adapter.getDataList().size == 20 }
        assertEquals(LoadMoreRecyclerView.LoadMoreState.STATE_IDLE, list.loadMoreState)
        // the end of the list asks for the second (last) page
        list.requestMore()
        // 25 in all, so the second page adds 5 and, being the last, switches the state to
        // STATE_NO_MORE.
        waitUntil { adapter.getDataList().size == 25 }
        waitUntil { list.loadMoreState == LoadMoreRecyclerView.LoadMoreState.STATE_NO_MORE }

        // the favourite facilities
        root.withText(root.context.getString(com.pelvivio.facility.R.string.facility_favorite_facilities)).performClick()
        val opened = shadowOf(host).nextStartedActivity
        // The favourites screen is built from the intent the click started, since Robolectric does
        // not launch it by itself.
        val favorites = Robolectric.buildActivity(FavorFacilityActivity::class.java, opened).setup().get()
        // Four favourites are expected, one of them marked unavailable below.
        waitUntil { favorites.list.adapter!!.itemCount == 4 }
        // Measured and laid out so that view holders exist for the lookups that follow.
        favorites.list.measure(0, 0)
        favorites.list.layout(0, 0, 1000, 2000)
        // the unavailable one says so
        assertEquals(1, favorites.list.viewsOfType(View::class.java).count { it.visibility == View.VISIBLE && (it as? android.widget.TextView)?.text?.toString() == favorites.getString(com.pelvivio.facility.R.string.facility_unavailable) })
        // remove the first
        val first = favorites.list.findViewHolderForAdapterPosition(0)!!.itemView
        // The remove control is found by its content description among the first row's
        // descendants.
        first.viewsOfType(View::class.java).first { it.contentDescription == "Remove" }.performClick()
        waitUntil { favoriteNames().size == 3 }
        // Both the backend and the adapter must drop to 3.
        assertEquals(3, favorites.list.adapter!!.itemCount)
        // a new order is saved
        val vm = ViewModelProvider(favorites).get(FavorFacilityVM::class.java)
        val shown = (vm.facilities.value as ApiResult.Success).data.drop(1)
        // Saves the loaded list minus its first entry in reverse. For example, with A, B, C the
        // saved order is C, B, A, and the backend must then list exactly those names.
        vm.updateFavorOrders(ArrayList(shown.reversed()))
        waitUntil { favoriteNames() == shown.reversed().map { it.name } }
    }
}
