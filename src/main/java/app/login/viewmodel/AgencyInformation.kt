package app.login.viewmodel

/** The agency a sign-in screen was opened for, handed back once the agency check passes. */
data class AgencyInformation(
    val agencyKey: String? = null,
)
