/*
 * Shows one week of the calendar as a grid of day cells. It reads the week index from its
 * arguments and takes the shared DateSelector from a parent fragment or from the activity.
 * onCreateView inflates the binding, onViewCreated builds the list of days and attaches the
 * adapter and click listener, and onDestroyView drops the binding. The adapter reads selectedDate
 * from that same DateSelector on every getView, so the highlighted cell follows the shared state
 * whenever the grid rebinds.
 */
package app.calendar.ui

import com.pelvivio.calendarcomponent.databinding.CalendarWeekBinding
import com.pelvivio.calendarcomponent.databinding.MonthDayGridItemBinding
import calendar.DateSelector
import com.pelvivio.calendarcomponent.R
import theme.ColorBinder
import theme.ThemeHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

class WeekFragment : Fragment() {

    /**
     * Comes from the parent fragment when it implements ICalendarParent, otherwise from the
     * activity; if neither does, setup stops and the grid gets no adapter.
     */
    private lateinit var calendarState: DateSelector
    private lateinit var weekAdapter: WeekDayAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; the non-null assertions in
     * onViewCreated rely on that window.
     */
    private var binding: CalendarWeekBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val resultBinding = CalendarWeekBinding.inflate(
            inflater,
            container,
            false
        )
        binding = resultBinding
        return resultBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs only when arguments were set, so requireArguments below cannot throw.
        arguments?.let {
            calendarState = when (val parent = parentFragment) {
                is ICalendarParent -> parent.dateSelector()
                else -> (activity as? ICalendarParent)?.dateSelector() ?: return
            }

            // stays empty when the position is outside the known weeks
            val dates = ArrayList<LocalDate>()
            // A missing key reads as 0, which is the first week.
            val position = requireArguments().getInt("week_position")
            if (calendarState.timeSlots.size > position) {
                val week = calendarState.timeSlots[position]
                val startDate = week.start
                dates.add(startDate)
                (1..6).forEach {
                    val next = startDate.plusDays(it.toLong())
                    // Days after week.end are left out, so a partial week yields fewer than seven
                    // cells: for a week running Monday to Thursday, offsets 1 to 3 are added and 4
                    // to 6 are skipped. Later offsets only grow, so once one day is skipped every
                    // following day is skipped too.
                    if (next <= week.end) {
                        dates.add(next)
                    } else {
                        return@forEach
                    }
                }
            }

            weekAdapter = WeekDayAdapter(requireActivity(), dates)
            binding!!.gridView.adapter = weekAdapter
            // The listener is given this fragment, so clicks are handled against it.
            binding!!.gridView.onItemClickListener = WeekItemClickListener(this)
        }
    }

    private inner class WeekDayAdapter(
        private val context: FragmentActivity,
        private val dates: ArrayList<LocalDate>
    ) : BaseAdapter() {

        /** Names come in DayOfWeek order, Monday first; each cell takes its date's own weekday. */
        private val dayDescriptions: List<String> by lazy {
            DayOfWeek.entries.map { it.getDisplayName(TextStyle.FULL, Locale.getDefault()) }
        }

        override fun getCount(): Int {
            return dates.size
        }

        override fun getItem(position: Int): Any {
            return dates[position]
        }

        /**
         * Every row reports the same id.
         */
        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val binding = if (convertView == null) {
                MonthDayGridItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                ).also {
                    // The binding is kept as the root's tag, so a recycled convertView can reuse
                    // it without inflating again.
                    it.root.tag = it
                }
            } else {
                convertView.tag as MonthDayGridItemBinding
            }

            val textView = binding.dayText
            val date = dates[position]

            // Check if selected
            val isSelectedDate = calendarState.selectedDate.isEqual(date)

            // Set the date
            val dateString = "${date.dayOfMonth}"
            textView.text = dateString

            // Day of week (a11y)
            if (position < dayDescriptions.size) {
                // The name is chosen by the date's own weekday. A selected Wednesday the 14th
                // therefore reads as the locale's full name for Wednesday, then "14 selected".
                textView.contentDescription =
                    "${dayDescriptions[date.dayOfWeek.ordinal]} $dateString${if (isSelectedDate) " selected" else ""}"
            }

            // The circle is fetched and colored with the theme's primary color on each bind, and
            // it is used only as the background of the selected cell.
            val circleDrawable = context.getDrawable(R.drawable.solid_circle)!!
            ColorBinder.bind(
                circleDrawable,
                ThemeHolder.colorTheme.primaryColor
            )

            // Selected cell
            if (calendarState.selectedDate.isEqual(date)) {

                textView.background = circleDrawable
                textView.typeface = resources.getFont(R.font.active_semibold)
                textView.setTextColor(getResources().getColor(R.color.text_white, null))
            } else {
                // Normal cell
                val typeface = resources.getFont(R.font.active_regular)
                textView.typeface = typeface
                textView.setTextColor(getResources().getColor(R.color.text_black, null))
                // Clearing the background matters for recycled cells that last showed the selected
                // date.
                textView.background = null
            }

            return binding.root
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): WeekFragment {
            return WeekFragment()
        }
    }
}
