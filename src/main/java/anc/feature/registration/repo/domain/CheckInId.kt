package anc.feature.registration.repo.domain

/** Names one session to check in to: the registration and the session's start. */
data class CheckInId(val uuid: String, val fromDate: Long)
