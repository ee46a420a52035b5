package com.quarolor.chat

import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.IChatRepo
import com.pelvivio.lib.biz.chat.repo.model.OpenfireInfo
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.login.ActiveChatLoginListener
import com.pelvivio.lib.chat.login.repo.model.LoginEssentials

/**
 * The app's chat session: the backend names the chat server (domain, host, port), then the chat
 * library signs the user in there. The listener hears how the sign-in went.
 */
class ChatClient {
    companion object {
        /**
         * Signs [userName] in to chat with [password] on the server the backend names, through the
         * session's [manager]. The answer is the server's address, or why the backend could not give
         * it (no sign-in then, nor when the session was signed out meanwhile).
         */
        suspend fun signIn(
            manager: ChatManager,
            chatRepo: IChatRepo,
            userId: Long,
            userName: String,
            password: String,
            listener: ActiveChatLoginListener
        ): ApiResult<OpenfireInfo> {
            val result = chatRepo.requestOpenfireInfo()
            if (result is ApiResult.Success && ChatManager.getInstance() === manager) {
                val server = result.data
                manager.login(
                    LoginEssentials(userId, userName, password, server.domain, server.hostName, server.hostPort),
                    listener
                )
            }
            return result
        }
    }
}
