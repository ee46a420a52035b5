package com.pelvivio.lib.biz.chat.repo.model

import android.os.Parcelable
import com.pelvivio.lib.chat.model.Conversationable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A person one can chat with one-to-one: an entry of the private-chat list or a user search
 * result. isRelated tells whether a private chat with them exists already (the first message to
 * an unrelated user creates it). The recent-message fields come from the local database.
 */
@Parcelize
data class ChatUser(
    val userId: Long = 0,
    val userJid: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val accountType: Int = AccountType.ACCOUNT_TYPE_CUSTOMER,
    var isRelated: Boolean = false,
    var recentMessage: String? = null,
    var recentMessageDate: Date? = null,
    var unreadCount: Int? = null
) : Parcelable, Conversationable {

    fun name(): String = RoomMember.fullName(firstName, lastName)

    fun noName(): Boolean = name().isEmpty()

    val nameInitial: String
        get() = RoomMember.initials(name())

    fun isInstructor(): Boolean = accountType == AccountType.ACCOUNT_TYPE_INSTRUCTOR
}
