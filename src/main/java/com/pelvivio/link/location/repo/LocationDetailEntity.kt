package com.pelvivio.link.location.repo

import com.pelvivio.link.location.api.LocationOpenHourEntity

/** A location (GET portal/locations/{id}): name, address, open hours and its online meeting. */
data class LocationDetailEntity(
    val id: Long,
    val name: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val openHours: List<LocationOpenHourEntity>? = null,
    val onlineMeeting: OnlineMeetingEntity? = null,
) {
    /** The address on one line, its blank parts left out, e.g. "100 Main Street, Seattle, WA 98101". */
    fun address(): String =
        listOf(address1, address2, city, listOfNotNull(state, zipCode).joinToString(" "))
            .filter { !it.isNullOrBlank() }
            .joinToString(", ")
}
