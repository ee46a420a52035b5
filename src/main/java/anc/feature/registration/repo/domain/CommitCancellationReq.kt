package anc.feature.registration.repo.domain

/** The body of a cancellation's commit; a charged one names its payment. */
data class CommitCancellationReq(
    val contextSessionId: String,
    val sessionId: String?,
    val referencePaymentId: Int?,
    val saveCard: Boolean?,
)
