package com.pelvivio.link.login.api

import com.pelvivio.link.user.repo.domain.UserEntity

/** The answer of a sign-in or token refresh: the session's tokens and the signed-in customer. */
data class LoginUserEntity(
    val accessToken: String = "",
    val refreshToken: String = "",
    val clientId: String? = null,
    val isGuest: Boolean = false,
    val customerId: Int = 0,
    val customer: UserEntity? = null,
)
