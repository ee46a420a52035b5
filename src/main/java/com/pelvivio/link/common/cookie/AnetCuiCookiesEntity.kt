/*
 * Wraps one cookie string so it can be passed in a Parcel, writing and reading that single string.
 */
package com.pelvivio.link.common.cookie

import android.os.Parcel
import android.os.Parcelable

data class AnetCuiCookiesEntity(
    val anet_cui_cookies: String = "",
) : Parcelable {
    /**
     * Rebuilds the entity from a parcel filled by writeToParcel; the non-null assertion throws if
     * the string read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(anet_cui_cookies)
    }


    companion object CREATOR : Parcelable.Creator<AnetCuiCookiesEntity> {
        override fun createFromParcel(parcel: Parcel): AnetCuiCookiesEntity {
            return AnetCuiCookiesEntity(parcel)
        }

        override fun newArray(size: Int): Array<AnetCuiCookiesEntity?> {
            return arrayOfNulls(size)
        }
    }


}
