/*
 * Carries a facility location's contact, address, capacity, coordinate and opening-hours data
 * across Android Parcel boundaries. writeToParcel writes the fields in a fixed order, and the
 * nested creator reads them back in exactly that order, so any change to one must be mirrored in
 * the other. Each nullable number and the hours list is preceded by an int flag: 0 for null, 1 for
 * present. Nullable strings rely on Parcel's own null handling.
 */
package com.quarolor.facility.repo.model

import android.os.Parcel
import android.os.Parcelable
import com.pelvivio.link.location.api.LocationOpenHourEntity

data class FacilityLocation(
    val id: Long,
    val name: String?,
    val description: String?,
    val phone: String?,
    val alternate_phone: String?,
    val image_url: String?,
    val type: Int,
    val capacity: Int?,
    val currentIn: Int?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val zipCode: String?,
    val latitude: Double?,
    val longitude: Double?,
    val openHours: List<LocationOpenHourEntity>?
) : Parcelable {

    /**
     * Rebuilds an instance by reading the values in the same sequence writeToParcel wrote them;
     * reading one value out of order shifts every later field.
     */
    class FacilityLocationCreator : Parcelable.Creator<FacilityLocation> {
        override fun createFromParcel(source: Parcel): FacilityLocation =
            FacilityLocation(
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else {
                    // The size written after the flag tells how many entries follow. Each entry is
                    // read with this class's class loader, and the !! throws if an entry comes
                    // back null.
                    val size = source.readInt()
                    ArrayList<LocationOpenHourEntity>(size).also { list  ->
                        for (i in 0 until size) {
                            list.add(source.readParcelable(FacilityLocation::class.java.classLoader)!!)
                        }
                    }
                }
            )

        override fun newArray(size: Int): Array<FacilityLocation?> = Array(size) { null }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(phone)
        dest.writeString(alternate_phone)
        dest.writeString(image_url)
        dest.writeInt(type)
        // Writes a flag of 0 for null so the creator skips reading the value.
        if (capacity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(capacity)
        }
        if (currentIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentIn)
        }
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(country)
        dest.writeString(zipCode)
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        // An empty list is written as 1 then 0 and reads back as an empty list, not as null.
        if (openHours == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(openHours.size)
            openHours.forEach { entity ->
                dest.writeParcelable(entity, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = FacilityLocationCreator()
    }
}
