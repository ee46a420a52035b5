package app.challenge

import app.audit.AuditEvent
import app.audit.AuditFileManager
import app.challenge.health.ChallengeListVM
import app.health.connection.FileLogWriter
import backend.Backend
import com.google.gson.JsonObject
import java.io.File
import app.challenge.health.ChallengeProgressSync
import app.challenge.health.ProgressMapCollector
import com.pelvivio.link.challenge.repo.domain.ChallengeProgress
import app.health.HealthDataType
import app.health.distance.DistanceReader
import app.health.step.StepReader
import app.logging.LogRepository
import app.provider.HealthLogger
import app.util2.ApiResult
import com.beltarix.basic.fitness.HealthInputRequest
import com.pelvivio.link.challenge.repo.domain.Challenge
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant

/**
 * The progress sync: steps from Health Connect posted for the joined step challenge, moving its
 * board; each post recorded in the health audit log.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressSyncTest {
    private lateinit var backend: ChallengeBackend
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = ChallengeBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun sync(): List<Pair<ApiResult<*>, Challenge>> = runBlocking {
        val vm = ChallengeListVM((context as DIAware).di)
        val challenges = (ChallengeRepositoryImpl().fetchAllChallenges() as ApiResult.Success).data
        val updates = mutableListOf<Pair<ApiResult<*>, Challenge>>()
        ChallengeProgressSync.run(challenges, HealthLogger(LogRepository("1001")), context, vm) { result, challenge ->
            updates += result to challenge
        }
        updates
    }

    private fun steps(from: String, to: String, count: Double) = runBlocking {
        StepReader(context).write(HealthInputRequest(HealthDataType.STEPS, Instant.parse(from).toEpochMilli(), Instant.parse(to).toEpochMilli(), count))
    }

    @Test
    fun stepsAreReadAndPostedAndTheGoalMinuteIsKept() {
        // Jane joined "Spring Step Up" (50,000 steps) with 12,000 on the board.
        steps("2024-02-01T10:00:00Z", "2024-02-01T11:00:00Z", 40000.0)
        val first = sync()
        // Only the joined step challenge going on is read: the calorie one is completed, the
        // distance one not joined.
        assertEquals(listOf("ch-steps-spring"), first.map { it.second.uuid })
        val posted = backend.attendee("ch-steps-spring", 1001)!!
        assertTrue(posted.get("progress").asDouble >= 40000.0)
        assertTrue(!posted.has("completedTime"))
        val board = runBlocking { (ChallengeRepositoryImpl().getChallengeUsers("ch-steps-spring") as ApiResult.Success).data }
        assertEquals(1001L, board.attendees!!.first().id)

        // Nothing new read: nothing is posted again.
        assertTrue(sync().isEmpty())

        // The goal is met during the second walk; the minute it was met is posted with it.
        steps("2024-02-02T10:00:00Z", "2024-02-02T11:00:00Z", 15000.0)
        val second = sync().single()
        val done = (second.first as ApiResult.Success).data as Challenge
        assertEquals(4, done.status)
        val met = backend.attendee("ch-steps-spring", 1001)!!.get("completedTime").asLong
        assertTrue(met in Instant.parse("2024-02-02T10:00:00Z").toEpochMilli()..Instant.parse("2024-02-02T11:00:00Z").toEpochMilli())

        // Both posts are in the audit log, one JSON line each.
        val audit = ChallengeProgressSync.auditFile(context).readLines().map { Backend.GSON.fromJson(it, JsonObject::class.java) }
        assertEquals(2, audit.count { it.get("EventName").asString == "ChallengeProgressUpload" && it.get("Object").asString == "ch-steps-spring" })
        assertEquals("SUCCESS", audit.last().get("EventOutcome").asString)
        assertEquals("APPAUDIT", audit.last().get("EventCategory").asString)
    }

    @Test
    fun distanceIsReadInTheChallengesUnit() = runBlocking {
        // "5K a Week" (5 km) after 2500 m: 2.5 km is what goes to the backend, the goal not met.
        DistanceReader(context).write(HealthInputRequest(HealthDataType.DISTANCE,
            Instant.parse("2025-05-02T10:00:00Z").toEpochMilli(), Instant.parse("2025-05-02T11:00:00Z").toEpochMilli(), 2500.0))
        val challenge = Challenge(uuid = "ch-distance-5k", status = 2, goalType = 1, goal = 5.0,
            startTime = Instant.parse("2025-05-01T00:00:00Z").toEpochMilli(), endTime = Long.MAX_VALUE)
        val read = mutableListOf<ChallengeProgress>()
        ProgressMapCollector({ read += it }, HealthLogger(LogRepository("1001")), context).emit(challenge)
        assertEquals(2.5, read.single().progress, 1e-9)
        assertNull(read.single().completedTime)
    }

    @Test
    fun theAuditLogRotatesWhenFull() {
        val file = File(context.filesDir, "audit-rotation/test.log")
        val writer = FileLogWriter(file.path, AuditFileManager(200, 2))
        repeat(6) { writer.writeLog(context, AuditEvent.Factory.create("Event$it", "message $it", "READ", "object")) }
        // Each line is longer than 200 bytes: every write after the first starts a new file, and
        // only two older files are kept.
        assertTrue(file.readText().contains("Event5"))
        assertTrue(File(file.path + ".1").readText().contains("Event4"))
        assertTrue(File(file.path + ".2").readText().contains("Event3"))
        assertTrue(!File(file.path + ".3").exists())
    }
}
