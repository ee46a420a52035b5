/*
 * Walks from the center list into the center detail under Robolectric and exercises each action on
 * the detail screen. Views are found by two local helpers: described() matches by content
 * description, and all() walks the view tree for a given class. Each click's outcome is read from
 * one of four places: the shadow activity's next started Intent, the latest dialog, the activity
 * result, or the CenterRepo taken from the application's Kodein DI.
 */
package com.quarolor.center

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.facility.FacilityTestSupport.startBackend
import app.facility.FacilityTestSupport.waitUntil
import backend.Backend
import centerui.CenterAdapter
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView
import com.quarolor.center.repo.CenterRepo
import com.pelvivio.center.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CenterDetailActivityTest {
    /**
     * Started before and stopped after each test, so each test talks to a fresh backend.
     */
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Collects views whose content description matches; first() throws NoSuchElementException when
     * none does.
     */
    private fun View.described(description: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.first()
    }

    /**
     * Depth-first collection of views of the given class; a view that is itself an instance is
     * returned alone, so its children are not searched.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this)!!)
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(type) }
        else -> emptyList()
    }

    @Test
    fun theDetailOpensFromTheCenterList_itsActionsSendMapsBrowserAndDialerIntents() {
        val list = Robolectric.buildActivity(CenterListActivity::class.java).setup().get()
        val recycler = list.window.decorView.all(LoadMoreRecyclerView::class.java).first()
        waitUntil { (recycler.adapter as CenterAdapter).getDataList().isNotEmpty() }
        // The recycler needs a measure and layout pass before findViewHolderForAdapterPosition
        // returns a holder; 0 is MeasureSpec.UNSPECIFIED, and the 1000 by 4000 bounds leave room
        // for the first cards.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 4000)
        // "view more" on the first card
        val card = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        card.all(TextView::class.java).first { it.text.toString() == card.context.getString(R.string.center_view_more) }.performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(CenterDetailActivity::class.java.name, opened.component!!.className)

        // The captured Intent is passed on, so the detail is built with the extras the list put on
        // it.
        val detail = Robolectric.buildActivity(CenterDetailActivity::class.java, opened).setup().get()
        waitUntil { detail.window.decorView.all(TextView::class.java).any { it.text.toString() == "Downtown Community Center" } }
        val root = detail.window.decorView

        root.described("Directions").performClick()
        val maps = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertEquals("geo", maps.data!!.scheme)

        root.described("Website").performClick()
        assertEquals("https://www.example.org/centers/1", shadowOf(detail).nextStartedActivity.data.toString())

        root.described("Call").performClick()
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:206-555-0101", dial.data.toString())

        root.described("Open hours").performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertNotNull(ShadowDialog.getLatestDialog())

        // the favourite becomes the customer's center
        root.described("Favorite").performClick()
        // The favourite ends with RESULT_OK and stores the center, which is read back through the
        // same DI container the activity uses.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        val repo = (detail.application as DIAware).di.direct.instance<CenterRepo>()
        assertEquals("center-1", repo.currentCenter()!!.uuid)
    }
}
