package app.location.detail

import anc.feature.registration.repo.domain.LocationEntity
import anc.feature.registration.repo.domain.RegistrationEntity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.actions.RegistrationDetailFragment
import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import backend.Backend
import com.pelvivio.link.location.repo.OnlineMeetingEntity
import com.pelvivio.link.location.view.VirtualEventAdditionInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OnlineMeetingBinderTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** The detail of an online registration whose session takes place at the location. */
    private fun open(locationId: Long): Pair<AppCompatActivity, RegistrationDetailFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val registration = RegistrationEntity(uuid = "online-1", name = "Online Yoga", online = true, location = LocationEntity(id = locationId))
        val fragment = RegistrationDetailFragment.newInstance(registration)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun anOnlineSessionShowsHowToJoinAndMoreDetailsOpensTheMeetingsInfo() {
        val (activity, fragment) = open(43)
        val meeting = fragment.binding!!.onlineEventView.binding
        waitUntil { meeting.urlValue.text.toString() == "meet.example.org/yoga" }
        assertEquals("206-555-0199", meeting.phoneValue.text.toString())

        meeting.moreDetailsLabel.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(VirtualEventAdditionInfoActivity::class.java.name, details.component!!.className)
        assertEquals("Bring a mat.", details.getParcelableExtra<OnlineMeetingEntity>("meeting")!!.additionalInfo)
    }

    @Test
    fun aLocationThatFailsToLoadHidesTheSectionAndShowsTheError() {
        val (_, fragment) = open(999)
        val meeting = fragment.binding!!.onlineEventView.binding
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(View.GONE, meeting.rootLayout.visibility)
    }
}
