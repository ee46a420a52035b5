package calendar

import java.time.LocalDate

/**
 * One page of the week calendar: up to seven days from [start], never past [end], the end of the
 * whole range.
 */
class WeekRange(
    @JvmField val start: LocalDate,
    @JvmField val end: LocalDate,
) {
    /** True when this week reaches the end of the range (its seventh day is at or past [end]). */
    fun isLastWeek(): Boolean = !start.plusDays(6).isBefore(end)
}
