package com.pelvivio.lib.chat.utils

import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity
import com.pelvivio.lib.chat.database.entities.extension.displayName
import com.pelvivio.lib.chat.database.entities.extension.nameForInitial
import com.pelvivio.lib.chat.transfer.ACAuthor

/** The author of a group message as the chat shows it, from the group's member rows. */
object ACAuthorUtil {
    /** The author [authorJid] of a message in group [groupJid] (a stranger is named by the JID). */
    @JvmStatic
    suspend fun getAuthorBy(authorJid: String, groupJid: String): ACAuthor =
        authorOf(authorJid, ChatManager.getInstance()?.groupRepo?.getGroupMemberByMemberId(authorJid, groupJid))

    @JvmStatic
    fun authorOf(authorJid: String, member: GroupMemberEntity?): ACAuthor =
        if (member == null) {
            val name = authorJid.substringBefore('@')
            ACAuthor(authorJid, name, name.take(1).uppercase())
        } else {
            ACAuthor(authorJid, member.displayName(), member.nameForInitial())
        }
}
