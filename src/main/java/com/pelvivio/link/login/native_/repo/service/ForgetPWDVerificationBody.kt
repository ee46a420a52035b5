/*
 * Holds the details sent to verify a user for a forgotten password and lets them cross an Android
 * Parcel; writeToParcel and the nested creator must keep the same field order.
 */
package com.pelvivio.link.login.native_.repo.service

import android.os.Parcel
import android.os.Parcelable

data class ForgetPWDVerificationBody(
    val email: String,
    val orgCode: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String? = null,
    val furtherValidate: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(orgCode)
        dest.writeString(firstName)
        dest.writeString(lastName)
        // dateOfBirth may be null; writeString accepts it and the matching readString returns
        // null.
        dest.writeString(dateOfBirth)
        // The flag is written as 1 or 0, and any non-zero int reads back as true.
        dest.writeInt(if (furtherValidate) 1 else 0)
    }

    class VerificationBodyCreator : Parcelable.Creator<ForgetPWDVerificationBody> {
        override fun createFromParcel(parcel: Parcel): ForgetPWDVerificationBody {
            // Reads follow the write order exactly; the first four use !! and throw if a null
            // string was stored.
            return ForgetPWDVerificationBody(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out ForgetPWDVerificationBody?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field so the Parcelable lookup can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ForgetPWDVerificationBody> = VerificationBodyCreator()
    }
}
