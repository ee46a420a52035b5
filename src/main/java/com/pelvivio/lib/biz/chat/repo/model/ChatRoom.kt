package com.pelvivio.lib.biz.chat.repo.model

import android.os.Parcelable
import com.pelvivio.lib.chat.model.Conversationable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A group chat as the backend sends it: an activity group or a custom group, with its XMPP room
 * JID and its members. The recent-message fields and the unread count come from the local
 * database.
 */
@Parcelize
data class ChatRoom(
    val id: Long = 0,
    val type: Int = 0,
    val openfireRoomJid: String = "",
    var members: List<RoomMember> = listOf(),
    var subject: String? = null,
    var mute: Boolean = false,
    var dismissed: Boolean = false,
    var block: Boolean = false,
    val prodName: String? = null,
    var recentMessage: String? = null,
    var recentMessageContentDescription: String? = null,
    var recentMessageDate: Date? = null,
    var unreadCount: Int = 0
) : Parcelable, Conversationable {

    private fun member(jid: String): RoomMember? = members.firstOrNull { matchesRoomMember(jid, it) }

    /**
     * The activity's name for an activity group; for a custom group its subject, or else the
     * names of the other members.
     */
    fun title(jid: String): String {
        if (type == ChatType.ACTIVITY.type) {
            return prodName ?: ""
        }
        if (!subject.isNullOrEmpty()) {
            return subject!!
        }
        return members.filter { it.userJid != jid }.joinToString(", ") { it.name() }
    }

    fun isCustomGroupAdmin(jid: String): Boolean =
        type == ChatType.CUSTOM.type && member(jid)?.isAdmin == true

    fun isActivityGroupInstructorOrAdmin(jid: String): Boolean =
        type == ChatType.ACTIVITY.type && member(jid)?.let { it.isInstructor() || it.isAdmin } == true

    /** Only an activity group's instructor or admin can pull new members from the roster. */
    fun canSyncMember(jid: String): Boolean = isActivityGroupInstructorOrAdmin(jid)

    /** Renaming and adding members are for the owner of a custom group. */
    fun customerGroupOperationsEnabled(jid: String): Boolean = isCustomGroupAdmin(jid)

    fun canViewMemberFamilyRelationship(jid: String): Boolean = isActivityGroupInstructorOrAdmin(jid)

    /** A user may enter the room while they are among its members. */
    fun isAccessibleForUser(jid: String): Boolean = members.any { matchesRoomMember(jid, it) }

    /** Adds the members not in the room yet. */
    fun addNewMembers(newMembers: List<RoomMember>) {
        members = members + newMembers.filter { it !in members }
    }

    companion object {
        @JvmStatic
        fun matchesRoomMember(jid: String, member: RoomMember): Boolean = member.userJid == jid

        /** The owner first, then the user, then the others by name. */
        @JvmStatic
        fun sortCustomChatGroupMembers(members: List<RoomMember>, jid: String): List<RoomMember> =
            members.sortedWith(compareBy<RoomMember>({ !it.isAdmin }, { it.userJid != jid }).thenBy(RoomMember::transform))

        /** Instructors first, then the user, then the others by name. */
        @JvmStatic
        fun sortActivityChatGroupMembers(members: List<RoomMember>, jid: String): List<RoomMember> =
            members.sortedWith(compareBy<RoomMember>({ !it.isInstructor() }, { it.userJid != jid }).thenBy(RoomMember::transform))
    }
}
