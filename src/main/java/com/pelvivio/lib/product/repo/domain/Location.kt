/*
 * A facility as an id and an optional name that can travel in a Parcel or through Java
 * serialization.
 */
package com.pelvivio.lib.product.repo.domain

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** A place where products take place (a facility); id -100 stands for "all locations". */
data class Location(val id: Long, val name: String?) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        /**
         * Reads the id, then the name, in the order writeToParcel writes them; changing either
         * order alone breaks unparcelling.
         */
        override fun createFromParcel(source: Parcel): Location = Location(source.readLong(), source.readString())

        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }
}
