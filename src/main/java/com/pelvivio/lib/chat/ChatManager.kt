/*
 * Builds, for one user id, the XMPP connection, the per-user database and the repositories and
 * managers that share them, and exposes them as one process-wide instance through the companion
 * object, which stays null until init is called. Login results reach loginSuccessful or
 * loginFailed here first, then go on to a weakly held listener. Message sending and presence
 * changes run on fire-and-forget GlobalScope coroutines, so callers get no result back. Group
 * rooms can only be set up after a login succeeds while a connection exists.
 */
package com.pelvivio.lib.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import android.content.Context
import android.util.Log

import com.pelvivio.lib.chat.connections.ConnectionManager
import com.pelvivio.lib.chat.contacts.repo.ContactRepo
import com.pelvivio.lib.chat.database.ChatDatabase
import com.pelvivio.lib.chat.error.ACError
import com.pelvivio.lib.chat.group.GroupManager
import com.pelvivio.lib.chat.utils.RoomUpdatedBroadcastSender
import com.pelvivio.lib.chat.group.GroupRepo
import com.pelvivio.lib.chat.group.xmpp.XMPPChatRoomManager
import com.pelvivio.lib.chat.history.IMessageRepo
import com.pelvivio.lib.chat.history.MessageHistoryRepo
import com.pelvivio.lib.chat.history.MessageRepo
import com.pelvivio.lib.chat.history.RecentMessageRepo
import com.pelvivio.lib.chat.login.ActiveChatLoginListener
import com.pelvivio.lib.chat.login.MessageUserLoginStatus
import com.pelvivio.lib.chat.login.repo.LoginManager
import com.pelvivio.lib.chat.login.repo.XMPPLoginRepo
import com.pelvivio.lib.chat.login.repo.model.LoginEssentials
import com.pelvivio.lib.chat.oneone.OneOneMessageRepo
import com.pelvivio.lib.chat.transfer.ActiveMessage
import com.pelvivio.lib.chat.transfer.MessageTransferManager
import com.pelvivio.lib.chat.transfer.XMPPMessageTransfer
import com.pelvivio.lib.chat.xmppsmack.XMPPSmackConnection

import java.lang.ref.WeakReference

import org.jivesoftware.smackx.muc.MultiUserChatManager

/**
 * Passes itself to LoginManager as the login listener, so the overrides below handle every login
 * outcome before the caller's listener does.
 */
class ChatManager(context: Context, userId: String) : ActiveChatLoginListener {

    val context: Context
    private val smackConnection: XMPPSmackConnection
    private val connectionManager: ConnectionManager
    val recentMessageRepo: RecentMessageRepo
    val messageRepo: IMessageRepo
    val loginManager: LoginManager
    private val xmppChatRoomManager: XMPPChatRoomManager
    val contactRepo: ContactRepo
    val groupRepo: GroupRepo
    val groupManager: GroupManager
    val messageHistoryRepo: MessageHistoryRepo
    val messageTransferManager: MessageTransferManager

    /**
     * Held weakly, so the manager does not keep the listener reachable; once it is collected,
     * get() returns null and callbacks are dropped without notice.
     */
    private var loginListener: WeakReference<ActiveChatLoginListener>? = null
    /**
     * Stays null until loginSuccessful runs with a non-null connection.
     */
    private var multiUserChatManager: MultiUserChatManager? = null

    init {
        this.context = context
        smackConnection = XMPPSmackConnection(context)
        connectionManager = ConnectionManager(smackConnection, context)
        // Runs before ChatDatabase.getInstance, so the database instance fetched next is
        // configured for this userId.
        ChatDatabase.configureDbNameId(userId)
        val db = ChatDatabase.getInstance(context.applicationContext)
        val xmppRepo = XMPPLoginRepo(context, connectionManager)
        recentMessageRepo = RecentMessageRepo(db)
        messageRepo = MessageRepo(db, recentMessageRepo)
        loginManager = LoginManager(xmppRepo, connectionManager, this)
        // One transfer object is shared by the room manager, the one-to-one repo and the transfer
        // manager.
        val smackTransfer = XMPPMessageTransfer(smackConnection)
        xmppChatRoomManager = XMPPChatRoomManager(context, smackTransfer)
        val oneOneMessageRepo =
            OneOneMessageRepo(recentMessageRepo, messageRepo, smackConnection, smackTransfer)
        contactRepo = ContactRepo(db, oneOneMessageRepo)
        val grpRepo =
            GroupRepo(db, loginManager, xmppChatRoomManager, recentMessageRepo, messageRepo, smackConnection)
        groupRepo = grpRepo
        groupManager = GroupManager(grpRepo, xmppChatRoomManager)
        // A room the user was invited to is kept and entered: the conversation list reloads.
        groupManager.groupInvitationListener = { RoomUpdatedBroadcastSender.send(context) }
        // The cast succeeds only because messageRepo is built as a MessageRepo above; any other
        // IMessageRepo there would throw ClassCastException here and at the next constructor.
        messageHistoryRepo = MessageHistoryRepo(recentMessageRepo, messageRepo as MessageRepo, groupRepo,
            loginManager, contactRepo, userId)
        messageTransferManager = MessageTransferManager(smackTransfer, connectionManager, messageHistoryRepo,
            contactRepo, groupRepo, loginManager, messageRepo as MessageRepo)
    }


