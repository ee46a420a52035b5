/*
 * Holds a date range and pushes the chosen day to a time-selection screen. selectDate clamps the
 * date into dateRange, stores it in selectedDate and, only when a host is attached, turns it into
 * a Calendar at midnight in the agency's time zone and posts that to the activity's view model.
 * dateRange must be set before selectDate is called, and host.owner must be a
 * TimeSelectionActivity or the cast throws.
 */
package calendar

import agency.AgencyCache
import binding.MerchandiseBaseBinding
import com.quarolor.facility.view.equipment.TimeSelectionActivity
import listener.ProductDateBinding
import org.kodein.di.instance
import daterange.DateRange
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.TimeZone

class DateSelector {
    lateinit var dateRange: DateRange
    @JvmField var highlightedDates: ArrayList<LocalDate>? = null
    @JvmField var timeSlots: ArrayList<WeekRange> = ArrayList()
    @JvmField var minDate: LocalDate? = null
    lateinit var selectedDate: LocalDate
    var host: ProductDateBinding? = null
    var callback: MerchandiseBaseBinding? = null
    fun selectDate(date: LocalDate) {
        // Dates outside the allowed range fall back to the range's upper bound
        selectedDate = if (date < dateRange.rangeStart() || date > dateRange.rangeEnd()) dateRange.rangeEnd() else date
        // Copies the mutable property into a local so the null check smart-casts and a concurrent
        // change cannot slip in between.
        val host = host
        if (host != null) {
            selectDate(host, selectedDate)
        }
    }
    private fun selectDate(host: ProductDateBinding, date: LocalDate) {
        val activity = host.owner as TimeSelectionActivity
        val timeMillis = dateToMillis(activity, date)
        activity.viewModel().selectedTime.postValue(timeMillis)
    }
    // Interprets the date as midnight in the agency's time zone
    private fun dateToMillis(activity: TimeSelectionActivity, date: LocalDate): Calendar {
        val agencyCache: AgencyCache by activity.di.instance()
        // The Calendar keeps the device's default zone; only its instant is set below.
        val calendar = Calendar.getInstance()
        val timeZoneId = agencyCache.timeZoneId()
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        format.timeZone = TimeZone.getTimeZone(timeZoneId)
        // LocalDate.toString gives the ISO form, which matches the pattern above, so parsing
        // yields the instant of midnight in the agency zone.
        calendar.timeInMillis = format.parse(date.toString()).time
        return calendar
    }
}
