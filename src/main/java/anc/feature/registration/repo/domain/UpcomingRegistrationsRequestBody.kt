package anc.feature.registration.repo.domain

/** Upcoming registrations from a date (yyyy-MM-dd; null for today) of the given family members. */
data class UpcomingRegistrationsRequestBody(
    val customerIds: List<Int>?,
    val fromDate: String?,
    val pageSize: Int?,
)