    fun login(loginEssentials: LoginEssentials, listener: ActiveChatLoginListener) {
        loginManager.login(loginEssentials, false)
        updateLoginListener(listener)
    }

    fun loginStatus(): MessageUserLoginStatus? {
        return loginManager.getLoginStatus()
    }

    /**
     * Replaces any earlier listener.
     */
    fun updateLoginListener(listener: ActiveChatLoginListener) {
        loginListener = WeakReference<ActiveChatLoginListener>(listener)
    }

    /**
     * Later login callbacks reach no listener until updateLoginListener is called again.
     */
    fun detach() {
        pendingChatRoomJid = null
        loginListener = null
    }

    /**
     * Returns at once; on a default-dispatcher coroutine, logout completes before the database is
     * cleared, because both run in order in the same coroutine context.
     */
    fun logout() {
        GlobalScope.launch {
            CoroutineScope(coroutineContext).launch {
                loginManager.logout()
                Log.i("ChatManager", "Chat disconnect")
                ChatDatabase.clear()
            }
        }
    }

    override fun loginSuccessful(loginEssentials: LoginEssentials) {
        // With no connection, the group manager is not set up and the caller's listener never
        // hears of the success.
        if (smackConnection.getConnection() != null) {
            this.multiUserChatManager = MultiUserChatManager.getInstanceFor(smackConnection.getConnection())
            // Joined rooms are rejoined automatically after the connection drops and reconnects.
            multiUserChatManager!!.setAutoJoinOnReconnect(true)
            groupManager.setup(multiUserChatManager!!)
            loginListener?.get()?.loginSuccessful(loginEssentials)
        }
    }

    override fun loginFailed(error: ACError) {
        loginListener?.get()?.loginFailed(error)
    }

    /**
     * Clears the pending room like detach, but keeps the listener so it can be told.
     */
    override fun forceLogout() {
        pendingChatRoomJid = null
        loginListener?.get()?.forceLogout()
    }

    /**
     * The false flag marks a one-to-one send; sendGroupMessage passes true. Both run on the IO
     * dispatcher.
     */
    fun sendPrivateMessage(message: ActiveMessage, targetJid: String) {
        GlobalScope.launch(Dispatchers.IO) {
            messageTransferManager.sendMessage(message, targetJid, false)
        }
    }

    fun sendGroupMessage(message: ActiveMessage, targetJid: String) {
        GlobalScope.launch(Dispatchers.IO) {
            messageTransferManager.sendMessage(message, targetJid, true)
        }
    }


    fun publishChatAvailable(publish: Boolean) {
        val currentStatus = loginManager.getLoginStatus()
        // A null status means no login yet, and publishing still goes ahead; only an existing
        // logged-out status stops it.
        if (currentStatus != null && currentStatus.isLogOut()) {
            return
        }
        if (publish) {
            // Presence goes available first, then rooms are entered, then history is loaded for
            // all contacts.
            GlobalScope.launch {
                connectionManager.publishPresenceAvailable(true)
                groupRepo.tryEnterRooms()
                contactRepo.loadMessageHistoryForAllContacts()
            }
        } else {
            // Leaving runs on the caller's thread; its callback always ends with presence set
            // unavailable, whether or not leaving failed.
            groupRepo.tryLeaveRooms { handlePublishError(this, it) }
        }
    }


    companion object {
        @get:JvmName("instance")
        var instance: ChatManager? = null

        @JvmStatic
        fun getInstance(): ChatManager? = instance

        /**
         * Creates the manager only once; a later call with a different userId is ignored, and the
         * first user's manager is kept.
         */
        fun init(context: Context, userId: String) {
            if (instance == null) {
                instance = ChatManager(context, userId)
            }
        }

        /**
         * Shared static state, cleared by both detach and forceLogout.
         */
        var pendingChatRoomJid: String? = null
        const val KEY_CHAT_ROOM_JID = "chat_room_jid"

        const val TAG_DELETE_ROOM = "TAG_DELETE_ROOM"

        /**
         * After the rooms were left (an error of leaving one is only logged), the user's presence
         * becomes unavailable.
         */
        @JvmStatic
        fun handlePublishError(manager: ChatManager, error: Throwable?) {
            if (error != null) Log.w("ChatManager", "leaving the rooms failed: $error")
            manager.connectionManager.publishPresenceAvailable(false)
        }
    }
}
