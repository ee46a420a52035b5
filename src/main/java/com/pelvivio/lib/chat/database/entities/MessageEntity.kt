/*
 * Holds one chat message's fields as a mutable data class and lets Android pass it between
 * components through a Parcel. writeToParcel writes eight strings, then the sent date as a
 * Serializable, the status int and the group flag as 1 or 0. CREATOR reads them back in that same
 * order, so any field that is added or moved must be changed on both sides together.
 */
package com.pelvivio.lib.chat.database.entities

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class MessageEntity(var messageId: String,
                         var threadId: String,
                         var messageBody: String,
                         var message: String,
                         var bareJidStr: String,
                         var streamBareJidStr: String,
                         var authorJidStr: String,
                         var messageExtensionJsonString: String,
                         var sentDate: Date,
                         var status: Int,
                         var isGroupChat: Boolean) : Parcelable {

    /**
     * The no-argument constructor fills every string with empty text, the date with the current
     * time, the status with 0 and the group flag with false.
     */
    constructor() : this("", "", "", "", "", "", "", "", Date(), 0, false)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageEntity> = object : Parcelable.Creator<MessageEntity> {
            // Each read uses !! because writeToParcel writes only non-null strings. Reading a
            // parcel written in a different order would throw or mix up the fields.
            override fun createFromParcel(parcel: Parcel) = MessageEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readInt() != 0)

            override fun newArray(size: Int): Array<MessageEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(messageId)
        dest.writeString(threadId)
        dest.writeString(messageBody)
        dest.writeString(message)
        dest.writeString(bareJidStr)
        dest.writeString(streamBareJidStr)
        dest.writeString(authorJidStr)
        dest.writeString(messageExtensionJsonString)
        dest.writeSerializable(sentDate)
        dest.writeInt(status)
        dest.writeInt(if (isGroupChat) 1 else 0)
    }
}
