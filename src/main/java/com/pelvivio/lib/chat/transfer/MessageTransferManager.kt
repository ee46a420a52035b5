/*
 * Sits between XMPPMessageTransfer and the database. Init makes this the transfer's listener, so
 * incoming stanzas reach the two receive methods, which build MessageEntity rows on an IO scope,
 * one at a time under a shared Mutex. sendMessage records the outgoing message first, sends it,
 * then stores and reports its final status. Screens may set targetJidStr and the listener from any
 * thread, so both are volatile.
 */
package com.pelvivio.lib.chat.transfer

import android.util.Log
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.contacts.repo.ContactRepo
import com.pelvivio.lib.chat.connections.ConnectionManager
import com.pelvivio.lib.chat.database.entities.MessageEntity
import com.pelvivio.lib.chat.group.GroupRepo
import com.pelvivio.lib.chat.history.MessageHistoryRepo
import com.pelvivio.lib.chat.history.MessageRepo
import com.pelvivio.lib.chat.login.repo.LoginManager
import com.pelvivio.lib.chat.xmppsmack.XMPPMessageTransferListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.jivesoftware.smack.packet.Message
import java.util.Date
import java.util.UUID

/**
 * Sends the user's messages and takes in the received ones: each is recorded in the message and
 * conversation tables, and the conversation screen that is open (targetJidStr) is told. A
 * received message counts as unread unless its conversation is the one open.
 */
class MessageTransferManager(
    private val transfer: XMPPMessageTransfer,
    private val connectionManager: ConnectionManager,
    private val messageHistoryRepo: MessageHistoryRepo,
    private val contactRepo: ContactRepo,
    private val groupRepo: GroupRepo,
    private val loginManager: LoginManager,
    private val messageRepo: MessageRepo
) : XMPPMessageTransferListener {

    /** The bare JID (contact) or room name (group) of the conversation on screen, if any. */
    @Volatile
    var targetJidStr: String? = null

    /**
     * Receive callbacks run on IO threads from the scope; send callbacks run in the caller's
     * coroutine.
     */
    @Volatile
    var messageTransferManagerListener: MessageTransferManagerListener? = null

    /**
     * SupervisorJob keeps one failing receive job from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Received messages are recorded one at a time, so each counts in its conversation. */
    private val receiving = Mutex()

    /**
     * The transfer holds a single listener, so a manager built later takes over receiving.
     */
    init {
        transfer.listener = this
    }

    /**
     * The row is written before the network call, so the message exists even when sending fails.
     * For example, with no connection it ends FAILED, is updated, and didSendMessageError fires.
     */
    suspend fun sendMessage(message: ActiveMessage, targetJid: String, isGroupChat: Boolean) {
        message.status = MessageStatus.SENDING
        messageTransferManagerListener?.isSendingMessage(message)
        val group = if (isGroupChat) groupRepo.getGroupByRoomId(targetJid)?.group else null
        if (isGroupChat) {
            messageHistoryRepo.recordSentMessage(message.toMessageEntity(), group)
        } else {
            messageHistoryRepo.recordSentMessage(message.toMessageEntity(), contactRepo.getContactItem(targetJid))
        }
        try {
            val toJid = if (isGroupChat) groupRepo.xmppChatRoomManager.roomJidOf(targetJid).toString() else targetJid
            transfer.send(toJid, message, isGroupChat)
            message.status = MessageStatus.SENT
        } catch (e: Exception) {
            Log.e(TAG, "send message failed: $e")
            message.status = MessageStatus.FAILED
        }
        messageRepo.updateMessageItemEntity(message.toMessageEntity())
        if (message.status == MessageStatus.SENT) {
            messageTransferManagerListener?.didSendMessage(message)
        } else {
            messageTransferManagerListener?.didSendMessageError(message)
        }
    }

    override fun didReceiveMessage(from: String, message: Message, date: Date) {
        // Body-less stanzas are dropped before any coroutine starts.
        val body = message.body ?: return
        scope.launch { receiving.withLock {
            val me = loginManager.getJabberId()
            // Without a stanza id a random UUID is used, so such a message never matches a stored
            // one. Sender and conversation are both from.
            val entity = MessageEntity(message.stanzaId ?: UUID.randomUUID().toString(),
                message.thread ?: "", body, body, from, me, from,
                XMPPMessageTransfer.extensionJsonOf(message), date, MessageStatus.SENT.value, false)
            // A message already stored, for example one loaded from the archive, is neither
            // recorded again nor reported.
            if (messageRepo.findMessageBy(entity.messageId) != null) return@launch
            val recorded = messageHistoryRepo.recordReceivedMessage(
                entity, contactRepo.getContactItem(from), targetJidStr != from)
            if (recorded) messageTransferManagerListener?.didReceiveMessage(ActiveMessage(entity))
        } }
    }

    override fun didReceiveGroupMessage(message: Message, date: Date) {
        val body = message.body ?: return
        val from = message.from ?: return
        scope.launch { receiving.withLock {
            // The group is the localpart of the room or occupant JID. Messages from rooms with no
            // stored group are dropped.
            val groupJid = groupRepo.xmppChatRoomManager.groupJidOf(from)
            val group = groupRepo.getGroupByRoomId(groupJid)?.group ?: return@launch
            val me = loginManager.getJabberId()
            // The author is the occupant's nickname, which the room manager sets to the member's
            // bare JID. It is empty when the stanza has no resource.
            val author = from.resourceOrEmpty.toString()
            val entity = MessageEntity(message.stanzaId ?: UUID.randomUUID().toString(),
                message.thread ?: "", body, body, groupJid, me, author,
                XMPPMessageTransfer.extensionJsonOf(message), date, MessageStatus.SENT.value, true)
            val stored = messageRepo.findMessageBy(entity.messageId)
            if (stored != null) {
                // The room echoes the user's own message: it was recorded when sent.
                if (stored.status != MessageStatus.SENT.value) messageRepo.updateMessageItemEntity(entity)
                return@launch
            }
            // The user's own messages are never unread, whatever screen is open.
            val isUnread = targetJidStr != groupJid && author != me
            val recorded = messageHistoryRepo.recordReceivedMessage(entity, group, isUnread)
            // The screen is told only when a new row was recorded.
            if (recorded) messageTransferManagerListener?.didReceiveGroupMessage(ActiveMessage(entity))
        } }
    }

    companion object {
        private const val TAG = "MessageTransferManager"

        /** The signed-in chat session's transfer manager (null before ChatManager.init). */
        @JvmStatic
        fun createInstance(): MessageTransferManager? = ChatManager.getInstance()?.messageTransferManager
    }
}
