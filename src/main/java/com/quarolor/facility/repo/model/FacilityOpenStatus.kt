/*
 * Pairs a product id with an integer open status and parcels them as a long followed by an int,
 * the same order its creator reads them back.
 */
package com.quarolor.facility.repo.model

import android.os.Parcel
import android.os.Parcelable

data class FacilityOpenStatus(val productId: Long = 0,
                              val openStatus: Int = 0) : Parcelable {
    class FacilityOpenStatusCreator : Parcelable.Creator<FacilityOpenStatus> {
        override fun createFromParcel(source: Parcel): FacilityOpenStatus = FacilityOpenStatus(
            source.readLong(),
            source.readInt()
        )

        override fun newArray(size: Int): Array<FacilityOpenStatus?> = Array(size) { null }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productId)
        dest.writeInt(openStatus)
    }

    /**
     * True only when openStatus is exactly 1; 0, the default, and any other value give false.
     */
    val open: Boolean
        get() = openStatus == 1

    companion object {
        /**
         * Exposed as a static field so the framework can find the creator.
         */
        @JvmField
        val CREATOR = FacilityOpenStatusCreator()
    }

}
