package app.logging

import android.app.Activity
import android.util.Log
import app.chat.repo.ChatRepo
import app.network2.AuthTokenProvider
import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.model.chatUserToContact
import com.pelvivio.lib.biz.chat.repo.model.roomToGroup
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.error.ACError
import com.pelvivio.lib.chat.login.ActiveChatLoginListener
import com.pelvivio.lib.chat.login.repo.model.LoginEssentials
import com.quarolor.chat.ChatClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The customer of the current sign-in session (0 when signed out). */
object LoginSession : ActiveChatLoginListener {
    @JvmStatic
    var loginCustomerId: Int = 0

    @JvmStatic
    var customerId: Int = 0

    /**
     * The main screen's start of the session for [customerId]: the customer is kept, and with the
     * CHAT feature on the customer is signed in to the chat server the backend names (the chat user
     * is named by the customer id, the session's access token is its password; [chatRoomJid], if
     * any, opens once signed in).
     */
    @JvmStatic
    fun launch(activity: Activity, customerId: Int?, chatRoomJid: String?, chatEnabled: Boolean) {
        if (customerId == null) return
        loginCustomerId = customerId
        this.customerId = customerId
        if (chatEnabled) {
            val context = activity.applicationContext
            ChatManager.init(context, customerId.toString())
            val manager = ChatManager.getInstance()!!
            chatRoomJid?.let { ChatManager.pendingChatRoomJid = it }
            val token = AuthTokenProvider.tokenProvider?.getAccessToken().orEmpty()
            GlobalScope.launch(Dispatchers.IO) {
                ChatClient.signIn(manager, ChatRepo(), customerId.toLong(), customerId.toString(), token, this@LoginSession)
            }
        }
    }

    /**
     * Signed in to chat: the user's rooms and private chats come from the backend (the rooms kept and
     * entered, the people kept as contacts), then the user shows as available and the contacts'
     * messages from the server's archive load.
     */
    override fun loginSuccessful(loginEssentials: LoginEssentials) {
        Log.i("LoginSession", "chat: signed in as ${loginEssentials.userName}")
        val manager = ChatManager.getInstance() ?: return
        GlobalScope.launch(Dispatchers.IO) {
            (ChatRepo().requestChatRooms() as? ApiResult.Success)?.data?.let { chats ->
                manager.groupRepo.saveRemoteGroups(chats.groupChat.map { it.roomToGroup() })
                manager.contactRepo.saveContacts(chats.privateChat.map { chatUserToContact(it) })
            }
            manager.publishChatAvailable(true)
        }
    }

    override fun loginFailed(error: ACError) {
        Log.w("LoginSession", "chat: sign-in failed ($error)")
    }

    override fun forceLogout() {
        Log.w("LoginSession", "chat: the server signed the user out")
    }
}
