/*
 * Opens EquipmentListActivity for a fixed preference and checks what a tap on a listed item does.
 * open() saves the first center as current, builds the activity from EquipmentListActivity.intent
 * and waits for the racket row. Each test then taps that row's parent. It reads the result from
 * the activity, the backend store's equipmentBookings or the latest dialog.
 */
package com.quarolor.facility.view.equipment

import android.app.Activity
import android.view.View
import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import app.facility.ViewSearch.texts
import app.facility.ViewSearch.withText
import app.util2.ApiResult
import backend.Backend
import com.pelvivio.link.category.api.domain.CategoryEntity
import com.quarolor.center.repo.CenterRepo
import com.quarolor.facility.repo.model.EquipmentListReq
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** The found-equipment screen: the preference's free equipment; booking one closes it with RESULT_OK, a refused booking shows the backend's code. */
@RunWith(RobolectricTestRunner::class)
class EquipmentListActivityTest {
    private val backend: Backend = startBackend()

    @After
    fun stop() = backend.stop()

    /**
     * The start of the current hour plus 24 hours, taken once per instance and shared by open()
     * and the booking seeded below.
     */
    private val start = (System.currentTimeMillis() / 3_600_000L + 24) * 3_600_000L

    /** The screen for an hour's racket, a day ahead, at the first center; shown once the rackets are listed. */
    private fun open(): org.robolectric.android.controller.ActivityController<EquipmentListActivity> {
        val repo = (RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<CenterRepo>()
        repo.save(runBlocking { (repo.centers(1, null) as ApiResult.Success).data.records!![0] })
        val req = EquipmentListReq(CategoryEntity(1, "Rackets"), start, 60, 1)
        val controller = Robolectric.buildActivity(EquipmentListActivity::class.java,
            EquipmentListActivity.intent(RuntimeEnvironment.getApplication(), req)).setup()
        waitUntil { controller.get().window.decorView.texts().contains("Tennis Racket") }
        return controller
    }

    @Test
    fun thePreferencesFreeEquipmentIsListed_bookingOneClosesTheScreen() {
        val controller = open()
        val root = controller.get().window.decorView

        root.withText("Tennis Racket").let { (it.parent as View).performClick() }
        // Waits for the activity to finish before the result code and the stored booking are
        // checked.
        waitUntil { controller.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertTrue(backend.store.list("equipmentBookings").size() > 0)
    }

    @Test
    fun equipmentTakenMeanwhileIsRefusedInTheBackendsEnvelope() {
        val controller = open()
        // all three rackets are booked for that hour by someone else before the tap
        backend.store.list("equipmentBookings").add(Backend.GSON.toJsonTree(mapOf("equipmentId" to 5001, "start" to start, "end" to start + 3_600_000L, "quantity" to 3)))
        controller.get().window.decorView.withText("Tennis Racket").let { (it.parent as View).performClick() }
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        assertEquals("The request failed (900409).", message)
        // A refused booking leaves the screen open.
        assertFalse(controller.get().isFinishing)
    }
}
