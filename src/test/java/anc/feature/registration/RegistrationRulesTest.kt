/*
 * Checks rules on the registration domain entities that need no backend: turning a check-in radius
 * into metres and testing a position against it, taking the year from a date string, and picking
 * the tip message for a cancellation. Robolectric runs the tests.
 */
package anc.feature.registration

import anc.feature.registration.repo.domain.CancelReservation
import anc.feature.registration.repo.domain.LocationEntity
import anc.feature.registration.repo.domain.RegistrationCheckInPatternsEntity
import anc.feature.registration.repo.domain.RegistrationDateEntity
import anc.feature.registration.repo.domain.RegistrationEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the registration screens rest on: the check-in radius, the year of a date, charged or free cancellation. */
@RunWith(RobolectricTestRunner::class)
class RegistrationRulesTest {
    /**
     * The fixed point that every range check below measures from.
     */
    private val pool = LocationEntity(301, "Pool", latitude = 39.7817, longitude = -89.6501)

    /**
     * Only the radius and its unit change between calls; the other pattern fields stay fixed.
     */
    private fun registration(distance: Double, unit: Int) = RegistrationEntity(
        uuid = "r", location = pool, checkInPattern = RegistrationCheckInPatternsEntity(1, distance, unit, 60, 1),
    )

    @Test
    fun checkInRadiusInMilesOrKilometres() {
        // Unit 2 reads the distance as miles (0.5 × 1609.344 = 804.672 m), and unit 1 reads it as
        // kilometres (0.5 × 1000 = 500 m).
        assertEquals(804.672f, RegistrationCheckInPatternsEntity(1, 0.5, 2, 0, 0).distanceInMeter(), 0.01f)
        assertEquals(500f, RegistrationCheckInPatternsEntity(1, 0.5, 1, 0, 0).distanceInMeter(), 0.01f)
        // about 700 m north of the pool: inside half a mile, outside half a kilometre
        assertTrue(registration(0.5, 2).isInCheckInRange(39.7880, -89.6501))
        // The same point lies between the two radii, so only the kilometre pattern excludes it.
        assertFalse(registration(0.5, 1).isInCheckInRange(39.7880, -89.6501))
        // With no check-in pattern the check is false, even at the pool's own coordinates.
        assertFalse(RegistrationEntity(uuid = "r", location = pool).isInCheckInRange(39.7817, -89.6501))
    }

    @Test
    fun yearIsTheLastPartOfTheDate() {
        assertEquals("2030", RegistrationDateEntity("03-15-2030").year)
        // A string with no separator is its own year.
        assertEquals("2030", RegistrationDateEntity("2030").year)
    }

    @Test
    fun aFeeDueIsTheTipAndARefundIsShown() {
        // A positive refund counts as a refund and selects the refund tip.
        assertTrue(CancelReservation(refundAmount = 40.0).isRefund())
        assertEquals(R.string.registration_refund_tip, CancelReservation(refundAmount = 40.0).getTopTipsMessage())
        // An amount due with no refund selects the fee tip.
        assertEquals(R.string.registration_fee_due_tip, CancelReservation(totalDue = 15.0).getTopTipsMessage())
        // With neither a refund nor an amount due, the method returns 0 instead of a string
        // resource.
        assertEquals(0, CancelReservation().getTopTipsMessage())
    }
}
