/*
 * Parcelable check-in pattern storing a distance with a unit code, and converting that distance to
 * meters.
 */
package anc.feature.registration.repo.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationCheckInPatternsEntity(
    val id: Long,
    val distance: Double,
    val distanceUnit: Int,
    val checkInTime: Long,
    val checkInTimeUnit: Long,
) : Parcelable {
    fun distanceInMeter(): Float {
        // Throws NoSuchElementException when distanceUnit matches no DistanceUnit code.
        val unit = DistanceUnit.values().first { it.code == distanceUnit }
        // Meters per mile for miles, otherwise meters per kilometer
        val toMeter = when (unit) {
            DistanceUnit.MILE -> 1609.344f
            else -> 1000.0f
        }
        // For example, 2.5 with MILE gives 4023.36.
        return (distance * toMeter).toFloat()
    }
}
