package com.pelvivio.link.common.features

/** One feature switch of the agency: its key and whether it is on. */
data class FeatureEntity(
    val name: String = "",
    val enabled: Boolean = false,
)
