package anc.feature.registration.repo.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a registration takes place. */
@Parcelize
data class LocationEntity(
    val id: Long = 0L,
    val name: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
) : Parcelable
