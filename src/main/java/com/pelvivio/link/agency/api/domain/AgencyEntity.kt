package com.pelvivio.link.agency.api.domain

/** An agency (an organisation running recreation centers) as the backend describes it. */
data class AgencyEntity(
    val id: Int = 0,
    val uuid: String = "",
    val code: String? = null,
    val parentCode: String? = null,
    val name: String? = null,
    var isCa: Boolean = false,
    val isReseller: Boolean = false,
    val registered: Boolean = false,
    val canSwitchRegion: Boolean = false,
    @JvmField val phone: String? = null,
    @JvmField val email: String? = null,
    @JvmField val address: String? = null,
    val timeZoneId: String? = null,
    /** "CCM" signs in on the passport web page; any other value natively. */
    val loginType: String? = null,
    val clientId: String? = null,
    val clientSecret: String? = null,
    val publicUrl: String? = null,
    val token: String? = null,
    val facilityHidden: Boolean = false,
    /** The agency lists categories from the v2 endpoint (else its centers). */
    val categoryV2Enabled: Boolean = false,
    val sessionTitle: String? = null,
    val sessionMessage: String? = null,
    /** The agency's main office (the agency detail's "location"), whose phone the About item calls. */
    val location: Location? = null,
) {
    data class Location(val phone: String? = null)

    fun appAgencyUuid(): String = uuid

    fun getDisplayName(): String = name ?: code ?: uuid

    fun getContentDescription(): String = listOfNotNull(getDisplayName(), address).joinToString(", ")
}
