package com.pelvivio.lib.biz.chat.repo

import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.model.ChatListResp
import com.pelvivio.lib.biz.chat.repo.model.OpenfireInfo

/** The user's chats and the chat server's address. */
interface IChatRepo {
    suspend fun requestChatRooms(): ApiResult<ChatListResp>
    suspend fun requestOpenfireInfo(): ApiResult<OpenfireInfo>
}
