/*
 * Holds a set of photos that share one occurrence timestamp, formats that timestamp for display,
 * and moves the group across Android Parcels. writeToParcel writes the total, the timestamp, the
 * list size and then each Photo through Photo's own writer. DatePhotoGroupCreator reads the same
 * fields back in the same order and rebuilds each Photo through Photo.CREATOR. Changing the field
 * order on only one side corrupts every read that follows.
 */
package com.pelvivio.link.photo.repo.domain

import android.os.Parcel
import android.os.Parcelable
import com.pelvivio.lib.arch.lang.LocalizationManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

data class DatePhotoGroup(
    val totalNum: Int,   //total count
    val occurrenceDate: Long,   //original date
    val medias: List<Photo>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DatePhotoGroup> = DatePhotoGroupCreator()
    }

    /**
     * A new SimpleDateFormat is built on each call with the current app locale and the given zone
     * id. For example, occurrenceDate 0 with "UTC" and "yyyy-MM-dd" gives "1970-01-01", and an
     * unknown zone id falls back to GMT.
     */
    fun occurrenceDate(timezone: String, dateFormat: String): String {
        val createDate = Date(occurrenceDate)
        val sdf: DateFormat =
            SimpleDateFormat(dateFormat, LocalizationManager.currentLocale())
        sdf.timeZone = TimeZone.getTimeZone(timezone)
        return sdf.format(createDate)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalNum)
        parcel.writeLong(occurrenceDate)
        // The size goes ahead of the items so the reader knows how many Photo records follow;
        // totalNum is stored separately and is not checked against it.
        parcel.writeInt(medias.size)
        for (photo in medias) {
            photo.writeToParcel(parcel, flags)
        }
    }

    override fun toString(): String {
        return "DatePhotoGroup(totalNum=$totalNum, occurrenceDate=$occurrenceDate, medias=$medias)"
    }

    class DatePhotoGroupCreator : Parcelable.Creator<DatePhotoGroup> {
        override fun createFromParcel(parcel: Parcel): DatePhotoGroup {
            val totalNum = parcel.readInt()
            val occurrenceDate = parcel.readLong()
            val size = parcel.readInt()
            // The capacity comes from the parcelled size, and a size of 0 leaves an empty list.
            val medias = ArrayList<Photo>(size)
            repeat(size) {
                medias.add(Photo.CREATOR.createFromParcel(parcel))
            }
            return DatePhotoGroup(
                totalNum,
                occurrenceDate,
                medias
            )
        }

        override fun newArray(size: Int): Array<DatePhotoGroup?> {
            return arrayOfNulls(size)
        }
    }
}
