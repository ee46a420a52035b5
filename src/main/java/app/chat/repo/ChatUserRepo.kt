/*
 * Searches chat users by keyword one page at a time and returns each response as an ApiResult. The
 * raw response goes to the shared response listener first, and any failure is mapped by
 * mapException.
 */
package app.chat.repo

import app.chat.service.ChatUserService
import app.loader.DrawableLoader
import app.product.filter.ApiServiceSupplier
import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.IChatUserRepo
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.network.RecordsEntity
import network.mapException
import network.mapResult

class ChatUserRepo : IChatUserRepo {

    /**
     * The cast to a ChatUserService factory is unchecked, so a wrong type shows up only when the
     * lazy value is first used.
     */
    @Suppress("UNCHECKED_CAST")
    private val chatUserService by lazy(ApiServiceSupplier(1) as () -> ChatUserService)

    override suspend fun requestChatUsers(
        keyword: String,
        page: Int
    ): ApiResult<RecordsEntity<ChatUser>> {
        return try {
            // The page size is fixed at 20 per request.
            val result = chatUserService.requestChatUsers(keyword, page, 20)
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
