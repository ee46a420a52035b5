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
    /** The total in the goal's unit (km or miles for a distance), the unit a challenge's progress is kept in. */
    fun value(): Double = total / request.unitScale

    /** The total as Health Connect gives it (meters for a distance). */
    val results: Double get() = total

    val completeTime: Long? get() = time
}
