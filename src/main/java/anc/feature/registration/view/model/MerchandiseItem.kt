package anc.feature.registration.view.model

/** One row of the merchandise and add-ons screen. */
data class MerchandiseItem(val name: String?, val quantity: Int)
