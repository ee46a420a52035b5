/*
 * Holds a request for equipment of one category, starting at startTime and lasting duration
 * minutes, for qty items, and carries it through a Parcel. endTime is derived on each read rather
 * than stored. A duration of 90 adds 90 × 60 × 1000 = 5,400,000 ms, and the 60L keeps the product
 * in Long arithmetic.
 */
package com.quarolor.facility.repo.model

import android.os.Parcel
import android.os.Parcelable
import com.pelvivio.link.category.api.domain.CategoryEntity

data class EquipmentListReq(
    val type: CategoryEntity,
    var startTime: Long,
    var duration: Int,
    var qty: Int
) : Parcelable {

    // duration is given in minutes
    val endTime: Long
        get() = startTime + duration * 60L * 1000L

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
        dest.writeLong(startTime)
        dest.writeInt(duration)
        dest.writeInt(qty)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EquipmentListReq> {
            // If the category is missing from the parcel, the assertion throws.
            override fun createFromParcel(parcel: Parcel): EquipmentListReq {
                return EquipmentListReq(
                    parcel.readParcelable(EquipmentListReq::class.java.classLoader)!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<EquipmentListReq?> {
                return arrayOfNulls(size)
            }
        }
    }
}
