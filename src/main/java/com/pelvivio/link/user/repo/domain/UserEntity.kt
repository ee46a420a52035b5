package com.pelvivio.link.user.repo.domain

/** The signed-in customer's profile (GET /portal/customers/profile). */
data class UserEntity(
    val id: Int = 0,
    val uuid: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val avatar: String? = null,
    val isGuest: Boolean = false,
)
