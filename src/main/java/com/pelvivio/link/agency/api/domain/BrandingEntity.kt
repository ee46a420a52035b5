package com.pelvivio.link.agency.api.domain

/** An agency's brand colours ("#RRGGBB") and splash art, as of updatedTime. */
data class BrandingEntity(
    val updatedTime: Long = 0,
    val primaryColor: String? = null,
    val accentColor: String? = null,
    val textColor: String? = null,
    val splashUrl: String? = null,
) {
    /** Branding without a primary colour is not applied. */
    val valid: Boolean get() = !primaryColor.isNullOrBlank()
}
