package com.pelvivio.link.my.account.view

import agency.AgencyCache
import android.content.Intent
import backend.Backend
import com.pelvivio.link.agency.api.domain.AgencyEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account's settings: "Call the agency" dials the phone of the agency's location. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val backend = Backend.start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun callingTheAgencyOpensTheDialerWithItsLocationsPhone() {
        val agency = Backend.GSON.fromJson(backend.store.find("agencies", "uuid", "agency-springfield"), AgencyEntity::class.java)
        (RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<AgencyCache>().saveAgency(agency)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

        activity.binding.primaryItem.binding.container.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5550101", dial.data.toString())
    }
}
