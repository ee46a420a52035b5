package anc.feature.registration

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.actions.RegistrationDetailFragment
import app.reservation.cancel.RegistrationRepo
import app.util2.ApiResult
import kotlinx.coroutines.runBlocking
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.actions.ActionDialogFragment
import com.google.gson.JsonNull
import com.pelvivio.link.my.account.view.MyAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The check-in list (My Account's Activity check-in row): the open sessions, checking in, and the outcome
 * (CheckInResultHandler kind 1); the registration detail's geo check-in.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInListTest {
    private val server = RegistrationBackend()

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper (its clock 100 ms a step) until the check passes (10 s at most). */
    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Opens the list from My Account and waits for its sessions. */
    private fun openList(): ActionDialogFragment {
        val activity = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        activity.binding.activityCheckIn.binding.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.findFragmentByTag("ActionDialogFragment") as ActionDialogFragment
        until { (list.binding?.itemList?.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    private fun swim() = server.backend.store.list("registrations").map { it.asJsonObject }.first { it["uuid"].asString == "reg-swim-1" }

    @Test
    fun theListShowsTheOpenSessionsAndChecksIn() {
        val list = openList()
        assertEquals(1, list.binding!!.itemList.adapter!!.itemCount)
        assertEquals(listOf("reg-swim-1"), list.vm.checkInBuffer.items.map { it.uuid })
        // the picked row's white icon keeps its tint to itself, not in the icon's shared state
        val row = androidx.databinding.DataBindingUtil.getBinding<app.registration.binding.CheckInItemBinding>(list.binding!!.itemList.getChildAt(0))!!
        val fresh = androidx.core.content.res.ResourcesCompat.getDrawable(row.root.resources, R.drawable.ic_user_svg, null)!!
        assertNotSame(fresh.constantState, row.mboundView2.compoundDrawables[0].constantState)
        // loaded, the button takes the check-in
        assertTrue(list.binding!!.submitButton.isEnabled)
        list.binding!!.submitButton.performClick()
        until { swim()["checkedIn"].asBoolean }
        // the success message shows for a while, then the list closes and hands its result on
        until { list.vm.result.value == true }
        assertFalse(list.isAdded)
    }

    /** The detail of the open session with the device at (lat, lng), once its location is read. */
    private fun detailAt(lat: Double, lng: Double): RegistrationDetailFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
        val swim = runBlocking { (RegistrationRepo().requestUpcomingRegistrations(null, null, null) as ApiResult.Success).data.first { it.uuid == "reg-swim-1" } }
        val detail = RegistrationDetailFragment.newInstance(swim)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        until { detail.binding!!.mShowCheckInHint != null }
        detail.binding!!.executePendingBindings()
        return detail
    }

    @Test
    fun theDetailOffersCheckInInRange_andOutOfRangeShowsTheDistanceInstead() {
        val far = detailAt(39.9, -89.5).binding!!
        assertEquals(View.GONE, far.checkInButton.visibility)
        assertEquals(View.GONE, far.checkedInButton.visibility)
        assertEquals(View.VISIBLE, far.onlineContainer.visibility)
        assertEquals(" You are out of check-in range (0.5 mi).", far.checkInHintText.text.toString())

        val near = detailAt(39.7817, -89.6501).binding!!
        assertEquals(View.VISIBLE, near.checkInButton.visibility)
        assertEquals(View.GONE, near.checkedInButton.visibility)
        assertEquals(View.GONE, near.onlineContainer.visibility)
        near.checkInButton.performClick()
        until { swim()["checkedIn"].asBoolean && near.checkedInButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, near.checkInButton.visibility)
    }

    @Test
    fun aRefusedCheckInIsListedInTheAlert() {
        val list = openList()
        // check-in closes before the customer taps Check in
        swim().add("checkInPattern", JsonNull.INSTANCE)
        list.binding!!.submitButton.performClick()
        until { ShadowDialog.getLatestDialog() is AlertDialog }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Youth Swim Lessons", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(swim()["checkedIn"].asBoolean)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { list.vm.result.value == true }
        assertTrue(list.isRemoving || !list.isAdded)
    }
}
