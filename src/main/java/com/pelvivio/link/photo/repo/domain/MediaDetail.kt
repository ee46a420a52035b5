/*
 * Carries a media id with its like state and count, and parcels them as a string, an int flag and
 * a long in that fixed order. MediaDetailCreator reads them back in the same order.
 */
package com.pelvivio.link.photo.repo.domain

import android.os.Parcel
import android.os.Parcelable

data class MediaDetail
    (
    val mediaUuid: String = "",
    var likeStatus: Boolean = false,
    var likeCount: Long = 0L
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaDetail> = MediaDetailCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaUuid)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (likeStatus) 1 else 0)
        parcel.writeLong(likeCount)
    }

    override fun toString(): String {
        return "MediaDetail(mediaUuid=$mediaUuid, likeStatus=$likeStatus, likeCount=$likeCount)"
    }

    class MediaDetailCreator : Parcelable.Creator<MediaDetail> {
        override fun createFromParcel(parcel: Parcel): MediaDetail {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order.
            // The !! holds because mediaUuid is non-null and is never written as null.
            return MediaDetail(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MediaDetail?> {
            return arrayOfNulls(size)
        }
    }
}
