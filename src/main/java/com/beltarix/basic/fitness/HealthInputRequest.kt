package com.beltarix.basic.fitness

import app.health.HealthDataType

/** A reading to write to Health Connect: value over the span from startTime to endTime (epoch ms). */
data class HealthInputRequest(
    var type: HealthDataType = HealthDataType.STEPS,
    val startTime: Long,
    val endTime: Long,
    val value: Double,
) {
    fun isValid(): Boolean = startTime in 1 until endTime && value >= 0.0
}
