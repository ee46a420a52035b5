package anc.feature.registration.repo.domain

/** The outcome of one check-in: status 1 checked in, 0 not (still pending). */
data class CheckInStatusEntity(
    val uuid: String = "",
    val fromDate: Long = 0L,
    val status: Int = 0,
)
