/*
 * Carries a logged-in user's id, name, optional passport token and chat host address between
 * Android components. writeToParcel writes the constructor fields in a fixed order, and CREATOR
 * rebuilds the object by reading them back in that same order.
 */
package com.pelvivio.lib.chat.login.repo.model

import android.os.Parcel
import android.os.Parcelable
import com.pelvivio.lib.chat.login.repo.UserInfoHelper

data class LoginEssentials(
        val userId: Long,
        val userName: String,
        val passportToken: String?,
        val domain: String,
        val hostName: String,
        val hostPort: Int,
        val hasChatCreationPermission: Boolean = false) :
        Parcelable {
    /**
     * Not a constructor property, so it is neither parcelled nor part of equals; each read asks
     * UserInfoHelper and falls back to an empty string when its jid is null.
     */
    val jabberId: String
        get() = UserInfoHelper.getInstance().jid ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeString(userName)
        dest.writeString(passportToken)
        dest.writeString(domain)
        dest.writeString(hostName)
        dest.writeInt(hostPort)
        // The flag travels as 1 or 0, and createFromParcel turns any nonzero int back into true.
        dest.writeInt(if (hasChatCreationPermission) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LoginEssentials> {
        override fun createFromParcel(parcel: Parcel): LoginEssentials {
            // Reads must follow writeToParcel's order exactly; only passportToken may come back
            // null, and any other null string fails its non-null assertion.
            return LoginEssentials(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LoginEssentials?> {
            return arrayOfNulls(size)
        }
    }
}
