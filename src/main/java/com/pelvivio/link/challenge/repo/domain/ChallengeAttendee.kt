package com.pelvivio.link.challenge.repo.domain

/** One row of a challenge's leaderboard; status 5 means the attendee met the goal. */
data class ChallengeAttendee(
    val id: Long = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val rank: Int = 0,
    val status: Int = 0,
    val progress: Double = 0.0,
) {
    fun name(): String = listOfNotNull(firstName, lastName).joinToString(" ")

    fun nameStr(): String = listOfNotNull(firstName?.take(1), lastName?.take(1)).joinToString("")

    /** The name with first and last name on separate lines, for the podium. */
    fun nameVertical(): String = listOfNotNull(firstName, lastName).joinToString("\n")
}
