/*
 * Checks the center list screen in three cases: picking a card, reordering once a location
 * arrives, and a location already known at start-up. Each test builds CenterListActivity and finds
 * the LoadMoreRecyclerView inside the fragment tagged Center_List_Fragment_Tag. It then waits
 * until the CenterAdapter holds the eight seeded centers before acting. Location comes from the
 * shadow LocationManager, after the shadow application has granted the coarse and fine location
 * permissions.
 */
package com.quarolor.center

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import android.widget.TextView
import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import backend.Backend
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.center.repo.CenterRepo
import com.quarolor.center.repo.model.CenterEntity
import centerui.CenterAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class CenterListActivityTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun list(activity: CenterListActivity): LoadMoreRecyclerView {
        // The cast throws ClassCastException if the tagged fragment is not a CenterTheme, and the
        // !! below fails if the fragment's view holds no LoadMoreRecyclerView.
        val fragment = activity.supportFragmentManager.findFragmentByTag("Center_List_Fragment_Tag") as CenterTheme
        return findList(fragment.requireView())!!
    }

    /**
     * Depth-first search that returns the first LoadMoreRecyclerView it meets, or null when the
     * subtree holds none.
     */
    private fun findList(view: android.view.View): LoadMoreRecyclerView? = when (view) {
        is LoadMoreRecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun choosingACenterMakesItTheCurrentOneAndReturnsOk() {
        val activity = Robolectric.buildActivity(CenterListActivity::class.java).setup().get()
        val list = list(activity)
        waitUntil { (list.adapter as CenterAdapter).getDataList().size == 8 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // Adapter positions start at zero, so position 1 is the second card, which is expected to
        // be center-2.
        val card = list.findViewHolderForAdapterPosition(1)!!.itemView
        card.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        val repo = (activity.application as DIAware).di.direct.instance<CenterRepo>()
        assertEquals("center-2", repo.currentCenter()!!.uuid)
    }

    @Test
    fun onceTheDeviceIsLocatedTheNearestCentersComeFirstWithTheirDistance() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted before the activity is built, so they are already in place on
        // its first start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(CenterListActivity::class.java).setup().get()
        val list = list(activity)
        val adapter = list.adapter as CenterAdapter
        waitUntil { adapter.getDataList().size == 8 }
        // the device in Tacoma
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.25
            longitude = -122.44
            time = System.currentTimeMillis()
        })
        // Waits on the order changing rather than on a count, because the list already holds all
        // eight centers before the location arrives.
        waitUntil { adapter.getDataList().firstOrNull()?.name == "Tacoma Arts Center" }
        val first: CenterEntity = adapter.getDataList()[0]
        // The simulated point sits next to the Tacoma center, so its distance is expected below
        // 1.0 in the unit CenterEntity.distance carries.
        assertTrue(first.distance!! < 1.0)
        assertEquals("Kent Youth Center", adapter.getDataList()[1].name)
    }

    @Test
    fun aLocationKnownAtTheStartReplacesTheFirstSearch_oneListNearestFirst() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val tacoma = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.25; longitude = -122.44; time = System.currentTimeMillis() }
        // The same last-known location is set on every provider, so whichever provider the screen
        // asks returns Tacoma.
        manager.allProviders.forEach { shadowOf(manager).setLastKnownLocation(it, tacoma) }
        val lists = ArrayList<List<CenterEntity>>()
        // the backend holds both searches (without and with the location) until the screen is up
        synchronized(backend.store) {
            val activity = Robolectric.buildActivity(CenterListActivity::class.java).setup().get()
            (activity.supportFragmentManager.findFragmentByTag("Center_List_Fragment_Tag") as CenterTheme)
                .searchViewModel.dataLiveData.observeForever { lists.add(it) }
        }
        waitUntil { lists.isNotEmpty() }
        // After the first list arrives, a further 300 ms pass, so a second list, if one were
        // posted, would be counted by the size check below.
        val end = System.currentTimeMillis() + 300
        waitUntil { System.currentTimeMillis() > end }
        assertEquals(1, lists.size)
        assertEquals("Tacoma Arts Center", lists[0][0].name)
    }
}
