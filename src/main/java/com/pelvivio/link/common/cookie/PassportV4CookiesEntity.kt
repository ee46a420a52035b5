/*
 * Carries a nullable list of cookie strings through a Parcel. The list is the only value written,
 * so writeToParcel and the parcel constructor must stay symmetric.
 */
package com.pelvivio.link.common.cookie

import android.os.Parcel
import android.os.Parcelable

data class PassportV4CookiesEntity(
    val v4cookies: List<String>?,
) : Parcelable {
    /**
     * createStringArrayList gives null when a null list was written, so a null list survives the
     * round trip.
     */
    constructor(parcel: Parcel) : this(
        v4cookies = parcel.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(v4cookies)
    }

    companion object CREATOR : Parcelable.Creator<PassportV4CookiesEntity> {
        override fun createFromParcel(parcel: Parcel): PassportV4CookiesEntity {
            return PassportV4CookiesEntity(parcel)
        }

        override fun newArray(size: Int): Array<PassportV4CookiesEntity?> {
            return arrayOfNulls(size)
        }
    }
}
