package app.chat.service

import com.pelvivio.lib.biz.chat.repo.model.ChatListResp
import com.pelvivio.lib.biz.chat.repo.model.OpenfireInfo
import com.pelvivio.lib.network.ResultEntity
import retrofit2.http.GET

/** The user's chats (group rooms and private chats) and the chat server's address. */
interface ChatService {
    @GET("portal/chat/rooms")
    suspend fun requestChatRooms(): ResultEntity<ChatListResp>

    @GET("portal/chat/server")
    suspend fun requestOpenfireInfo(): ResultEntity<OpenfireInfo>
}
