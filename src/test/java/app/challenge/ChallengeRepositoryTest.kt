package app.challenge

import app.util2.ApiResult
import com.pelvivio.link.challenge.repo.domain.ChallengeProgress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The challenge rules the backend keeps: joining, progress on the leaderboard, claiming an award. */
@RunWith(RobolectricTestRunner::class)
class ChallengeRepositoryTest {
    private lateinit var backend: ChallengeBackend

    @Before
    fun start() {
        backend = ChallengeBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun joiningAndPostingProgressMoveTheLeaderboard() = runBlocking {
        val repo = ChallengeRepositoryImpl()
        val mine = (repo.fetchAllChallenges() as ApiResult.Success).data
        val invitation = mine.first { it.uuid == "ch-distance-5k" }
        assertEquals(0, invitation.status)
        assertEquals(listOf("Jane", "Tom", "Sam"), (repo.getFamilyMembers(invitation.uuid) as ApiResult.Success).data.records!!.map { it.firstName })

        // Accepting for the user and a family member adds both to the board, at the bottom.
        val joined = (repo.accept(invitation.uuid, listOf(1001L, 1002L)) as ApiResult.Success).data
        assertEquals(2, joined.status)
        val board = (repo.getChallengeUsers(invitation.uuid) as ApiResult.Success).data
        assertEquals(listOf(2001L, 1001L, 1002L), board.attendees!!.map { it.id })

        // Progress over the goal (5 km) puts the user first and makes the award claimable.
        val done = (repo.updateProgress("1001", ChallengeProgress(joined, 6.0, true, 1L)) as ApiResult.Success).data
        assertEquals(4, done.status)
        val after = (repo.getChallengeUsers(invitation.uuid) as ApiResult.Success).data
        assertEquals(1001L, after.attendees!!.first().id)
        assertEquals(1, after.currentAttendee!!.rank)
        assertEquals(5, (repo.claimAward(invitation.uuid) as ApiResult.Success).data.status)
    }

    @Test
    fun refusedRequestsComeBackAsFailures() = runBlocking {
        val repo = ChallengeRepositoryImpl()
        assertTrue(repo.joinByCode("NOPE") is ApiResult.Failure)
        // The goal of 50,000 steps is not met yet, so there is no award to claim.
        assertTrue(repo.claimAward("ch-steps-spring") is ApiResult.Failure)
        assertEquals("ch-calories-winter", (repo.joinByCode("BURN2K") as ApiResult.Success).data.uuid)
        // The relay lets only its team join: no one of the family may, nor the user alone.
        assertTrue((repo.getFamilyMembers("ch-swim-relay") as ApiResult.Success).data.records!!.isEmpty())
        assertTrue(repo.accept("ch-swim-relay", emptyList()) is ApiResult.Failure)
    }
}
