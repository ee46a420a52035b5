/*
 * Carries one equipment record (id, name, start and end) through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order (id, name, start, end),
 * because a Parcel is read back sequentially.
 */
package com.quarolor.facility.repo.model

import android.os.Parcel
import android.os.Parcelable

data class Equipment(
    val id: Long,
    val name: String,
    val start: Long,
    val end: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeLong(start)
        dest.writeLong(end)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Equipment> {
            override fun createFromParcel(parcel: Parcel): Equipment {
                return Equipment(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    start = parcel.readLong(),
                    end = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Equipment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
