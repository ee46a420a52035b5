/*
 * Checks the text DistanceFormatter produces for each DistanceUnit, and how DistanceUnit.fromValue
 * maps stored numbers to units.
 */
package distance

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.DistanceUnit

@RunWith(RobolectricTestRunner::class)
class DistanceFormatterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun milesAreShownInTheUnitOfThePreference() {
        assertEquals("1.5 mi", DistanceFormatter.format(context, DistanceUnit.MILE, 1.5))
        // A value of 1.5 in kilometres: 1.5 × 1.609 ≈ 2.414, shown with two decimals.
        assertEquals("2.41 km", DistanceFormatter.format(context, DistanceUnit.KM, 1.5))
        // Thousands are grouped with a comma.
        assertEquals("1,000 mi", DistanceFormatter.format(context, DistanceUnit.MILE, 1000.0))
        assertNull(DistanceFormatter.format(context, DistanceUnit.KM, null))
    }

    @Test
    fun theStoredValueNamesTheUnit_1IsKilometres2IsMiles() {
        assertEquals(DistanceUnit.KM, DistanceUnit.fromValue(1))
        assertEquals(DistanceUnit.MILE, DistanceUnit.fromValue(2))
        // The value 7, which names neither unit, falls back to MILE.
        assertEquals(DistanceUnit.MILE, DistanceUnit.fromValue(7))
    }
}
