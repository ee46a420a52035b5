package com.pelvivio.lib.biz.chat.weidgets

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * How the conversation list dates a last message: "today" and "yesterday" by their labels, a day
 * of the last week by [weekdayPattern] (e.g. "EEE"), an older one as month/day/year.
 */
class MessageDateFormat(
    private val locale: Locale,
    private val weekdayPattern: String,
    private val timeZone: TimeZone
) {
    fun formatMessageDate(date: Date, yesterday: String, today: String): String {
        val now = Calendar.getInstance(timeZone, locale)
        val then = Calendar.getInstance(timeZone, locale).apply { time = date }
        val days = dayNumber(now) - dayNumber(then)
        return when {
            days <= 0L -> today
            days == 1L -> yesterday
            days < 7L -> format(weekdayPattern, date)
            else -> format("MM/dd/yyyy", date)
        }
    }

    private fun format(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, locale).apply { timeZone = this@MessageDateFormat.timeZone }.format(date)

    /** Days since the epoch in the format's time zone. */
    private fun dayNumber(c: Calendar): Long =
        (c.timeInMillis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 86_400_000L
}
