/*
 * Tests the facility tab by hosting FacilityFragment in a bare activity whose DI extends the
 * application's and adds a view-model factory. Each test runs with a seeded backend and a
 * simulated device location. The first test saves a center, waits for its name, reservation groups
 * and equipment kinds to show, checks the located header, then changes center through
 * CenterListActivity's result. The second test starts with no saved center and accepts the
 * nearest-center dialog. Every check polls the view tree or a LiveData through waitUntil, because
 * backend calls finish on other threads.
 */
package app.facility.center

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.pelvivio.facility.R
import com.quarolor.center.CenterListActivity
import com.quarolor.center.repo.CenterRepo
import com.quarolor.facility.view.ReservationGroupView
import com.quarolor.facility.view.equipment.EquipmentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.singleton
import androidx.lifecycle.ViewModelProvider
import app.facility.viewmodel.FacilityViewModelFactory
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import app.util2.ApiResult
import app.facility.viewmodel.CenterViewState

/** Hosts the tab as the home screen does: its DI gives the tab's view models their factory. */
class TabHost : AppCompatActivity(), DIAware {
    /**
     * Lazy, so the application's DI is read on first use rather than when the activity is built;
     * extend keeps all of the application's bindings and adds one factory built with this
     * activity's DI.
     */
    override val di: DI = DI.lazy {
        extend((RuntimeEnvironment.getApplication() as DIAware).di)
        bind<ViewModelProvider.Factory>() with singleton { FacilityViewModelFactory(di) }
    }
}

@RunWith(RobolectricTestRunner::class)
class FacilityFragmentTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        // A newly seeded backend for each test, with backend.url pointed at it before the tab
        // makes any request.
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Collects the text of every TextView, depth-first, so a test can wait for a center's name to
     * appear anywhere on the screen.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The device may be located and is at [latitude], [longitude]. */
    private fun locateAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted, so reading the location is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The simulated GPS fix carries the given coordinates and the current time.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    /** The tab, hosted as the home screen hosts it. */
    private fun openTab(): Pair<TabHost, FacilityFragment> {
        // setup takes the activity through create, start and resume, so the fragment added next
        // can build its view right away.
        val host = Robolectric.buildActivity(TabHost::class.java).setup().get()
        val fragment = FacilityFragment()
        // commitNow adds the fragment synchronously, so requireView can be called on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun theTabShowsTheCurrentCenterItsGroupsAndEquipment_andAppliesAChangedCenter() {
        val app = RuntimeEnvironment.getApplication()
        // The repository is taken from the application's DI.
        val repo = (app as DIAware).di.direct.instance<CenterRepo>()
        // Loads centers through the repository and saves the first one as current before the tab
        // opens.
        val centers = runBlocking { (repo.centers(1, null) as ApiResult.Success).data.records!! }
        repo.save(centers[0])
        // the device is at the current center, which is the nearest one
        locateAt(47.6062, -122.3321)
        val (host, fragment) = openTab()
        val root = fragment.requireView()

        waitUntil { texts(root).contains("Downtown Community Center") }
        // The first TabLayout found depth-first holds the tab's two sections.
        val tabs = root.findViewsOfType(TabLayout::class.java).first()
        assertEquals(listOf("Equipment", "Facilities"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // the reservation groups of the center, and the kinds of equipment it lends
        val strip = root.findViewsOfType(ReservationGroupView::class.java).first()
        // The reservation group strip fills in asynchronously, so its adapter items are polled.
        waitUntil { strip.adapter.items.map { it.name } == listOf("Courts", "Rooms") }
        assertEquals(View.VISIBLE, strip.visibility)
        // The equipment screen is a child fragment and is found through the tab's child fragment
        // manager.
        val equipment = fragment.childFragmentManager.fragments.filterIsInstance<EquipmentFragment>().first()
        waitUntil { equipment.viewModel.equipmentTypes.value?.map { it.name } == listOf("Rackets", "Balls") }
        // located at the current center: the header shows it is the nearest
        waitUntil { fragment.viewModel.coordinates.value != null }
        assertEquals(47.6062 to -122.3321, fragment.viewModel.coordinates.value)
        // Waits until the view state is a LocationOrigin with the home drawable.
        waitUntil { (fragment.viewModel.viewState.value as? CenterViewState.LocationOrigin)?.res == R.drawable.facility_ic_home }

        // change the center: the list opens; it comes back with RESULT_OK and the tab applies it
        root.findViewsOfType(View::class.java).first { it.contentDescription == "Change center" }.performClick()
        // Robolectric records the started activity instead of launching it, and the test checks
        // which class it targets.
        val opened = shadowOf(host).nextStartedActivityForResult
        assertEquals(CenterListActivity::class.java.name, opened.intent.component!!.className)
        // The second center is saved before the result comes in, so the tab finds a new current
        // center when it handles RESULT_OK.
        repo.save(centers[1])
        // Delivers RESULT_OK to the host as if the opened list had finished.
        shadowOf(host).receiveResult(opened.intent, Activity.RESULT_OK, null)
        waitUntil { texts(root).contains("Greenlake Aquatic Center") }
        // The strip now shows only the new center's group.
        waitUntil { strip.adapter.items.map { it.name } == listOf("Pool") }
    }

    @Test
    fun withoutACenterTheTabOpensAndOffersTheNearestCenter() {
        val app = RuntimeEnvironment.getApplication()
        val repo = (app as DIAware).di.direct.instance<CenterRepo>()
        // no center chosen (the picker was skipped); the device is at Greenlake
        locateAt(47.68, -122.328)
        val fragment = openTab().second
        val root = fragment.requireView()
        // The change-center control shows even when no center has been chosen.
        assertTrue(root.findViewsOfType(View::class.java).first { it.contentDescription == "Change center" }.isShown)

        // located: the nearest center is offered, and confirming makes it the tab's center
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // The offer is the latest dialog shown, and its message names the nearest center.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("You are currently located near Greenlake Aquatic Center. Switch to this center?",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Pressing the positive button accepts the switch.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { texts(root).contains("Greenlake Aquatic Center") }
        // Accepting stores the offered center as the repository's current one.
        assertEquals("center-2", repo.currentCenter()?.uuid)
        val strip = root.findViewsOfType(ReservationGroupView::class.java).first()
        waitUntil { strip.adapter.items.map { it.name } == listOf("Pool") }
    }

    /**
     * A matching view is kept and, if it is a group, searched as well; a group that does not match
     * is only searched, and any other view yields nothing.
     */
    private fun <T : View> View.findViewsOfType(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this)!!) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsOfType(type) } } ?: emptyList())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsOfType(type) }
        else -> emptyList()
    }
}
