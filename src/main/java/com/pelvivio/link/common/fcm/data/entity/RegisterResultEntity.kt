/*
 * Carries a result code, a result string and an Int named errorString in a Parcel, written and
 * read as int, string, int.
 */
package com.pelvivio.link.common.fcm.data.entity

import android.os.Parcel
import android.os.Parcelable

data class RegisterResultEntity(
    val code: Int,
    val result: String,
    val errorString: Int
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly: an int, then the string, then the second int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(result)
        dest.writeInt(errorString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterResultEntity> {
        override fun createFromParcel(parcel: Parcel): RegisterResultEntity {
            return RegisterResultEntity(parcel)
        }

        override fun newArray(size: Int): Array<RegisterResultEntity?> {
            return arrayOfNulls(size)
        }
    }


}
