package anc.feature.registration.repo.domain

/** The dates that have upcoming registrations of the given family members. */
data class UpcomingRegistrationDatesRequestBody(val customerIds: List<Int>?)
