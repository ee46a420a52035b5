package anc.feature.registration.repo.domain

/** The merchandise and add-ons bought with a registration. */
data class RespRegistrationAddon(val addons: List<Addon>? = null) {
    data class Addon(val name: String? = null, val quantity: Int = 0)
}
