/*
 * Holds a center's identity, contact, location and opening-hour data as a Parcelable value and
 * derives display and navigation strings from those nullable fields. The helpers read only the
 * constructor values, and directionInfo relies on isValidLatAndLong and isValidAddress to decide
 * whether any location exists.
 */
package com.quarolor.center.repo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CenterEntity(
    val id: Long,
    val uuid: String,
    val name: String?,
    val imageUrl: String? = null,
    val webSite: String? = null,
    val description: String? = null,

    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,

    val phone1: String? = null,
    val phone2: String? = null,

    val latitude: Double? = null,
    val longitude: Double? = null,

    val distance: Double? = null,

    val openHours: List<CenterOpeningHoursEntity>? = null,
    val sourceId: String? = null,

    val hideOnInternet: Boolean?,
    val showOnApp: Boolean?,
    val hideOnInternetFacility: Boolean?,
    var isLastVisit: Boolean? = false,
) : Parcelable {

    fun directionInfo(): MapData? {
        // Null only when neither both coordinates nor any non-empty address part exist; with an
        // address alone, the returned MapData carries null coordinates.
        if (!isValidLatAndLong() && !isValidAddress()) return null
        val addresses = mutableListOf<String>()
        if (!address1.isNullOrEmpty()) addresses.add(address1)
        if (!address2.isNullOrEmpty()) addresses.add(address2)
        if (!city.isNullOrEmpty()) addresses.add(city)
        if (!state.isNullOrEmpty()) addresses.add(state)
        val addressString = addresses.joinToString(",")
        return MapData(latitude, longitude, addressString)
    }

    fun addressInfo(): String {
        // Leaves out state, unlike directionInfo, and drops blank as well as empty parts.
        return listOf(address1, address2, city)
            .filter { it.isNullOrBlank().not() }
            .joinToString(",")
    }

    fun isValidLatAndLong(): Boolean {
        return latitude != null && longitude != null
    }

    fun isValidAddress(): Boolean {
        return listOf(address1, address2, city, state).any { it.isNullOrEmpty().not() }
    }

    fun phoneNumbers(): List<String> {
        return listOfNotNull(phone1, phone2)
            .filter { it.isNotBlank() }
    }

    fun hasPhoneNumber(): Boolean {
        return phone1.isNullOrBlank().not() || phone2.isNullOrBlank().not()
    }

    fun hasOpenHours(): Boolean {
        // False for null openHours or when every entry has null or empty openTimes.
        return openHours?.filter { !it.openTimes.isNullOrEmpty() }.isNullOrEmpty().not()
    }
}
