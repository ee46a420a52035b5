package app.calendar.ui

import calendar.DateSelector

/** The fragment or activity that hosts week pages and owns their date selector. */
interface ICalendarParent {
    fun dateSelector(): DateSelector
}
