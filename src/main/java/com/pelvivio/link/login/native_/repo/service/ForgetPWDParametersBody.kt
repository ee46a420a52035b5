/*
 * Holds an email and org code and lets them be sent through an Android Parcel, with writeToParcel
 * and the nested creator sharing one field order.
 */
package com.pelvivio.link.login.native_.repo.service

import android.os.Parcel
import android.os.Parcelable

data class ForgetPWDParametersBody(
        val email: String,
        val orgCode: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, or the two values would
        // swap.
        dest.writeString(email)
        dest.writeString(orgCode)
    }

    class ParametersBodyCreator : Parcelable.Creator<ForgetPWDParametersBody> {
        override fun createFromParcel(parcel: Parcel): ForgetPWDParametersBody {
            // Both reads use !!, so a parcel that holds a null string throws here.
            return ForgetPWDParametersBody(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out ForgetPWDParametersBody?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable contract looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ForgetPWDParametersBody> = ParametersBodyCreator()

    }


}
