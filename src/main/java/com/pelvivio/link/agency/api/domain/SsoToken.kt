package com.pelvivio.link.agency.api.domain

/** A one-time token that opens the agency's SSO page for this app. */
data class SsoToken(
    val token: String? = null,
)
