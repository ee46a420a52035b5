package com.pelvivio.lib.chat.group.xmpp

import android.content.Context
import android.util.Log
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.group.GroupDestructionListener
import com.pelvivio.lib.chat.group.GroupInvitationListener
import com.pelvivio.lib.chat.group.GroupMemberStatusListener
import com.pelvivio.lib.chat.group.GroupUserStatusListener
import com.pelvivio.lib.chat.transfer.XMPPMessageTransfer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.StanzaError
import org.jivesoftware.smackx.muc.InvitationListener
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jivesoftware.smackx.muc.ParticipantStatusListener
import org.jivesoftware.smackx.muc.UserStatusListener
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.EntityFullJid
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * The group rooms (XEP-0045) of the signed-in user. A group's room is named by its groupJid at the
 * server's conference service; the user's nickname in a room is the user's bare JID. Room events
 * go to the listeners given to setupXMPPChatRoomManager; group messages go to the connection's
 * message listener. Rooms the server refuses the user are remembered and not entered again until
 * cleared.
 */
class XMPPChatRoomManager(private val context: Context, private val transfer: XMPPMessageTransfer) {
    private var invitationListener: GroupInvitationListener? = null
    private var userStatusListener: GroupUserStatusListener? = null
    private var memberStatusListener: GroupMemberStatusListener? = null
    private var destructionListener: GroupDestructionListener? = null
    private var setUpManager: MultiUserChatManager? = null
    private val watchedRooms = Collections.synchronizedSet(mutableSetOf<EntityBareJid>())
    private val joinedOnStream = ConcurrentHashMap<EntityBareJid, String>()
    private val noPermissionRooms = Collections.synchronizedSet(mutableSetOf<String>())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val invitationReceiver = InvitationListener { _, room, _, _, _, _, _ ->
        invitationListener?.didReceivedInvitation(groupJidOf(room.room))
    }

    fun setupXMPPChatRoomManager(
        multiUserChatManager: MultiUserChatManager,
        invitationListener: GroupInvitationListener,
        userStatusListener: GroupUserStatusListener,
        memberStatusListener: GroupMemberStatusListener,
        destructionListener: GroupDestructionListener
    ) {
        this.invitationListener = invitationListener
        this.userStatusListener = userStatusListener
        this.memberStatusListener = memberStatusListener
        this.destructionListener = destructionListener
        synchronized(this) {
            if (setUpManager !== multiUserChatManager) {
                setUpManager?.removeInvitationListener(invitationReceiver)
                multiUserChatManager.addInvitationListener(invitationReceiver)
                setUpManager = multiUserChatManager
                watchedRooms.clear()
            }
        }
    }

    /** The room of a group: groupJid at the conference service of the user's chat server. */
    fun roomJidOf(groupJid: String): EntityBareJid {
        val domain = transfer.smackConnection.getConnection()?.xmppServiceDomain
            ?: throw IllegalStateException("no chat connection")
        return JidCreate.entityBareFrom("$groupJid@$CONFERENCE_PREFIX$domain")
    }

    /** The group of a room (or of an occupant of it). */
    fun groupJidOf(roomJid: Jid): String = roomJid.localpartOrNull?.toString() ?: roomJid.toString()

    private fun multiUserChat(groupJid: String): MultiUserChat {
        val connection = transfer.smackConnection.getConnection() ?: throw IllegalStateException("no chat connection")
        return MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(roomJidOf(groupJid))
    }

    /**
     * Enters the group's room as accountJid, asking for the messages since the given date (none
     * when null). A joined room is entered again only when forced. A refusal by the server marks
     * the room as one without permission and tells the destruction listener. One room at a time:
     * a second join of a room being joined would go unanswered.
     */
    @Synchronized
    private fun enterRoom(accountJid: String, groupJid: String, since: Date?, force: Boolean) {
        val muc = multiUserChat(groupJid)
        val streamId = transfer.smackConnection.getConnection()?.streamId ?: ""
        // A room joined on an earlier stream (before a reconnect) is no longer joined on the server.
        if (muc.isJoined && !force && joinedOnStream[muc.room] == streamId) return
        if (watchedRooms.add(muc.room)) {
            muc.addMessageListener(transfer.smackConnection)
            muc.addUserStatusListener(RoomUserStatus(groupJid))
            muc.addParticipantStatusListener(RoomParticipantStatus(groupJid))
        }
        val config = muc.getEnterConfigurationBuilder(Resourcepart.from(accountJid)).apply {
            if (since != null) requestHistorySince(since) else requestNoHistory()
        }.build()
        try {
            muc.join(config)
            joinedOnStream[muc.room] = streamId
        } catch (e: XMPPException.XMPPErrorException) {
            val condition = e.stanzaError.condition
            if (condition == StanzaError.Condition.forbidden || condition == StanzaError.Condition.registration_required ||
                condition == StanzaError.Condition.not_authorized) {
                noPermissionRooms.add(groupJid)
                destructionListener?.groupNoPermission(groupJid)
            }
            throw e
        }
    }

