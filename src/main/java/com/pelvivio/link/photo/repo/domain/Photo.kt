/*
 * Describes one photo with its URLs, like state, three optional lists of PhotoActivityItem and
 * optional alt text, and serializes it through a Parcel. writeToParcel and PhotoCreator mirror
 * each other field by field. DatePhotoGroup nests photos through this writer and CREATOR, so any
 * layout change here shifts everything parcelled after a photo.
 */
package com.pelvivio.link.photo.repo.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Photo(
    val uuid: String,
    val thumbnailUrl: String = "",
    val url: String = "",
    var likeStatus: Boolean = false,
    var likeCount: Long = 0,
    val activities: MutableList<PhotoActivityItem>? = null,
    val groups: MutableList<PhotoActivityItem>? = null,
    val groupAssignments: MutableList<PhotoActivityItem>? = null,
    val alternativeText: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = PhotoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(url)
        // The boolean is stored as 1 or 0, and the reader maps any non-zero value back to true.
        parcel.writeInt(if (likeStatus) 1 else 0)
        parcel.writeLong(likeCount)
        // Each list is written as a presence flag, then its size and items
        if (activities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activities.size)
            for (item in activities) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (groups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groups.size)
            for (item in groups) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (groupAssignments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupAssignments.size)
            for (item in groupAssignments) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Only alternativeText may be null; writeString accepts null and readString returns it, so
        // this field is read without !!.
        parcel.writeString(alternativeText)
    }

    override fun toString(): String {
        // The identity hash tells apart separate instances that data-class equality would treat as
        // equal. URLs and lists are left out.
        return "${System.identityHashCode(this)}: id=${uuid},likeStatus=${likeStatus},likeCount=${likeCount}"
    }

    class PhotoCreator : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            // These three strings come from non-null fields, so a well-formed parcel never holds
            // null here and !! only fails on a misaligned parcel.
            val uuid = parcel.readString()!!
            val thumbnailUrl = parcel.readString()!!
            val url = parcel.readString()!!
            val likeStatus = parcel.readInt() != 0
            val likeCount = parcel.readLong()
            // The val is assigned exactly once in either branch, which Kotlin's
            // definite-assignment check allows.
            val activities: ArrayList<PhotoActivityItem>?
            if (parcel.readInt() == 0) {
                activities = null
            } else {
                // The size is read only when the flag was 1. An empty list writes 1 then 0 and
                // comes back empty, while null writes only 0 and comes back null.
                val size = parcel.readInt()
                activities = ArrayList(size)
                repeat(size) {
                    activities.add(PhotoActivityItem.CREATOR.createFromParcel(parcel))
                }
            }
            val groups: ArrayList<PhotoActivityItem>?
            if (parcel.readInt() == 0) {
                groups = null
            } else {
                val size = parcel.readInt()
                groups = ArrayList(size)
                repeat(size) {
                    groups.add(PhotoActivityItem.CREATOR.createFromParcel(parcel))
                }
            }
            val groupAssignments: ArrayList<PhotoActivityItem>?
            if (parcel.readInt() == 0) {
                groupAssignments = null
            } else {
                val size = parcel.readInt()
                groupAssignments = ArrayList(size)
                repeat(size) {
                    groupAssignments.add(PhotoActivityItem.CREATOR.createFromParcel(parcel))
                }
            }
            // This is the last field, matching the writer's final writeString.
            val alternativeText = parcel.readString()
            return Photo(
                uuid,
                thumbnailUrl,
                url,
                likeStatus,
                likeCount,
                activities,
                groups,
                groupAssignments,
                alternativeText
            )
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
