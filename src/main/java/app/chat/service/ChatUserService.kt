package app.chat.service

import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import retrofit2.http.GET
import retrofit2.http.Query

/** The people one can chat with, searched by name a page at a time (pages count from 1). */
interface ChatUserService {
    @GET("portal/chat/users")
    suspend fun requestChatUsers(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): ResultEntity<RecordsEntity<ChatUser>>
}
