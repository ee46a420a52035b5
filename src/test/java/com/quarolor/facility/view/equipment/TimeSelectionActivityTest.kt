/*
 * Drives the time selection screen under Robolectric and checks what it hands back through its
 * result intent. Each test first saves an agency with the America/Los_Angeles time zone into the
 * application's AgencyCache, because the expected start times are built from that zone's midnight.
 * The first test picks a day on the calendar pager's first week, then an hour, a duration and a
 * quantity on their wheels. The second picks the start from the pop-up list. Both press apply only
 * once the view model holds a selected time, then read the extras back.
 */
package com.quarolor.facility.view.equipment

import android.app.Activity
import android.widget.GridView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import agency.AgencyCache
import app.facility.FacilityTestSupport.waitUntil
import com.pelvivio.link.agency.api.domain.AgencyEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.view.children
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class TimeSelectionActivityTest {

    @Test
    fun pickingADayTimeDurationAndQuantityReturnsThemOnApply() {
        // The agency must be cached before the activity is built, so the screen can read its time
        // zone during setup.
        val app = RuntimeEnvironment.getApplication()
        (app as DIAware).di.direct.instance<AgencyCache>()
            .saveAgency(AgencyEntity(id = 7, uuid = "agency-7", timeZoneId = "America/Los_Angeles"))
        val controller = Robolectric.buildActivity(TimeSelectionActivity::class.java).setup()
        val activity = controller.get()

        // two weeks of days, one page each
        val pager = (activity.binding.calendarView.getChildAt(1) as ViewPager2)
        assertEquals(2, pager.adapter!!.itemCount)
        // The week pages are fragments created after setup, so the wait ends only once the first
        // one has a view to search.
        waitUntil { activity.supportFragmentManager.fragments.isNotEmpty() && activity.supportFragmentManager.fragments[0].view != null }
        val week = activity.supportFragmentManager.fragments[0].view!!.findViewById<GridView>(com.pelvivio.calendarcomponent.R.id.grid_view)!!
        assertEquals(7, week.adapter.count)
        // a week starts on its first day, read out under that day's own name
        val firstDay = week.adapter.getView(0, null, week).tag as com.pelvivio.calendarcomponent.databinding.MonthDayGridItemBinding
        val today = LocalDate.now().dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault())
        assertTrue(firstDay.dayText.contentDescription.startsWith(today))
        // Position 2 is two days after the first cell, which the check above makes today, so the
        // expected start below uses plusDays(2).
        week.performItemClick(null, 2, 0)
        (activity.binding.hourWheelBinding.durationContainer.getChildAt(6)).performClick()   // 9:00 AM
        (activity.binding.scrollBinding.durationContainer.getChildAt(1)).performClick()      // 60 min
        (activity.binding.quantityWheelBinding.durationContainer as LinearLayout).getChildAt(1).performClick() // 2
        // The clicks reach the view model asynchronously, so the test waits for a selected time
        // before pressing apply.
        waitUntil { activity.viewModel().selectedTime.value != null }
        activity.binding.applyButton.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The expected start is midnight in the agency's zone on the clicked day, plus 9 ×
        // 3,600,000 = 32,400,000 ms for 9:00 AM.
        val day = LocalDate.now().plusDays(2).atStartOfDay(ZoneId.of("America/Los_Angeles")).toInstant().toEpochMilli()
        assertEquals(day + 9 * 3_600_000L, result.resultIntent.getLongExtra(TimeSelectionActivity.KEY_START_TIME, 0))
        assertEquals(60, result.resultIntent.getIntExtra(TimeSelectionActivity.KEY_DURATION, 0))
        assertEquals(2, result.resultIntent.getIntExtra(TimeSelectionActivity.KEY_QUANTITY, 0))
    }

    @Test
    fun aStartTimePickedFromThePopUpMovesTheWheelAndIsApplied() {
        (RuntimeEnvironment.getApplication() as DIAware).di.direct.instance<AgencyCache>()
            .saveAgency(AgencyEntity(id = 7, uuid = "agency-7", timeZoneId = "America/Los_Angeles"))
        val activity = Robolectric.buildActivity(TimeSelectionActivity::class.java).setup().get()
        activity.binding.startTimeText.performClick()
        // The pop-up's list may sit inside wrapper views, so listIn searches its content depth
        // first; if no list is found, the !! fails the test.
        val options = listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        assertEquals("7:30 AM", (options.adapter.getItem(3) as MenuItem).title.toString())
        options.performItemClick(null, 3, 3L)
        // Pop-up position 3 and hour wheel child 3 both stand for 7:30 AM, so choosing it must
        // select that wheel child.
        assertTrue(activity.binding.hourWheelBinding.durationContainer.getChildAt(3).isSelected)
        waitUntil { activity.viewModel().selectedTime.value != null }
        activity.binding.applyButton.performClick()
        // The selected time's millis serve as the day's base, and 7:30 adds (7 × 60 + 30) × 60,000
        // = 27,000,000 ms.
        val day = activity.viewModel().selectedTime.value!!.timeInMillis
        assertEquals(day + (7 * 60 + 30) * 60_000L, shadowOf(activity).resultIntent.getLongExtra(TimeSelectionActivity.KEY_START_TIME, 0))
    }

    /**
     * Returns the view itself when it is a ListView. Otherwise it returns the first ListView found
     * among a group's children, searching depth first, and a non-group leaf yields null.
     */
    private fun listIn(view: View): ListView? =
        view as? ListView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { listIn(it) }
}
