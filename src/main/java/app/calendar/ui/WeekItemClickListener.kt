package app.calendar.ui

import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import java.time.LocalDate

/**
 * A tap on a day of a week page selects that day in the host's date selector and redraws the page
 * so the selection moves to it.
 */
class WeekItemClickListener(private val fragment: WeekFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val date = parent.adapter.getItem(position) as LocalDate
        val host = fragment.parentFragment as? ICalendarParent ?: fragment.activity as? ICalendarParent ?: return
        host.dateSelector().selectDate(date)
        (parent.adapter as BaseAdapter).notifyDataSetChanged()
    }
}
