/*
 * Holds an app name and a device token that can be passed in a Parcel, written and read back in a
 * fixed order with the app name first.
 */
package com.pelvivio.link.common.fcm.data.entity

import android.os.Parcel
import android.os.Parcelable

data class RegisterAndroidCache(
    val appName: String,
    val deviceToken: String,
) : Parcelable {

    /**
     * Read order must match writeToParcel; swapping these calls would silently exchange name and
     * token.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appName)
        dest.writeString(deviceToken)
    }


    companion object CREATOR : Parcelable.Creator<RegisterAndroidCache> {
        override fun createFromParcel(parcel: Parcel): RegisterAndroidCache {
            return RegisterAndroidCache(parcel)
        }

        override fun newArray(size: Int): Array<RegisterAndroidCache?> {
            return arrayOfNulls(size)
        }
    }


}
