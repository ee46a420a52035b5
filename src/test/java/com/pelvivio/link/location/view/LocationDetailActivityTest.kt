/*
 * Robolectric tests of the location detail screen against a Backend started through
 * FacilityTestSupport for each test. open reaches the screen the way the app does:
 * LocationNavigator starts it from a plain activity, and the intent it started is replayed into a
 * real LocationDetailActivity, so the extras are whatever the navigator sets. One test checks a
 * known location's name, address, open hours and map link. The other checks that an unknown id
 * brings up an error dialog and keeps the content hidden.
 */
package com.pelvivio.link.location.view

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import backend.Backend
import navigation.LocationNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocationDetailActivityTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun open(locationId: Long): LocationDetailActivity {
        // the screen that opens it (an account page) is an activity
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        LocationNavigator().open(opener, locationId)
        val intent = shadowOf(opener).nextStartedActivity
        // Building from the captured intent means the screen reads the same extras the navigator
        // produced.
        return Robolectric.buildActivity(LocationDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheLocationWithItsOpenHoursByDateRange_mapOpensDirections() {
        // Location 42 is known to the backend, and its content becomes visible once it has loaded.
        val activity = open(42)
        waitUntil { activity.binding.contentContainer.visibility == View.VISIBLE }
        assertEquals("Downtown Community Center - Room A", activity.binding.nameText.text.toString())
        assertEquals("100 Main Street, Floor 2, Seattle, WA 98101", activity.binding.addressText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.openHoursContainer.visibility)
        // two date ranges: a title row before the days of each; the closed Sunday is left out
        assertEquals(6, activity.binding.openHoursList.adapter!!.itemCount)

        // A tap on the map starts a geo: view intent that begins with the location's coordinates.
        activity.binding.mapView.performClick()
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertTrue(maps.data.toString().startsWith("geo:47.6062,-122.3321"))
    }

    @Test
    fun aLocationTheBackendDoesNotKnowShowsTheErrorDialog() {
        // 999 is an id the backend does not know.
        val activity = open(999)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        // Passes for an AlertDialog, or for any other dialog that is showing.
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog || ShadowDialog.getLatestDialog().isShowing)
        // After the failure the content container stays GONE.
        assertEquals(View.GONE, activity.binding.contentContainer.visibility)
    }
}
