package com.pelvivio.lib.product.repo.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * A status a product list can be filtered by: its label and the product status codes it covers
 * (one entry of the backend's status mapping).
 */
data class Status(val name: String, val values: List<Int>?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if (values == null) dest.writeInt(-1) else {
            dest.writeInt(values.size)
            values.forEach { dest.writeInt(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(source: Parcel): Status {
            val name = source.readString() ?: ""
            val count = source.readInt()
            return Status(name, if (count < 0) null else List(count) { source.readInt() })
        }

        override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
    }
}
