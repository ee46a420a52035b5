package anc.feature.registration.repo.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An invitation to register from a waitlist, for one participant. */
@Parcelize
data class WaitlistInvitationEntity(
    val id: Long = 0L,
    val prodName: String? = null,
    val prodNumber: String? = null,
    val waitlistCustName: String? = null,
    val expiredAt: String? = null,
    /** The registration page that accepting the invitation opens. */
    val enrollLink: String? = null,
) : Parcelable {
    fun getProdNumberDisplay(): String? = prodNumber?.let { "#$it" }

    fun getContentDescriptionForProdNumber(): String? = prodNumber?.let { "Number $it" }

    fun getContentDescriptionForParticipant(): String? = waitlistCustName?.let { "Participant $it" }
}
