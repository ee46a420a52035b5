/*
 * Holds one fitness reading: a numeric value measured over a time span with a start and an end.
 */
package com.beltarix.basic.fitness

import java.time.Instant

data class ReadRecord(
    val startTime: Instant,
    val endTime: Instant,
    val value: Double,
)
