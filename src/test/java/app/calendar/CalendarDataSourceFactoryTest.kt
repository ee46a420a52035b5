package app.calendar

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class CalendarDataSourceFactoryTest {

    @Test
    fun theRangeIsCutIntoWeeksFromItsFirstDay_monthsStartFromTheRangeStart() {
        val start = LocalDate.of(2030, 1, 15)
        val selector = CalendarDataSourceFactory.createCalendarDataSource(start, 20)

        assertEquals(listOf(start, LocalDate.of(2030, 2, 1)), selector.highlightedDates)
        val weeks = selector.timeSlots.map { it.start to it.end }
        // every chunk starts seven days after the one before and runs to the end of the range
        assertEquals(
            listOf(LocalDate.of(2030, 1, 15), LocalDate.of(2030, 1, 22), LocalDate.of(2030, 1, 29)),
            weeks.map { it.first }
        )
        assertEquals(setOf(LocalDate.of(2030, 2, 4)), weeks.map { it.second }.toSet())
        assertEquals(listOf(false, false, true), selector.timeSlots.map { it.isLastWeek() })
        assertEquals(start, selector.selectedDate)
    }

    @Test
    fun aRangeOfLessThanAWeekIsOneChunk() {
        val start = LocalDate.of(2030, 3, 30)
        val selector = CalendarDataSourceFactory.createCalendarDataSource(start, 3)
        assertEquals(1, selector.timeSlots.size)
        // the range crosses into April, which starts a month
        assertEquals(listOf(start, LocalDate.of(2030, 4, 1)), selector.highlightedDates)
    }
}
