package com.pelvivio.lib.arch.date

import provider.ProviderHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formats the backend's timestamps as the organisation's local dates. */
object DateHelper {
    /**
     * The timestamp (ms) in the pattern, in the given time zone; an id that names no time zone
     * (an organisation's id) stands for the agency's time zone.
     */
    fun orgDateStringFromTimestamp(timeZoneOrOrg: String?, timestamp: Long?, pattern: String): String {
        val at = timestamp ?: return ""
        val zone = timeZoneOrOrg?.takeIf { it in TimeZone.getAvailableIDs() } ?: ProviderHolder.sharedProvider.getTimeZoneId()
        return SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone(zone) }.format(Date(at))
    }
}
