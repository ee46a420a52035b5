package chatdata

import app.chat.repo.ChatOperationsRepo
import com.pelvivio.lib.biz.chat.repo.IChatOperationsRepo

/** What the chat screen does with the backend: the chat operations ([ChatOperationsRepo]). */
class ChatRepository : IChatOperationsRepo by ChatOperationsRepo()
