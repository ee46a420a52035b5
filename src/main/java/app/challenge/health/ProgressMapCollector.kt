/*
 * Maps each incoming challenge to a progress object by reading health data from the later of its
 * start and accept times until now. The goal type picks a step, distance or calorie reader. Steps
 * and distance run both the old and new evaluations, log both and keep the new one, while calories
 * keep the old one. The read value, rounded to three decimals, replaces the stored progress only
 * when it is larger. Otherwise, or on a failed read, the unchanged progress object is still
 * emitted downstream.
 */
package app.challenge.health

import android.content.Context
import android.util.Log
import app.health.HealthDataType
import app.health.HealthRecord
import app.health.calorie.CalorieReader
import app.health.distance.DistanceReader
import app.health.step.StepReader
import app.logging.TimeUtil
import app.provider.HealthLogger
import app.util2.ApiResult
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.challenge.repo.domain.ChallengeProgress
import com.beltarix.basic.fitness.HealthOutputRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.max

class ProgressMapCollector(
    private val collector: FlowCollector<ChallengeProgress>,
    private val logger: HealthLogger,
    private val context: Context,
) : FlowCollector<Challenge> {
    override suspend fun emit(value: Challenge) {
        val challenge = value
        // Log Input Parameters
        val startTime = challenge.startTime
        // Used only in the log line; the request below reads the clock again.
        val endTime = TimeUtil.now()
        logger.log("[Challenge] Processing ${challenge.uuid}. Type: ${challenge.goalType}. Req: [start:$startTime, end:$endTime]")

        // Emitted at the end in every branch that reaches emit. Only a successful, larger reading
        // fills in progress, valid and completedTime.
        val challengeProgress = ChallengeProgress(challenge = challenge)

        // The start is the later of startTime and acceptTime, so for start 1000 and accept 1500
        // the read begins at 1500.
        val request = HealthOutputRequest(
            startTime = max(challenge.startTime, challenge.acceptTime),
            endTime = TimeUtil.now(),
            goalValue = challenge.goal,
            goalType = challenge.goalTypeUnit,
            uuid = challenge.uuid,
        )

        // An invalid request skips every reader and becomes a Failure, which only logs before the
        // untouched progress is emitted.
        val result: ApiResult<HealthRecord> = if (!request.isValid()) {
            logger.log("[Health] Skipped. Invalid time range.")
            ApiResult.Failure(Throwable("Invalid time range for reading health data."))
        } else {
            // Codes 0, 1 and 3 are handled here; 2 and any other value fall to the else branch.
            when (value.goalType) {
                0 -> {
                    val reader = StepReader(context)
                    request.apply { type = HealthDataType.STEPS }

                    logger.log("[Health] Reading STEP...")
                    // The old result is only logged for comparison; the branch returns the new
                    // one.
                    val old = reader.evaluateGoalOld(request)
                    logRecord("Old method", old)
                    val new = reader.evaluateGoalNew(request)
                    logRecord("New method", new)
                    new
                }

                1 -> {
                    val reader = DistanceReader(context)
                    request.apply { type = HealthDataType.DISTANCE }

                    logger.log("[Health] Reading DISTANCE...")
                    val old = reader.evaluateGoalOld(request)
                    logRecord("Old method", old)
                    val new = reader.evaluateGoalNew(request)
                    logRecord("New method", new)
                    new
                }

                3 -> {
                    val reader = CalorieReader(context)
                    request.apply { type = HealthDataType.CALORIES }

                    logger.log("[Health] Reading CALORIE...")
                    val old = reader.evaluateGoalOld(request)
                    logRecord("Old method", old)
                    // Calories return the old evaluation, and no new one is run.
                    old
                }

                else -> {
                    logger.log("[Health] Unsupported goal type: ${value.goalType}")
                    ApiResult.Failure(Throwable("Unsupported goal type for this challenge: ${value.goalType}"))
                }
            }
        }

        // Log Comparison
        when (result) {
            is ApiResult.Success -> {
                val record = result.data

                // Calculate rounded new value for comparison
                // Round to 3 decimal places
                val scaledNew = record.value() * 1000.0
                // A NaN value makes require throw, so emit aborts and nothing is sent downstream
                // for this challenge.
                require(!scaledNew.isNaN()) { "Cannot round NaN value." }
                // Rounds to three decimals, e.g. 12.34567 becomes 12345.67, then 12346, then
                // 12.346.
                val roundedNew = Math.round(scaledNew) / 1000.0

                // The stored progress is a Float and is scaled before widening to Double, so Float
                // precision carries into the comparison.
                val localProgressScaled = (challenge.progress * 1000.0f).toDouble()
                require(!localProgressScaled.isNaN()) { "Cannot round NaN value." }
                val roundedLocal = Math.round(localProgressScaled) / 1000.0

                // The check is strictly greater, so a reading equal to the stored progress leaves
                // it unchanged.
                if (roundedNew > roundedLocal) {
                    // The first logged value is the fresh reading and the second is the
                    // challenge's stored progress.
                    logger.log("[Check] Update required. Local($roundedNew) > Remote($roundedLocal)")
                    // Logic: Update if new value is larger than local value
                    challengeProgress.apply {
                        this.progress = roundedNew
                        this.valid = true
                        // The completion time comes from the health record, not the current clock.
                        this.completedTime = record.time
                    }
                } else {
                    Log.d("HealthConnect", "pass update challenge because current progress is not larger than previous")
                    logger.log("[Check] Skipped. Local($roundedNew) <= Remote($roundedLocal)")
                }
            }

            is ApiResult.Failure -> {
                val msg = "Read health data failed: ${result.error.message}"
                Log.e("HealthConnect", msg)
                logger.log("[Health] Error: $msg")
            }
        }

        // Sent even after a failure or a skipped update, so downstream gets one value per
        // challenge that gets this far.
        collector.emit(challengeProgress)
    }

    /**
     * Logs only successful results; a Failure adds no log line here.
     */
    private fun logRecord(label: String, result: ApiResult<HealthRecord>) {
        if (result is ApiResult.Success) {
            val r = result.data
            logger.log(r.summary)
            logger.log("  > $label: val=${r.value()}, time=${r.time}")
        }
    }

}
