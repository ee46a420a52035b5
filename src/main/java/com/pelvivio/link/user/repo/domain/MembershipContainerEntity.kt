package com.pelvivio.link.user.repo.domain

/** A family member with the memberships they hold (GET /portal/customers/familymembers/memberships). */
data class MembershipContainerEntity(
    val customerId: Int = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val memberships: List<MembershipEntity> = emptyList(),
)
