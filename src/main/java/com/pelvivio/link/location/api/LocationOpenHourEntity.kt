package com.pelvivio.link.location.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One day of a location's open hours within a date range, e.g. "Mon"/"Monday" from 9:00 AM to
 * 5:00 PM in "Jan 1 - May 31". openTimes is null or empty on a closed day.
 */
@Parcelize
data class LocationOpenHourEntity(
    val dayOfWeek: String? = null,
    val dayOfWeekFullName: String? = null,
    val openTimes: String? = null,
    val openTimesDisplay: String? = null,
    val dateRange: String? = null,
) : Parcelable {
    /** The date range, or "" when none is given (those days group under no title). */
    val dateRangeNotNull: String
        get() = dateRange ?: ""
}
