package com.pelvivio.link.agency.api

import com.pelvivio.link.agency.api.domain.AgencyEntity

/** The selected agency, as the feature modules see it (agency.AgencyCache implements it). */
interface IAgencyCache {
    val agency: AgencyEntity?
    fun isEnabled(): Boolean
}
