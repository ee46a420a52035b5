/*
 * Holds a product id, a start and end time and a quantity, and moves them through a Parcel. Unlike
 * EquipmentListReq, the end time is stored and written as given rather than derived from a
 * duration, so the two times are independent fields.
 */
package com.quarolor.facility.repo.model

import android.os.Parcel
import android.os.Parcelable

data class EquipmentValidateReq(
    val productId: Long,
    val startTime: Long,
    val endTime: Long,
    val quantity: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: productId, startTime,
     * endTime, quantity.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productId)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeInt(quantity)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EquipmentValidateReq> {
            override fun createFromParcel(parcel: Parcel): EquipmentValidateReq {
                return EquipmentValidateReq(
                    productId = parcel.readLong(),
                    startTime = parcel.readLong(),
                    endTime = parcel.readLong(),
                    quantity = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<EquipmentValidateReq?> {
                return arrayOfNulls(size)
            }
        }
    }
}
