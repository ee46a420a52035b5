package app.chat.repo

import app.chat.service.ChatService
import app.loader.DrawableLoader
import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.IChatRepo
import com.pelvivio.lib.biz.chat.repo.model.ChatListResp
import com.pelvivio.lib.biz.chat.repo.model.OpenfireInfo
import network.mapException
import network.mapResult
import notification.track.ChatServiceInitializer

/**
 * 聊天
 */
class ChatRepo : IChatRepo {

    private val chatService by lazy(ChatServiceInitializer(1))

    /**
     * Failures in the request and in the handling after it are both returned via mapException.
     */
    override suspend fun requestChatRooms(): ApiResult<ChatListResp> {
        return try {
            val result = chatService.requestChatRooms()
            try {
                //配置数据
                if (result.isSuccess()) {
                    // Only a successful result marks each private chat as related; null data or
                    // list is skipped.
                    result.data?.privateChat?.forEach { it.isRelated = true }
                }
                // The listener, if set, gets the raw result before mapping.
                DrawableLoader.responseListener?.onResponse(result)
                result.mapResult()
            } catch (err: Throwable) {
                err.mapException()
            }
        } catch (err: Throwable) {
            err.mapException()
        }
    }

    override suspend fun requestOpenfireInfo(): ApiResult<OpenfireInfo> {
        return try {
            val result = chatService.requestOpenfireInfo()
            try {
                DrawableLoader.responseListener?.onResponse(result)
                result.mapResult()
            } catch (err: Throwable) {
                err.mapException()
            }
        } catch (err: Throwable) {
            err.mapException()
        }
    }

}
