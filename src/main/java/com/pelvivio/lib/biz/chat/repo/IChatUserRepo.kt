package com.pelvivio.lib.biz.chat.repo

import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.network.RecordsEntity

/** The people one can chat with, searched by name a page at a time. */
interface IChatUserRepo {
    suspend fun requestChatUsers(keyword: String, page: Int): ApiResult<RecordsEntity<ChatUser>>
}
