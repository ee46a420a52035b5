/*
 * Holds four registration strings that Gson maps to the keys in @SerializedName and that can also
 * be passed in a Parcel. The parcel path depends on a fixed field order.
 */
package com.pelvivio.link.common.fcm.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterParametersBody(
    @SerializedName("appName")
    val appName: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("ausId")
    val ausId: String,
    @SerializedName("registrationId")
    val registrationId: String,
) : Parcelable {
    /**
     * Reads appName, appVersion, ausId and registrationId in the same order that writeToParcel
     * writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appName)
        dest.writeString(appVersion)
        dest.writeString(ausId)
        dest.writeString(registrationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterParametersBody> {
        override fun createFromParcel(parcel: Parcel): RegisterParametersBody {
            return RegisterParametersBody(parcel)
        }

        override fun newArray(size: Int): Array<RegisterParametersBody?> {
            return arrayOfNulls(size)
        }
    }
}
