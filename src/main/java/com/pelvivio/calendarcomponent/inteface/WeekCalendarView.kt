package com.pelvivio.calendarcomponent.inteface

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.calendar.WeekDayGridAdapter
import app.calendar.ui.WeekFragment
import calendar.DateSelector
import com.pelvivio.calendarcomponent.R

/**
 * The week calendar: a header with the names of the days and, below it, one page per week of the
 * date selector's range (WeekFragment, which finds the selector through its host's
 * ICalendarParent). Attribute weekTextSize sizes the header.
 */
class WeekCalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** The view's styled attributes (R.styleable.WeekCalendarView), read by the header cells. */
    val styledAttributes: TypedArray? = attrs?.let { context.obtainStyledAttributes(it, R.styleable.WeekCalendarView) }

    private val header = GridView(context).apply {
        numColumns = 7
        id = R.id.week_calendar_header
    }
    private val pager = ViewPager2(context).apply { id = R.id.week_calendar_pager }

    init {
        orientation = VERTICAL
        addView(header, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(pager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (PAGE_HEIGHT_DP * resources.displayMetrics.density).toInt()))
    }

    /** Shows the weeks of the selector's range, the header starting on the range's first weekday. */
    fun bind(activity: FragmentActivity, selector: DateSelector) {
        header.adapter = WeekDayGridAdapter(selector.dateRange.rangeStart(), header, this)
        pager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = selector.timeSlots.size
            override fun createFragment(position: Int): Fragment =
                WeekFragment.newInstance().apply { arguments = Bundle().apply { putInt("week_position", position) } }
        }
    }

    private companion object {
        /** The height of a week's row of days. */
        const val PAGE_HEIGHT_DP = 56
    }
}
