package anc.feature.registration.repo.domain

/** The receipt a committed cancellation issues. */
data class ReceiptNumber(val receiptNumber: String? = null)
