package com.pelvivio.lib.chat.model

import android.os.Parcelable
import com.pelvivio.lib.chat.database.entities.ContactEntity
import com.pelvivio.lib.chat.database.entities.GroupEntityWithGroupMembers
import com.pelvivio.lib.chat.database.entities.extension.displayName
import com.pelvivio.lib.chat.database.entities.extension.nameForInitial
import com.pelvivio.lib.chat.transfer.ACAuthor
import com.pelvivio.lib.chat.utils.ACAuthorUtil
import kotlinx.parcelize.Parcelize

/**
 * The conversation a chat screen shows: one-to-one with a contact (its bare JID), or a group (its
 * room name), with the group's members for naming the authors.
 */
@Parcelize
class Conversation(
    val type: ConversationType,
    private val barJidStr: String,
    private val titleName: String,
    val group: GroupEntityWithGroupMembers? = null,
    val contact: ContactEntity? = null
) : Parcelable {

    enum class ConversationType { USER, GROUP }

    fun getBarJidStr(): String = barJidStr

    fun getTitleName(): String = titleName

    /** The author of a group message (from the group's members). */
    fun groupAuthor(authorJid: String): ACAuthor =
        ACAuthorUtil.authorOf(authorJid, group?.members?.firstOrNull { it.memberJid == authorJid })

    /** The other person of a one-to-one chat. */
    fun userAuthor(): ACAuthor = ACAuthor(barJidStr, contact?.displayName() ?: titleName, contact?.nameForInitial())

    companion object {
        @JvmStatic
        fun fromUser(contact: ContactEntity): Conversation =
            Conversation(ConversationType.USER, contact.jabberId.orEmpty(), contact.displayName(), contact = contact)

        @JvmStatic
        fun fromGroup(group: GroupEntityWithGroupMembers): Conversation =
            Conversation(ConversationType.GROUP, group.group.groupJid, group.group.subject ?: group.group.groupJid, group = group)
    }
}
