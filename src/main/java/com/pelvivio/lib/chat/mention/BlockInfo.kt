/*
 * Describes one member's removal from a room, parcelled as four strings in a fixed order.
 * isValidBlock requires all fields to be non-empty, with affiliation "outcast" and role "none".
 * isMyValidBlock also matches the member against a JID the caller supplies.
 */
package com.pelvivio.lib.chat.mention

import android.os.Parcel
import android.os.Parcelable

data class BlockInfo(
        val roomJid: String,
        val memberJid: String,
        val affiliation: String,
        val role: String
) : Parcelable {
    private val isValid: Boolean
        get() = roomJid.isNotEmpty() && memberJid.isNotEmpty() && affiliation.isNotEmpty() && role.isNotEmpty()

    val isValidBlock: Boolean
        get() = isValid && "outcast" == affiliation && "none" == role

    /**
     * Example: with room and member set, affiliation "outcast", role "none" and memberJid equal to
     * userJid, the result is true; role "participant" gives false.
     */
    fun isMyValidBlock(userJid: String): Boolean {
        if (!isValid) {
            return false
        }
        if (!isValidBlock) {
            return false
        }        
        return memberJid == userJid
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomJid)
        dest.writeString(memberJid)
        dest.writeString(affiliation)
        dest.writeString(role)
    }

    companion object CREATOR : Parcelable.Creator<BlockInfo> {
        /**
         * Reads in writeToParcel's order; a null string fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): BlockInfo {
            return BlockInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BlockInfo?> {
            return arrayOfNulls(size)
        }
    }
}
