package com.pelvivio.lib.chat.group

import com.pelvivio.lib.chat.database.entities.GroupEntity

/** Receives the room JID of a group room the user was invited to. */
interface GroupInvitationListener {
    fun didReceivedInvitation(inviteMsg: String)
}

/** Told when the user was removed from a group room. */
interface GroupUserStatusListener {
    fun userRemoved(groupJid: String?)
}

/** Told when another member was removed from a group room. */
interface GroupMemberStatusListener {
    fun memberRemoved(invitingUser: String?)
}

/** Set by the app while a screen waits for the user to leave a room. */
interface LeaveRoomListener

/** Decides which groups' rooms are entered. */
interface GroupRepoFilter {
    fun isGroupNotBlocked(group: GroupEntity): Boolean
}
