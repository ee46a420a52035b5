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

/** The found-equipment screen: the preference's free equipment; booking one closes it with RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class EquipmentListActivityTest {
    private val backend: Backend = startBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePreferencesFreeEquipmentIsListed_bookingOneClosesTheScreen() {
        val repo = (RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<CenterRepo>()
        repo.save(runBlocking { (repo.centers(1, null) as ApiResult.Success).data.records!![0] })
        val start = (System.currentTimeMillis() / 3_600_000L + 24) * 3_600_000L
        val req = EquipmentListReq(CategoryEntity(1, "Rackets"), start, 60, 1)
        val controller = Robolectric.buildActivity(EquipmentListActivity::class.java,
            EquipmentListActivity.intent(RuntimeEnvironment.getApplication(), req)).setup()
        val root = controller.get().window.decorView
        waitUntil { root.texts().contains("Tennis Racket") }

        root.withText("Tennis Racket").let { (it.parent as View).performClick() }
        waitUntil { controller.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertTrue(backend.store.list("equipmentBookings").size() > 0)
    }
}
