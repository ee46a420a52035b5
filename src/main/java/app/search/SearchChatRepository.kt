package app.search

import app.chat.repo.ChatUserRepo
import com.pelvivio.lib.biz.chat.repo.IChatUserRepo

/** Where the chat search finds people: the backend's user search ([ChatUserRepo]). */
class SearchChatRepository : IChatUserRepo by ChatUserRepo()
