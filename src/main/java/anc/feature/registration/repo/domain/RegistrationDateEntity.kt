/*
 * Parcelable per-date count whose year is the last dash-separated part of the date.
 */
package anc.feature.registration.repo.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationDateEntity(
    val date: String = "",
    val count: Long = 0L,
) : Parcelable {
    /**
     * Without a dash, the whole date is returned.
     */
    val year: String? get() = date.split("-").last()
}
