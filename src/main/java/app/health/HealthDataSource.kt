package app.health

import app.util2.ApiResult
import com.beltarix.basic.fitness.HealthInputRequest
import com.beltarix.basic.fitness.HealthOutputRequest
import java.util.TimeZone

/** Writes health data and evaluates a goal against what was recorded. */
interface HealthDataSource {
    /** The zone the log lines show times in. */
    val timeZoneId: String get() = TimeZone.getDefault().id

    suspend fun write(inputRequest: HealthInputRequest): ApiResult<Unit>

    suspend fun evaluate(outputRequest: HealthOutputRequest): ApiResult<HealthRecord>
}
