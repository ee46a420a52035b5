/*
 * Supplies a GridView with one cell per weekday, labelled by its initial, starting from the given
 * date's weekday. Both label lists are built once at construction. getView reuses cells through a
 * binding kept in each root view's tag, and applies the calendar's text size when styled
 * attributes exist.
 */
package app.calendar

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import com.pelvivio.calendarcomponent.R
import com.pelvivio.calendarcomponent.databinding.WeekDayGridItemBinding
import com.pelvivio.calendarcomponent.inteface.WeekCalendarView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

class WeekDayGridAdapter(
    date: LocalDate,
    private val gridView: GridView,
    private val weekCalendarView: WeekCalendarView
) : BaseAdapter() {

    /**
     * Rotates the weekdays to start at the date's weekday and wrap around: a Wednesday, ordinal 2,
     * gives Wednesday through Sunday, then Monday and Tuesday.
     */
    private val fullDayNames: List<String> = DayOfWeek.entries.let { days ->
        val firstDayOffset = date.dayOfWeek.ordinal
        (days.indices).map { index -> days[(firstDayOffset + index) % days.size] }
    }.map { it.getDisplayName(TextStyle.FULL, Locale.ENGLISH) }

    private val dayInitials: List<String> =
        fullDayNames.map { it.first().uppercaseChar().toString() }

    override fun getCount() = dayInitials.size
    override fun getItem(position: Int) = dayInitials[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) {
            val layoutInflater = LayoutInflater.from(gridView.context)
            val gridItemView = WeekDayGridItemBinding.inflate(layoutInflater, parent, false)
            // Keeping the binding in the tag lets a recycled convertView skip inflation.
            gridItemView.root.tag = gridItemView
            gridItemView
        } else {
            convertView.tag as WeekDayGridItemBinding
        }
        with(binding) {
            with(textView) {
                text = dayInitials[position]
                contentDescription = fullDayNames[position]

                weekCalendarView.styledAttributes?.also {
                    // The cell's current pixel size is the default, and COMPLEX_UNIT_PX keeps the
                    // value from being scaled again.
                    val textSize = it.getDimension(
                        R.styleable.WeekCalendarView_weekTextSize, textSize
                    )
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
            }
        }
        return binding.root
    }

}
