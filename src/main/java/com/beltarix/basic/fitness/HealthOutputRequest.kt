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

    /** Health Connect's units in one unit of the goal: meters in a km or mile for a distance, else 1. */
    val unitScale: Double
        get() = if (type == HealthDataType.DISTANCE) (if (goalType == 2) METERS_PER_MILE else 1000.0) else 1.0

    /** The goal in the unit Health Connect totals come in: meters for a distance, else as given. */
    val goalForGoogleFitness: Double
        get() = goalValue * unitScale

    fun isValid(): Boolean = startTime in 1 until endTime

    private companion object {
        const val METERS_PER_MILE = 1609.344
    }
}
