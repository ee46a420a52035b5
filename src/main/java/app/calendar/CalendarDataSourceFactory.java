/*
 * Builds a DateSelector for a window that starts at a given date and runs a given number of days.
 * The window becomes the selector's date range. highlightedDates gets the range start and then the
 * first day of each later month in the range. timeSlots gets consecutive week ranges that run to
 * the range end.
 */
package app.calendar;

import calendar.DateSelector;
import calendar.WeekRange;

import daterange.DateRange;

import java.time.LocalDate;
import java.util.ArrayList;

/**
 * 日期选择组件的数据源 工厂类
 *
 */
public final class CalendarDataSourceFactory {

    /**
     * Shared instance that the static entry point delegates to; it holds no state.
     */
    public static final CalendarDataSourceFactory.CalendarDataSourceImpl instance = new CalendarDataSourceFactory.CalendarDataSourceImpl();


    public static final DateSelector createCalendarDataSource(LocalDate startDate, int intervalDays) {
        return CalendarDataSourceFactory.instance.createCalendarDataSource(startDate, intervalDays);
    }


    public static final class CalendarDataSourceImpl {

        public final DateSelector createCalendarDataSource(LocalDate startDate, int intervalDays) {
            // A start of Jan 1 with an intervalDays of 30 gives an end date of Jan 31.
            LocalDate endDate = startDate.plusDays((long) intervalDays);
            DateRange dateRange = new DateRange();
            dateRange.minDate = LocalDate.now();
            dateRange.maxDate = LocalDate.now().plusDays(30);
            dateRange.minDate = startDate;
            dateRange.maxDate = endDate;
            DateSelector dataSource = new DateSelector();
            dataSource.dateRange = dateRange;
            ArrayList<LocalDate> weeks = new ArrayList<>();
            dataSource.highlightedDates = weeks;
            ArrayList<WeekRange> weeksEn = new ArrayList<>();
            dataSource.timeSlots = weeksEn;
            dataSource.minDate = LocalDate.now();
            dataSource.selectedDate = LocalDate.now();
            weeks.clear();
            weeks.add(dateRange.rangeStart());
            LocalDate firstDayOfMonth = dateRange.rangeStart().withDayOfMonth(1);
            // The last day of the start month plus one day is the first day of the next month. A
            // rangeStart() of Jan 15 and a rangeEnd() of Mar 10 give the list Jan 15, Feb 1, Mar
            // 1.
            LocalDate next = firstDayOfMonth.withDayOfMonth(firstDayOfMonth.lengthOfMonth()).plusDays(1);

            // first day of every following month up to the end of the range
            for (; next.compareTo(dateRange.rangeEnd()) <= 0; next = next.withDayOfMonth(next.lengthOfMonth()).plusDays(1)) {
                weeks.add(next);
            }

            // The first entry is always rangeStart(), added before the loop, so the minimum date
            // ends up equal to the range start.
            LocalDate firstMonth = weeks.get(0);
            dataSource.minDate = firstMonth;
            dataSource.selectedDate = dateRange.rangeStart();
            weeksEn.clear();
            LocalDate minDate = dateRange.rangeStart();
            LocalDate endDate1 = dateRange.rangeEnd();
            WeekRange range = new WeekRange(minDate, endDate1);
            weeksEn.add(range);
            LocalDate startDateDate1;
            LocalDate startDateDate;
            // Each new WeekRange starts seven days after the previous one's start and runs to
            // rangeEnd(). The loop stops at the first range that reports isLastWeek, so a range
            // starting Jan 1 yields slots from Jan 1, Jan 8, Jan 15 and so on.
            if (!range.isLastWeek()) {
                do {
                    if (range.isLastWeek()) {
                        startDateDate1 = range.end;
                    } else {
                        startDateDate1 = ((LocalDate) range.start).plusDays(6);
                    }
                    startDateDate = startDateDate1.plusDays(1);
                    range = new WeekRange(startDateDate, dateRange.rangeEnd());
                    weeksEn.add(range);
                } while (!range.isLastWeek());
            }
            return dataSource;
        }

    }
}
