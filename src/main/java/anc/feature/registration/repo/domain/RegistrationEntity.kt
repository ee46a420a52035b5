package anc.feature.registration.repo.domain

import android.location.Location
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One upcoming registration (an activity or program session) of the customer or a family member.
 * Times are epoch milliseconds.
 */
@Parcelize
data class RegistrationEntity(
    val uuid: String = "",
    val registrationDateId: Long? = null,
    val registrationDateUuid: String? = null,
    val name: String? = null,
    val subName: String? = null,
    val attendeeName: String? = null,
    val customerId: Int? = null,
    /** 1 for a program, 2 for an activity. */
    val type: Int = 2,
    val online: Boolean = false,
    val location: LocationEntity? = null,
    val categories: List<String>? = null,
    val teamName: String? = null,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val checkInPattern: RegistrationCheckInPatternsEntity? = null,
    val checkedIn: Boolean = false,
) : Parcelable {
    fun isProgram(): Boolean = type == 1

    fun isOnline(): Boolean = online

    fun locationName(): String? = location?.name

    fun firstCategoryName(): String? = categories?.getOrNull(0)

    fun secondCategoryName(): String? = categories?.getOrNull(1)

    val showSubName: Boolean get() = !subName.isNullOrEmpty()

    val showSecondCategory: Boolean get() = !secondCategoryName().isNullOrEmpty()

    /**
     * True when the device at (latitude, longitude) is within the check-in pattern's distance of
     * the registration's location. Without a pattern or location coordinates nobody is in range.
     */
    fun isInCheckInRange(latitude: Double, longitude: Double): Boolean {
        val pattern = checkInPattern ?: return false
        val lat = location?.latitude ?: return false
        val lng = location.longitude ?: return false
        val result = FloatArray(1)
        Location.distanceBetween(latitude, longitude, lat, lng, result)
        return result[0] <= pattern.distanceInMeter()
    }
}
