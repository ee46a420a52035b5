package app.health

import android.content.Context
import app.health.calorie.CalorieReader
import app.health.distance.DistanceReader
import app.health.step.StepReader
import app.util2.ApiResult
import com.beltarix.basic.fitness.HealthInputRequest
import com.beltarix.basic.fitness.HealthOutputRequest

/**
 * The fitness screens' access to Health Connect: a reading written, or a goal checked against
 * what was recorded, through the reader of the request's data type.
 */
class HealthRepository(private val context: Context) {

    private fun source(type: HealthDataType): HealthDataSource? = when (type) {
        HealthDataType.STEPS -> StepReader(context)
        HealthDataType.DISTANCE -> DistanceReader(context)
        HealthDataType.CALORIES -> CalorieReader(context)
        HealthDataType.HEART_RATE -> null
    }

    /** The total recorded for the request's span and when its goal was met. */
    suspend fun outputHealthInfo(request: HealthOutputRequest): ApiResult<HealthRecord> =
        source(request.type)?.evaluate(request) ?: ApiResult.Failure(Throwable("No goal can be checked for ${request.type}"))

    /** Writes the reading. */
    suspend fun inputHealthInfo(request: HealthInputRequest): ApiResult<Unit> =
        source(request.type)?.write(request) ?: ApiResult.Failure(Throwable("No reading can be written for ${request.type}"))
}
