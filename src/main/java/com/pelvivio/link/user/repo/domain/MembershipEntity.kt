package com.pelvivio.link.user.repo.domain

/** One membership a family member holds. */
data class MembershipEntity(
    val membershipId: Int = 0,
    val name: String? = null,
    val expirationDate: String? = null,
)
