package com.pelvivio.link.location.api

/** The open-hours days that share one date range (the title). */
data class OpenHourSection @JvmOverloads constructor(
    val title: String,
    val items: MutableList<LocationOpenHourEntity> = ArrayList(),
)
