package anc.feature.registration.repo.domain

/** A session that is open for check-in now, as the check-in list shows it. */
data class CheckInEntity(
    val uuid: String = "",
    val fromDate: Long = 0L,
    val title: String? = null,
    val name: String? = null,
    val subName: String? = null,
    val subNameIsLocation: Boolean = false,
) {
    fun toCheckId(): CheckInId = CheckInId(uuid, fromDate)
}
