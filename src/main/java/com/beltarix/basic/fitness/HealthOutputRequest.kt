package com.beltarix.basic.fitness

import app.health.HealthDataType

/**
 * A goal to evaluate against Health Connect between startTime and endTime (epoch ms).
 * goalType is the unit the goal is given in for a distance (1 km, 2 mi).
 */
data class HealthOutputRequest(
    val startTime: Long,
    val endTime: Long,
    val goalValue: Double,
    val goalType: Int,
    val uuid: String,
) {
    var type: HealthDataType = HealthDataType.STEPS

    /** The goal in the unit Health Connect totals come in: meters for a distance, else as given. */
    val goalForGoogleFitness: Double
        get() = if (type == HealthDataType.DISTANCE) goalValue * (if (goalType == 2) METERS_PER_MILE else 1000.0) else goalValue

    fun isValid(): Boolean = startTime in 1 until endTime

    private companion object {
        const val METERS_PER_MILE = 1609.344
    }
}
