package app.health

import org.robolectric.RuntimeEnvironment
import app.health.distance.DistanceReader
import app.health.step.StepReader
import app.util2.ApiResult
import com.beltarix.basic.fitness.HealthInputRequest
import com.beltarix.basic.fitness.HealthOutputRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.time.temporal.ChronoUnit

/** Writing to Health Connect and evaluating a goal: the total and the minute it was met. */
@RunWith(RobolectricTestRunner::class)
class HealthReaderTest {
    private val context = RuntimeEnvironment.getApplication()

    // A day of its own per test: the stand-in service keeps records for the whole process.
    private fun at(day: Long, hour: Int, minute: Int = 0) =
        Instant.parse("2024-03-01T00:00:00Z").plus(day, ChronoUnit.DAYS).plus(hour * 60L + minute, ChronoUnit.MINUTES).toEpochMilli()

    private fun request(day: Long, goal: Double, unit: Int = 1) =
        HealthOutputRequest(startTime = at(day, 0), endTime = at(day, 23), goalValue = goal, goalType = unit, uuid = "c")

    @Test
    fun writesStepsAndFindsTheMinuteTheGoalWasMet() = runBlocking {
        val reader = StepReader(context)
        // 3000 steps 8:00-9:00, then 4000 steps 10:00-11:00: 6000 is reached at 10:45.
        assertTrue(reader.write(HealthInputRequest(HealthDataType.STEPS, at(1, 8), at(1, 9), 3000.0)) is ApiResult.Success)
        reader.write(HealthInputRequest(HealthDataType.STEPS, at(1, 10), at(1, 11), 4000.0))

        val record = (reader.evaluate(request(1, 6000.0)) as ApiResult.Success).data
        assertEquals(7000.0, record.value(), 0.5)
        // The search closes on the minute to within one and rounds up to the next minute.
        val met = record.time!!
        assertTrue(met in at(1, 10, 45)..at(1, 10, 47))

        // The old method reads the records and takes the end of the one that reached the goal.
        val old = (reader.evaluateGoalOld(request(1, 6000.0)) as ApiResult.Success).data
        assertEquals(7000.0, old.value(), 0.0)
        assertEquals(at(1, 11), old.time)
    }

    @Test
    fun goalNotMetOrInvalidRequest() = runBlocking {
        val reader = StepReader(context)
        reader.write(HealthInputRequest(HealthDataType.STEPS, at(2, 8), at(2, 9), 500.0))
        val below = (reader.evaluate(request(2, 6000.0)) as ApiResult.Success).data
        assertEquals(500.0, below.value(), 0.5)
        assertNull(below.time)

        // An empty time range is refused before Health Connect is asked.
        assertTrue(reader.evaluate(HealthOutputRequest(at(2, 9), at(2, 9), 1.0, 1, "c")) is ApiResult.Failure)
        assertTrue(reader.write(HealthInputRequest(HealthDataType.STEPS, at(2, 9), at(2, 8), 1.0)) is ApiResult.Failure)
    }

    @Test
    fun distanceGoalsAreConvertedToMeters() = runBlocking {
        val reader = DistanceReader(context)
        // 2 miles are 3218.688 m: 3000 m does not meet them, 3300 m does.
        val miles = request(3, 2.0, unit = 2).apply { type = HealthDataType.DISTANCE }
        assertEquals(3218.688, miles.goalForGoogleFitness, 1e-9)
        assertEquals(5000.0, request(3, 5.0).apply { type = HealthDataType.DISTANCE }.goalForGoogleFitness, 0.0)

        reader.write(HealthInputRequest(HealthDataType.DISTANCE, at(3, 6), at(3, 7), 3000.0))
        assertNull((reader.evaluate(miles) as ApiResult.Success).data.time)
        reader.write(HealthInputRequest(HealthDataType.DISTANCE, at(3, 8), at(3, 9), 300.0))
        assertTrue((reader.evaluate(miles) as ApiResult.Success).data.time!! in at(3, 8, 43)..at(3, 8, 45))
    }
}
