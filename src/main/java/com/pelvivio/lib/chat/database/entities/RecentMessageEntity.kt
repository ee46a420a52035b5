/*
 * Holds the summary of a conversation's latest message, its unread count, headshot URL and three
 * flags, and moves it between Android components through a Parcel. writeToParcel and CREATOR must
 * list the fields in the same order: five strings, the timestamp as a Serializable, the unread
 * count, the headshot URL, then the three flags as ints.
 */
package com.pelvivio.lib.chat.database.entities

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class RecentMessageEntity(var bareJidStr: String,
                          var authorJidStr: String,
                          var threadId: String,
                          var messageId: String,
                          var recentMessageBody: String,
                          var recentMessageTimestamp: Date,
                          var unreadMessageCount: Int,
                          var headshotUrl: String,
                          var isGroupChat: Boolean,
                          var isHidden: Boolean,
                          var mentionMe: Boolean
) : Parcelable {

    /**
     * The defaults give empty strings, the current time as the timestamp, zero unread messages and
     * all three flags false.
     */
    constructor() : this("", "", "", "", "", Date(), 0, "", false, false, false)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentMessageEntity> = object : Parcelable.Creator<RecentMessageEntity> {
            override fun createFromParcel(parcel: Parcel) = RecentMessageEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)

            override fun newArray(size: Int): Array<RecentMessageEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bareJidStr)
        dest.writeString(authorJidStr)
        dest.writeString(threadId)
        dest.writeString(messageId)
        dest.writeString(recentMessageBody)
        dest.writeSerializable(recentMessageTimestamp)
        dest.writeInt(unreadMessageCount)
        dest.writeString(headshotUrl)
        // Each flag is stored as 1 for true and 0 for false. createFromParcel treats any nonzero
        // int as true, so isGroupChat, isHidden and mentionMe come back in this order.
        dest.writeInt(if (isGroupChat) 1 else 0)
        dest.writeInt(if (isHidden) 1 else 0)
        dest.writeInt(if (mentionMe) 1 else 0)

    }
}
