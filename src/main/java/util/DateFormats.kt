package util

import com.pelvivio.lib.arch.lang.LocalizationManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** This epoch-ms time in the zone, with the pattern, in the app's language. */
fun Long.formatDate(timeZoneId: String, pattern: String): String =
    SimpleDateFormat(pattern, LocalizationManager.currentLocale()).apply {
        timeZone = TimeZone.getTimeZone(timeZoneId)
    }.format(Date(this))
