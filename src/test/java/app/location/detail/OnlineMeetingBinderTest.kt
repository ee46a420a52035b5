/*
 * Tests the registration detail screen's online meeting section and its location link. A
 * RegistrationBackend is created before each test and stopped after it. open either looks up a
 * registration through RegistrationRepo or takes one built by hand, then places a
 * RegistrationDetailFragment in a fresh activity's content area. Meeting data arrives
 * asynchronously, so each test waits with waitUntil before reading views, and started activities
 * are read through Robolectric's shadow.
 */
package app.location.detail

import anc.feature.registration.repo.domain.LocationEntity
import anc.feature.registration.repo.domain.RegistrationEntity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.actions.RegistrationDetailFragment
import anc.feature.registration.RegistrationBackend
import app.facility.FacilityTestSupport.waitUntil
import app.reservation.cancel.RegistrationRepo
import app.util2.ApiResult
import com.pelvivio.link.location.repo.OnlineMeetingEntity
import com.pelvivio.link.location.view.LocationDetailActivity
import com.pelvivio.link.location.view.VirtualEventAdditionInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OnlineMeetingBinderTest {
    private lateinit var server: RegistrationBackend

    @Before
    fun start() {
        server = RegistrationBackend()
    }

    @After
    fun stop() = server.stop()

    /** The detail of one of the signed-in family's registrations, as the stand-in holds it. */
    private fun open(uuid: String) =
        open(runBlocking { (RegistrationRepo().requestUpcomingRegistrations(null, null, null) as ApiResult.Success).data.first { it.uuid == uuid } })

    private fun open(registration: RegistrationEntity): Pair<AppCompatActivity, RegistrationDetailFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RegistrationDetailFragment.newInstance(registration)
        // commitNow attaches the fragment synchronously, so its binding exists when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun anOnlineSessionShowsHowToJoinAndMoreDetailsOpensTheMeetingsInfo() {
        val (activity, fragment) = open("reg-art-1")
        val meeting = fragment.binding!!.onlineEventView.binding
        // Waits on the link text because the meeting data is filled in after the fragment is
        // shown.
        waitUntil { meeting.urlValue.text.toString() == "meet.example.org/art-camp" }
        assertEquals("217-555-0142", meeting.phoneValue.text.toString())

        meeting.moreDetailsLabel.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(VirtualEventAdditionInfoActivity::class.java.name, details.component!!.className)
        // The meeting extra carries the whole meeting entity, checked here through its additional
        // info.
        assertEquals("Have paper and crayons ready.", details.getParcelableExtra<OnlineMeetingEntity>("meeting")!!.additionalInfo)
    }

    @Test
    fun aLocationThatFailsToLoadHidesTheSectionAndShowsTheError() {
        // Built by hand with location id 999, whose load fails in this test.
        val (_, fragment) = open(RegistrationEntity(uuid = "online-1", name = "Online Yoga", online = true, location = LocationEntity(id = 999)))
        val meeting = fragment.binding!!.onlineEventView.binding
        // The error dialog appears once the failure is handled; the section is hidden by then.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(View.GONE, meeting.rootLayout.visibility)
    }

    @Test
    fun aRegistrationsLocationOpensItsDetail() {
        val (activity, fragment) = open("reg-yoga-1")
        // executePendingBindings applies the bound click handler before the click is performed.
        fragment.binding!!.apply { executePendingBindings() }.locationText.performClick()
        // The started intent is passed to a real LocationDetailActivity to check what that screen
        // shows.
        val location = Robolectric.buildActivity(LocationDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The content becomes visible only after the location has loaded.
        waitUntil { location.binding.contentContainer.visibility == View.VISIBLE }
        assertEquals("Springfield Community Center", location.binding.nameText.text.toString())
    }
}
