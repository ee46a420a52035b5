/*
 * Drives the challenge view models (home list, invitation popup, leaderboard and detail), built
 * from the application's DI, against a seeded backend logged in as customer 1001. Each step starts
 * a view-model action and then awaits the LiveData that the action updates, because the results
 * arrive through the main looper. Some steps check the effect in the backend store or through
 * ChallengeRepositoryImpl directly. A new backend is started before each test and stopped after
 * it.
 */
package app.challenge

import app.challenge.ChallengeBackend.Companion.await
import app.challenge.health.ChallengeLeaderBoardVM
import app.challenge.health.ChallengeListVM
import app.challenge.health.ChallengePopupViewModel
import app.util2.ApiResult
import challengedetail.ChallengeDetailVM
import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.DateFormatPattern

/** The challenge screens' models against the backend stand-in, signed in as Jane Doe. */
@RunWith(RobolectricTestRunner::class)
class ChallengeJobsTest {
    private lateinit var backend: ChallengeBackend
    /**
     * A getter, so each use reads the application's DI container at that moment.
     */
    private val di get() = (RuntimeEnvironment.getApplication() as DIAware).di

    @Before
    fun start() {
        backend = ChallengeBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun homeCardLoadsTheChallengesAndFindsTheAwardToClaim() {
        val vm = ChallengeListVM.Factory(di).create(ChallengeListVM::class.java)
        vm.isLoading.value = true
        // The user's list comes back with four challenges in this order.
        val mine = (vm.myChallengesEventResult.await() as ApiResult.Success).data
        assertEquals(listOf("ch-steps-spring", "ch-distance-5k", "ch-calories-winter", "ch-swim-relay"), mine.map { it.uuid })
        // Winter Burn's goal is met: its award popup comes up.
        val completed = vm.getCompletedChallenges().single()
        // Posting the event by hand triggers the popup's logic, and the result LiveData then
        // carries that challenge.
        vm.challengeCompletedEvents.value = completed
        assertEquals("ch-calories-winter", vm.challengeCompletedResult.await().uuid)
        // Claiming the award (the popup's button) marks it claimed.
        assertEquals(5, runBlocking { (ChallengeRepositoryImpl().claimAward(completed.uuid) as ApiResult.Success).data.status })
    }

    @Test
    fun invitationPopupJoinsWithFamilyDeclinesAndJoinsByCode() {
        val vm = ChallengePopupViewModel.Factory(di).create(ChallengePopupViewModel::class.java)
        vm.initializeRequest()
        assertEquals(listOf("ch-distance-5k", "ch-swim-relay"), vm.invitations.await().map { it.uuid })
        // The first invitation is the 5K, taken from the list just awaited.
        val fiveK = vm.invitations.value!!.first()

        // The family pick list, the user first: Jane picks herself and Tom for the 5K.
        vm.requestJoin(fiveK)
        // The family result is the pair's second part, and its first record is the user's own.
        val family = (vm.familyMembers.await().second as ApiResult.Success).data.records!!
        assertEquals("c-1001", family.first().sourceId)
        // Only customers 1001 and 1002 are passed, so any other family members stay out.
        vm.join(fiveK, family.filter { it.customerId in setOf(1001L, 1002L) })
        val joined = vm.joinResults.await()
        // The join reports status 2.
        assertEquals(2, (joined.result as ApiResult.Success).data.status)
        // The backend store confirms that the family member was added as an attendee.
        assertTrue(backend.attendee("ch-distance-5k", 1002) != null)

        // Not interested in the relay: it leaves the user's challenges.
        vm.decline(vm.invitations.value!![1])
        // The decline result's second part must be null.
        assertNull(vm.declineResults.await().second)
        val after = runBlocking { (ChallengeRepositoryImpl().fetchAllChallenges() as ApiResult.Success).data }
        assertTrue(after.none { it.uuid == "ch-swim-relay" })

        // A wrong code is refused; the relay's code brings it back (the code joins).
        vm.joinByCode("NOPE")
        // Awaiting a result with no challenge picks out the failed code.
        assertTrue(vm.joinResults.await { it.challenge == null }.result is ApiResult.Failure)
        // Clearing the LiveData keeps the old failure from matching the next await; the padded
        // code below must still join the relay.
        vm.joinResults.value = null
        vm.joinByCode(" SWIM20 ")
        assertEquals("ch-swim-relay", (vm.joinResults.await { it?.result is ApiResult.Success }.result as ApiResult.Success).data.uuid)
    }

    @Test
    fun detailJoinsAndItsLeaderboardRanksTheAttendees() {
        // The leaderboard's factory needs only the date pattern, which is taken from DI.
        val dateFormatPattern: DateFormatPattern by di.instance()
        val board = ChallengeLeaderBoardVM.Factory(dateFormatPattern).create(ChallengeLeaderBoardVM::class.java)
        board.challengeId = "ch-steps-spring"
        // Observed before the request, so the LiveData is already active when the attendees
        // arrive.
        board.requestAttendees.observeForever { }
        val loading = mutableListOf<Boolean>()
        // Every loading state is recorded in order; later, values before the first true are
        // dropped, and what remains must be exactly true and then false.
        board.contentLoading.observeForever { loading += it }
        board.initializeRequest()
        @Suppress("UNCHECKED_CAST")
        val loaded = board.requestAttendees.await() as Pair<Long, List<ChallengeAttendee>>
        // The pair holds the current user's id and the ranked rows, and 1001 is third, behind 2001
        // and 2002.
        val (me, rows) = loaded
        assertEquals(1001L, me)
        assertEquals(listOf(2001L, 2002L, 1001L), rows.map { it.id })
        // Waits until contentShow has become true.
        assertEquals(true, board.contentShow.await { it == true })
        // The board's loading view shows while the attendees load, then goes.
        assertEquals(loading.toString(), listOf(true, false), loading.dropWhile { !it })

        // The 5K's page: not joined yet; joining puts the user on its board.
        val detail = ChallengeDetailVM(di)
        detail.challengeId = "ch-distance-5k"
        detail.initializeRequest()
        assertEquals(0, detail.challenge.await().status)
        detail.join()
        // After the join the status changes from 0, so the await waits for any value other than 0.
        assertEquals(2, detail.challenge.await { it.status != 0 }.status)
        // The same board is pointed at the 5K and loaded again; the await below waits for two
        // rows, because the LiveData may still hold the previous board.
        board.challengeId = "ch-distance-5k"
        board.initializeRequest()
        @Suppress("UNCHECKED_CAST")
        val fiveK = board.requestAttendees.await { (it as Pair<Long, List<ChallengeAttendee>>).second.size == 2 } as Pair<Long, List<ChallengeAttendee>>

        // On the 5K board the user who just joined ranks below 2001.
        assertEquals(listOf(2001L, 1001L), fiveK.second.map { it.id })
    }
}
