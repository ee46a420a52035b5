/*
 * Tests EquipmentFragment hosted in a bare AppCompatActivity, with the first center from
 * CenterRepo saved as current beforehand. The first test picks a kind and answers the
 * TimeSelectionActivity request through the shadow activity. It then books a racket and repeats
 * the same preference to see availability and recommendations change. The second test calls
 * validate directly with too many units. Progress is read from the view model's listLoaded,
 * validated and result values, and from the latest dialog.
 */
package com.quarolor.facility.view.equipment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import app.facility.ViewSearch.texts
import app.facility.ViewSearch.viewsOfType
import app.facility.ViewSearch.withText
import app.util2.ApiResult
import backend.Backend
import com.quarolor.center.repo.CenterRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class EquipmentFragmentTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aKindAndATimePreferenceFindTheFreeEquipment_bookingItHoldsItsUnits() {
        val app = RuntimeEnvironment.getApplication()
        val repo = (app as DIAware).di.direct.instance<CenterRepo>()
        // Loads page 1 of centers and saves the first as current. The cast throws
        // ClassCastException if the call fails, and records!! fails if the page holds no list.
        repo.save(runBlocking { (repo.centers(1, null) as ApiResult.Success).data.records!![0] })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = EquipmentFragment()
        // commitNow attaches the fragment synchronously, so requireView() works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val kinds = root.viewsOfType(RecyclerView::class.java).first()
        waitUntil { kinds.adapter!!.itemCount == 2 }
        kinds.measure(0, 0)
        kinds.layout(0, 0, 1000, 1000)

        // Rackets, then the time preference: tomorrow 10:00 for an hour, two of them
        kinds.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preference = shadowOf(host).nextStartedActivityForResult
        assertEquals(TimeSelectionActivity::class.java.name, preference.intent.component!!.className)
        // Rounds now down to the start of its hour and adds 24 hours. With now at 10,000,000 ms,
        // 10,000,000 / 3,600,000 is 2, giving 26 × 3,600,000 = 93,600,000.
        val start = (System.currentTimeMillis() / 3_600_000L + 24) * 3_600_000L
        val answer = Intent().putExtra(TimeSelectionActivity.KEY_START_TIME, start)
            .putExtra(TimeSelectionActivity.KEY_DURATION, 60).putExtra(TimeSelectionActivity.KEY_QUANTITY, 2)
        // Replays the result of that request with the answer, as if TimeSelectionActivity had
        // returned RESULT_OK.
        shadowOf(host).receiveResult(preference.intent, Activity.RESULT_OK, answer)
        waitUntil { fragment.viewModel.listLoaded.value == true }
        assertTrue(root.texts().containsAll(listOf("Tennis Racket", "Squash Racket")))

        // booking two of three rackets goes through
        root.withText("Tennis Racket").let { (it.parent as View).performClick() }
        waitUntil { fragment.viewModel.validated.value != null }
        assertTrue(fragment.viewModel.validated.value is ApiResult.Success)

        // now only one is free then: asked again, it is offered at another time
        shadowOf(host).receiveResult(preference.intent, Activity.RESULT_OK, answer)
        waitUntil { fragment.viewModel.result.value?.recommendations?.map { it.name } == listOf("Tennis Racket") }
        assertEquals(listOf("Squash Racket"), fragment.viewModel.result.value!!.availables.map { it.name })
        // the first half-hour step clear of the held hour
        assertEquals(start + 60 * 60_000L, fragment.viewModel.result.value!!.recommendations[0].start)
    }

    @Test
    fun bookingMoreThanIsFreeShowsTheBackendsError() {
        val app = RuntimeEnvironment.getApplication()
        val repo = (app as DIAware).di.direct.instance<CenterRepo>()
        repo.save(runBlocking { (repo.centers(1, null) as ApiResult.Success).data.records!![0] })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = EquipmentFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val start = (System.currentTimeMillis() / 3_600_000L + 24) * 3_600_000L
        // Asks for four units of equipment 5001 for the hour from start, built by hand rather than
        // through the UI.
        fragment.viewModel.validate(com.quarolor.facility.repo.model.EquipmentValidateReq(5001, start, start + 3_600_000L, 4))
        waitUntil { fragment.viewModel.validated.value != null }
        assertTrue(fragment.viewModel.validated.value is ApiResult.Failure)
        // The refused validation shows up as a shown dialog, awaited after the failure has been
        // recorded.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}
