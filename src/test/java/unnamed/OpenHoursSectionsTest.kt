/*
 * Checks OpenHoursAdapter.SectionBuilder.buildSections, which turns day entries into one flat list
 * of range titles, each followed by its days.
 */
package unnamed

import com.pelvivio.link.location.api.LocationOpenHourEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class OpenHoursSectionsTest {
    /**
     * Builds a day whose name fills both name fields and whose times fill both time fields.
     */
    private fun day(name: String, times: String?, range: String?) = LocationOpenHourEntity(name, name, times, times, range)

    @Test
    fun daysAreGroupedUnderTheirDateRangeInTheOrderTheRangesFirstAppear() {
        val mon = day("Mon", "9-5", "Spring")
        val tue = day("Tue", "9-5", "Summer")
        val wed = day("Wed", "10-4", "Spring")
        // Sun has empty times and is dropped, so Mon, Tue, Sun, Wed yields Spring, Mon, Wed,
        // Summer, Tue.
        val sun = day("Sun", "", "Summer")
        assertEquals(listOf("Spring", mon, wed, "Summer", tue), OpenHoursAdapter.SectionBuilder.buildSections(listOf(mon, tue, sun, wed)))
    }

    @Test
    fun daysWithoutADateRangeComeWithoutATitle() {
        val mon = day("Mon", "9-5", null)
        val tue = day("Tue", "9-5", "Summer")
        // Mon has no range, so it comes first with no title of its own.
        assertEquals(listOf(mon, "Summer", tue), OpenHoursAdapter.SectionBuilder.buildSections(listOf(mon, tue)))
    }
}
