/*
 * Tests the preferred-center picker: keyword search, picking and Done, recovery of a failed first
 * page, and the route in from MyAccountActivity. Each test reads views through the activity's
 * binding and waits for the CenterAdapter to hold the eight seeded centers. It then lays out the
 * list so its view holders can be clicked. Done stays disabled until a center is picked; the
 * outcome is then read from CenterRepo, the activity result and the next started Intent.
 */
package com.quarolor.center

import android.app.Activity
import android.os.Looper
import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import backend.Backend
import centerui.CenterAdapter
import com.pelvivio.link.my.account.view.MyAccountActivity
import com.quarolor.center.repo.CenterRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreferredCenterListActivityTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun searchingPickingAndDoneSaveTheCenterAndOpenHome() {
        val activity = Robolectric.buildActivity(PreferredCenterListActivity::class.java).setup().get()
        val list = activity.binding.centerList
        val adapter = list.adapter as CenterAdapter
        waitUntil { adapter.getDataList().size == 8 }
        assertTrue(list.isShown)
        assertFalse(activity.binding.doneButton.isEnabled)

        // the keyword is searched once typing pauses
        activity.binding.searchView.setQuery("aquatic", false)
        // Advances the main looper's clock by one second, so the delayed search posted after
        // setQuery runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { adapter.getDataList().size == 1 }
        assertEquals("Greenlake Aquatic Center", adapter.getDataList()[0].name)

        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs what the click posted to the main looper before the button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.doneButton.isEnabled)

        // opened at the start (no back button): Done saves the center and goes on to the home screen
        activity.binding.doneButton.performClick()
        val repo = (activity.application as DIAware).di.direct.instance<CenterRepo>()
        assertEquals("Greenlake Aquatic Center", repo.currentCenter()!!.name)
        assertEquals("com.beltarix.scikidz.main", shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFirstPageThatFailsShowsReloadWhichLoadsItAgain() {
        // The port is read before stopping, so the restarted backend listens on the same address
        // the app already uses.
        val port = java.net.URI(backend.url()).port
        backend.stop()
        val activity = Robolectric.buildActivity(PreferredCenterListActivity::class.java).setup().get()
        waitUntil { activity.binding.reloadButton.visibility == android.view.View.VISIBLE }

        // The field is replaced so that @After stops the new instance rather than the old one.
        backend = Backend.start(port)
        activity.binding.reloadButton.performClick()
        waitUntil { (activity.binding.centerList.adapter as CenterAdapter).getDataList().size == 8 }
    }

    @Test
    fun myAccountsSwitchOpensThePickerWithABackButtonAndDoneReturnsOk() {
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        account.binding.switchAgencyText.performClick()
        val intent = shadowOf(account).nextStartedActivity
        // The Intent from the account screen is reused below, so the picker starts with whatever
        // extras that screen set.
        assertEquals(PreferredCenterListActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(PreferredCenterListActivity::class.java, intent).setup().get()
        val list = activity.binding.centerList
        waitUntil { (list.adapter as CenterAdapter).getDataList().size == 8 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        activity.binding.doneButton.performClick()
        // Reached from the account, Done returns RESULT_OK instead of opening the home screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
