package anc.feature.registration.repo.domain

/**
 * The geo check-in state of one registration's session: open for check-in now, and checked in.
 * The sessions that are open and not checked in yet make the check-in list.
 */
data class RegistrationStatusEntity(
    val uuid: String = "",
    val fromDate: Long = 0L,
    val name: String? = null,
    val subName: String? = null,
    val locationName: String? = null,
    val open: Boolean = false,
    val checkedIn: Boolean = false,
) {
    fun toCheckInEntity(): CheckInEntity =
        CheckInEntity(uuid, fromDate, name, subName, locationName, !locationName.isNullOrEmpty())
}
