/*
 * Runs RegistrationRepo and the cancel package's network service against a newly seeded backend,
 * logged in as customer 1001. Each result is unwrapped as Success, so any failure stops the test
 * at that line. The tests cover the upcoming list for the whole family or for one member, the
 * dates list, check-in, accepting and declining waitlist invitations, and add-ons.
 */
package anc.feature.registration

import anc.feature.registration.repo.domain.CheckInId
import app.reservation.cancel.ChallengeRepository
import app.reservation.cancel.NetworkAgent
import app.reservation.cancel.RegistrationRepo
import app.reservation.cancel.call
import app.util2.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The registrations repository against the stand-in: the family's list and its dates, check-in, waitlist invitations, add-ons. */
@RunWith(RobolectricTestRunner::class)
class RegistrationRepoTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own seeded backend and
     * token; tearDown stops them.
     */
    private val server = RegistrationBackend()
    private val repo = RegistrationRepo()

    @After
    fun tearDown() = server.stop()

    /**
     * A plain cast rather than a check: a Failure throws ClassCastException right here.
     */
    private fun <T> ApiResult<T>.data(): T = (this as ApiResult.Success).data

    @Test
    fun upcomingRegistrationsOfTheFamilyOrOfOneMember() = runBlocking {
        // With all three arguments null, four registrations come back in this order.
        val all = repo.requestUpcomingRegistrations(null, null, null).data()
        assertEquals(listOf("reg-swim-1", "reg-yoga-1", "reg-tennis-1", "reg-art-1"), all.map { it.uuid })
        // Passing member 1002 leaves only two of them.
        val tom = repo.requestUpcomingRegistrations(listOf(1002), null, null).data()
        assertEquals(listOf("Youth Swim Lessons", "Kids Art Camp"), tom.map { it.name })
        val dates = repo.requestUpcomingRegistrationDates(listOf(1002)).data()
        assertEquals(2, dates.size)
        // The year must equal the last four characters of the date string.
        assertEquals(dates[0].date.takeLast(4), dates[0].year)
    }

    @Test
    fun checkInChangesTheStatusOnlyWhileCheckInIsOpen() = runBlocking {
        val open = repo.requestAvailableCheckInRegistrations().data()
        assertEquals(listOf("reg-swim-1"), open.map { it.uuid })
        val yoga = repo.requestUpcomingRegistrations(null, null, null).data().first { it.uuid == "reg-yoga-1" }
        // One id comes from the open check-in list and the other is built from a registration that
        // is not in it; the statuses come back in the same order, 1 and then 0.
        val result = repo.checkIn(listOf(open[0].toCheckInEntity().toCheckId(), CheckInId(yoga.uuid, yoga.startTime))).data()
        assertEquals(listOf(1, 0), result.map { it.status })
        assertTrue(repo.requestUpcomingRegistrations(listOf(1002), null, null).data().first().checkedIn)
    }

    @Test
    fun waitlistInvitationsLeaveTheListOnceAnswered() = runBlocking {
        val service = NetworkAgent.create(ChallengeRepository::class.java)
        // The waitlist calls go straight to the service through call, not through the repository.
        assertEquals(listOf(801L, 802L), call { service.loadWaitList() }.data()!!.records!!.map { it.id })
        assertTrue(call { service.acceptInvitation(801) }.data()!!.enrollLink!!.endsWith("SC-204"))
        call { service.declineInvitation(802) }
        assertTrue(call { service.loadWaitList() }.data()!!.records!!.isEmpty())
        // A second answer to an invitation that was already accepted is refused.
        assertTrue(call { service.declineInvitation(801) } is ApiResult.Failure)
    }

    @Test
    fun addonsOfARegistration() = runBlocking {
        val addons = repo.getRegistrationAddons("reg-swim-1").data()!!.addons!!
        assertEquals(listOf("Swim cap" to 1, "Goggles" to 2), addons.map { it.name to it.quantity })
        // This uuid yields a Failure rather than an empty add-on list.
        assertTrue(repo.getRegistrationAddons("reg-run-1") is ApiResult.Failure)
    }
}
