package com.beltarix.basic.fitness

/** The fitness module's start-up state (0 until the fitness screens initialise it). */
object FitnessConfig {
    @JvmField
    var initState: Int = 0
}
