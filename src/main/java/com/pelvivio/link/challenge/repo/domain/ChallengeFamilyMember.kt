package com.pelvivio.link.challenge.repo.domain

/**
 * A member of the user's family who can be signed up for a challenge; sourceId is the member's
 * customer uuid (the signed-in user's own row has the user's). name, once set, is what the pick
 * list shows (e.g. "Myself (Jane Doe)").
 */
data class ChallengeFamilyMember(
    val customerId: Long = 0,
    val sourceId: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    var checked: Boolean = false,
) {
    var name: String? = null

    fun fullName(): String = listOfNotNull(firstName, lastName).joinToString(" ")
}
