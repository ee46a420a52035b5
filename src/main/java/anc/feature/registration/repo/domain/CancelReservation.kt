package anc.feature.registration.repo.domain

import anc.feature.registration.R
import android.graphics.Color

/**
 * A registration's cancellation: its fees, what is due or refunded, and, once the cancellation is
 * started, the context session that the commit (or the rollback) names. extraCharge means a fee
 * must be paid on the payment page (iframeUrl) before the commit.
 */
data class CancelReservation(
    val extraCharge: Boolean = false,
    val contextSessionId: String? = null,
    val totalDue: Double = 0.0,
    val iframeUrl: String? = null,
    val refundAmount: Double = 0.0,
    val fees: List<Fee>? = null,
) {
    data class Fee(val name: String? = null, val amount: Double = 0.0)

    /** A refund is due to the customer. */
    fun isRefund(): Boolean = refundAmount > 0.0

    /** The tip above the fees: a refund notice, or the fee that must be paid. */
    fun getTopTipsMessage(): Int = when {
        isRefund() -> R.string.registration_refund_tip
        totalDue > 0.0 -> R.string.registration_fee_due_tip
        else -> 0
    }

    fun getTopTipIcon(): Int = R.drawable.registration_ic_info

    fun getTopTipTextColor(): Int = if (isRefund()) Color.parseColor("#1B5E20") else Color.parseColor("#B71C1C")

    fun getTopTipBackgroundColor(): Int = if (isRefund()) Color.parseColor("#E8F5E9") else Color.parseColor("#FFEBEE")
}
