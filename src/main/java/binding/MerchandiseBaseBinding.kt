package binding

/** A date selector's callback slot; the time selection screen listens through its view model. */
interface MerchandiseBaseBinding
