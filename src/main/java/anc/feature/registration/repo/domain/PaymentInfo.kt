package anc.feature.registration.repo.domain

/** What the payment page reports once the fee is paid: its payment session. */
data class PaymentInfo(val sessionId: String? = null, val saveForFutureUse: Boolean? = null)
