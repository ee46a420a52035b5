package com.pelvivio.lib.chat.mention

import android.os.Parcel
import android.os.Parcelable
import com.pelvivio.lib.chat.login.repo.UserInfoHelper

/**
 *
 * @property to the JID of the targeted user, or "*" for everyone.
 * @property start The index where the mention starts, where 0 represents the first character in
 * the message.
 * @property end The index where the mention ends.
 * @property text The mention text as typed in the message.
 */
data class Mention(
        val to: String,
        val start: Int,
        val end: Int,
        val text: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * "*" addresses everyone. Otherwise the check uses the current user's JID at call time.
     */
    val isMentionedMe: Boolean
        get() = to == UserInfoHelper.getInstance().jid || to == "*"

    /**
     * Write order must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(to)
        dest.writeInt(start)
        dest.writeInt(end)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<Mention> {
        override fun createFromParcel(parcel: Parcel): Mention {
            // Both strings are non-null, so a null in the parcel throws.
            return Mention(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Mention?> {
            return arrayOfNulls(size)
        }
    }
}
