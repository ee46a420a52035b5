package com.pelvivio.link.challenge.repo.domain

/** A member of the user's family who can be signed up for a challenge. */
data class ChallengeFamilyMember(
    val customerId: Long = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    var checked: Boolean = false,
) {
    fun fullName(): String = listOfNotNull(firstName, lastName).joinToString(" ")
}
