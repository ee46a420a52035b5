package anc.feature.registration.view.cancel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the payment page needs to charge a cancellation's fee and then commit it. */
@Parcelize
data class ExtraChargeParam(
    val registrationUuid: String,
    val registrationDateId: Long?,
    val registrationDateUuid: String,
    val contextSessionId: String,
    val totalDue: Double,
    val iframeUrl: String,
) : Parcelable