    fun enterRoomSync(accountJid: String, groupJid: String, force: Boolean, completion: (Throwable?) -> Unit) {
        try {
            enterRoom(accountJid, groupJid, null, force)
            completion(null)
        } catch (e: Exception) {
            completion(e)
        }
    }

    /** Enters, in the background, the rooms of the groups that may be entered. */
    fun enterRoomsAsync(accountJid: String, groups: List<GroupEntity>, lastTimestamps: Map<String, Date>) {
        val toEnter = groups.filter { !noPermissionRooms.contains(it.groupJid) }
        scope.launch {
            for (group in toEnter) {
                try {
                    enterRoom(accountJid, group.groupJid, lastTimestamps[group.groupJid], false)
                } catch (e: Exception) {
                    Log.e(TAG, "enter room ${group.groupJid} failed: $e")
                }
            }
        }
    }

    /** Leaves, in the background, the groups' rooms; completion gets the last error, if any. */
    fun leaveRoomsAsync(groups: List<GroupEntity>, completion: (Throwable?) -> Unit) {
        scope.launch {
            var error: Throwable? = null
            for (group in groups) {
                try {
                    leaveRoom(group.groupJid)
                } catch (e: Exception) {
                    error = e
                }
            }
            completion(error)
        }
    }

    fun leaveRoom(groupJid: String) {
        val muc = multiUserChat(groupJid)
        if (muc.isJoined) muc.leave()
    }

    /** Destroys the group's room (the user must own it); its occupants are told it is gone. */
    fun destroyRoom(groupJid: String) {
        multiUserChat(groupJid).destroy(null, null)
    }

    fun clearNoPermissionRoomsFor(groupJids: List<String>) {
        noPermissionRooms.removeAll(groupJids.toSet())
    }

    fun clearAllNoPermissionRooms() = noPermissionRooms.clear()

    /** The user's own status in a room: removed, or the room destroyed. */
    private inner class RoomUserStatus(private val groupJid: String) : UserStatusListener {
        override fun kicked(actor: Jid?, reason: String?) = userStatusListener?.userRemoved(groupJid) ?: Unit
        override fun banned(actor: Jid?, reason: String?) = userStatusListener?.userRemoved(groupJid) ?: Unit
        override fun membershipRevoked() = userStatusListener?.userRemoved(groupJid) ?: Unit
        override fun roomDestroyed(alternateMUC: MultiUserChat?, reason: String?) =
            destructionListener?.groupDismissed(groupJid) ?: Unit
    }

    /** Other members removed from a room. */
    private inner class RoomParticipantStatus(private val groupJid: String) : ParticipantStatusListener {
        override fun kicked(participant: EntityFullJid?, actor: Jid?, reason: String?) =
            memberStatusListener?.memberRemoved(groupJid) ?: Unit
        override fun banned(participant: EntityFullJid?, actor: Jid?, reason: String?) =
            memberStatusListener?.memberRemoved(groupJid) ?: Unit
        override fun membershipRevoked(participant: EntityFullJid?) =
            memberStatusListener?.memberRemoved(groupJid) ?: Unit
    }

    companion object {
        private const val TAG = "XMPPChatRoomManager"
        const val CONFERENCE_PREFIX = "conference."

        /** The signed-in chat session's room manager (null before ChatManager.init). */
        @JvmStatic
        fun createInstance(): XMPPChatRoomManager? = ChatManager.getInstance()?.groupRepo?.xmppChatRoomManager
    }
}
