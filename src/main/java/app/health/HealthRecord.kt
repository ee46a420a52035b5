package app.health

import com.beltarix.basic.fitness.HealthOutputRequest

/**
 * What a read of Health Connect found for a request: the total, a log line telling how it was
 * found, and the time the goal was met (null when it was not).
 */
class HealthRecord(
    val request: HealthOutputRequest,
    private val total: Double,
    val summary: String,
    val time: Long?,
) {
    fun value(): Double = total

    val results: Double get() = total

    val completeTime: Long? get() = time
}
