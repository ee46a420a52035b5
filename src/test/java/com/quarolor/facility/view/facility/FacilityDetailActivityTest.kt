/*
 * Exercises the facility detail screen against a backend started fresh for each test and stopped
 * after it. A detail activity is reached in one of two ways. open saves a member or guest user and
 * starts the activity with facility id 1001. openFromTheList hosts the list fragment, clicks its
 * first row and builds the activity from the intent that click started. reserve presses the last
 * child of the detail layout, and the tests check which activity or dialog follows.
 */
package com.quarolor.facility.view.facility

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsTracker
import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import backend.Backend
import com.pelvivio.link.category.webview.ActiveWebViewActivity
import com.pelvivio.link.user.repo.domain.UserEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog

/** A facility's detail (name, open now, favourite) and its Reserve: a member gets its reservation page once the detail loaded; a guest a notice. My Account lists the favourites. */
@RunWith(RobolectricTestRunner::class)
class FacilityDetailActivityTest {
    /**
     * Assigned in start before every test and stopped in stop after it.
     */
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /**
     * The user is saved through the AnalyticsTracker before the activity is built, so the screen
     * sees the guest flag when it loads.
     */
    private fun open(guest: Boolean): FacilityDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        (app as DIAware).di.direct.instance<AnalyticsTracker>().saveUser(UserEntity(id = 1001, uuid = "user-1001", isGuest = guest))
        val intent = Intent(app, FacilityDetailActivity::class.java).putExtra(FacilityDetailActivity.EXTRA_ID, 1001L)
        return Robolectric.buildActivity(FacilityDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Reserve is found by position, as the last child of the LinearLayout at the root of the
     * content view; the cast fails the test if that child is not a Button.
     */
    private fun reserve(activity: FacilityDetailActivity) =
        ((activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout).let { it.getChildAt(it.childCount - 1) } as Button).performClick()

    /** The center's facility list: a tap on the first row opens its detail. */
    private fun openFromTheList(): FacilityDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val repo = (app as DIAware).di.direct.instance<com.quarolor.center.repo.CenterRepo>()
        // A center from page 1 of the backend's centers is saved first, so the fragment has one
        // whose facilities it can list; runBlocking calls the repo from the test thread.
        repo.save(kotlinx.coroutines.runBlocking { (repo.centers(1, null) as app.util2.ApiResult.Success).data.records!![0] })
        app.di.direct.instance<AnalyticsTracker>().saveUser(UserEntity(id = 1001, uuid = "user-1001"))
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val fragment = FacilityListFragment()
        // commitNow attaches the fragment synchronously, so requireView works right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.pelvivio.facility.R.id.facility_list)!!
        // Waits until more than one row has arrived from the backend.
        waitUntil { (list.adapter?.itemCount ?: 0) > 1 }
        // The RecyclerView has no size until it is measured and laid out, and without that
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Building the detail from the started intent keeps the extras the list row put into it.
        return Robolectric.buildActivity(FacilityDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun aMemberReservesTheLoadedFacility_aGuestIsToldItIsForMembers() {
        val member = openFromTheList()
        // The detail loads asynchronously, so the text checks below only hold once facilityDetail
        // has a value.
        waitUntil { member.viewModel.facilityDetail.value != null }
        // the first row's facility: its name, closed now, one of the favourites
        assertEquals("Tennis Court 1", member.findViewById<TextView>(com.pelvivio.facility.R.id.facility_name)!!.text.toString())
        assertEquals("Closed", member.findViewById<TextView>(com.pelvivio.facility.R.id.facility_status)!!.text.toString())
        assertTrue(member.findViewById<TextView>(com.pelvivio.facility.R.id.facility_favorite)!!.isShown)
        reserve(member)
        val page = shadowOf(member).nextStartedActivity
        assertEquals(ActiveWebViewActivity::class.java.name, page.component!!.className)

        // The same facility id is opened again as a guest, against the backend started for this
        // test.
        val guest = open(guest = true)
        waitUntil { guest.viewModel.facilityDetail.value != null }
        reserve(guest)
        // A guest's reserve starts no activity; the notice dialog is the only outcome.
        assertNull(shadowOf(guest).nextStartedActivity)
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        val message = notice.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        // The check uses startsWith because the dialog's message may carry more text after the
        // resource string.
        assertTrue(message.startsWith(guest.getString(com.pelvivio.link.common.R.string.guest_notice_message)))
    }

    @Test
    fun myAccountsFavouriteFacilitiesRowOpensThem() {
        // My Account is built without any user or backend setup of its own; only the click on its
        // favourite facilities row and the activity it starts are checked.
        val account = Robolectric.buildActivity(com.pelvivio.link.my.account.view.MyAccountActivity::class.java).setup().get()
        account.binding.lineFavoritFacility.binding.root.performClick()
        assertEquals(FavorFacilityActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
    }
}
