package com.pelvivio.link.location.repo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How to join an online session: its URL, a dial-in phone, session id, password and notes. */
@Parcelize
data class OnlineMeetingEntity(
    val url: String? = null,
    val phone: String? = null,
    val sessionId: String? = null,
    val password: String? = null,
    val additionalInfo: String? = null,
) : Parcelable {
    /** True when there are no dial-in details (phone, session id, password) to show. */
    fun isEmpty(): Boolean =
        phone.isNullOrBlank() && sessionId.isNullOrBlank() && password.isNullOrBlank()
}
