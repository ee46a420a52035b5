/*
 * A flat record of two ids, a relation type, a name and a timestamp, parcelled as long, int, long,
 * string and long. PhotoActivityItemCreator reads them back in the same order. Photo embeds lists
 * of these, so any change to this layout also shifts Photo's parcel.
 */
package com.pelvivio.link.photo.repo.domain

import android.os.Parcel
import android.os.Parcelable

data class PhotoActivityItem(
    val id: Long = 0,
    val relationType: Int = 0,
    val relationId: Long = 0,
    val name: String = "",
    val occurrenceDate: Long = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoActivityItem> = PhotoActivityItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(relationType)
        parcel.writeLong(relationId)
        // name is non-null, so the reader's !! holds on a well-formed parcel.
        parcel.writeString(name)
        parcel.writeLong(occurrenceDate)
    }

    override fun toString(): String {
        return "PhotoActivityItem(id=$id, relationType=$relationType, relationId=$relationId, name=$name, occurrenceDate=$occurrenceDate)"
    }

    class PhotoActivityItemCreator : Parcelable.Creator<PhotoActivityItem> {
        override fun createFromParcel(parcel: Parcel): PhotoActivityItem {
            // The constructor argument order must match the write order, because arguments are
            // evaluated left to right and each one consumes the next value in the parcel.
            return PhotoActivityItem(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        /**
         * This supplies a null-filled array of the requested size when the platform unparcels
         * arrays of items.
         */
        override fun newArray(size: Int): Array<PhotoActivityItem?> {
            return arrayOfNulls(size)
        }
    }
}
