package com.pelvivio.lib.chat.utils

/**
 * The chat session (thread) ids that messages carry: both ends of a one-to-one chat build the
 * same id from the two bare JIDs, and every member of a group builds its room's id.
 */
object ChatSessionIdUtils {
    @JvmStatic
    fun buildChatSessionId(myJid: String, otherJid: String): String =
        listOf(myJid.lowercase(), otherJid.lowercase()).sorted().joinToString("#")

    @JvmStatic
    fun buildGroupChatSessionId(groupJid: String): String = "group#$groupJid"
}
