package com.pelvivio.lib.chat.database

import java.util.Date

/**
 * Dates are stored as milliseconds since the epoch.
 */
class Converters {
    fun dateToTimestamp(date: Date): Long = date.time

    fun timestampToDate(value: Long): Date = Date(value)
}
