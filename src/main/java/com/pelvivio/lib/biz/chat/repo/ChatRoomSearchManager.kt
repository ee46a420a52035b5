package com.pelvivio.lib.biz.chat.repo

import app.ui.bind.FunctionDispatcher
import android.text.TextUtils
import chatui.SearchResultGroups
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import java.util.Locale

/**
 * The chat search: the user's group rooms whose title or a member's name holds the query (searched
 * locally) and the people the backend found, grouped for the result list and handed to [callback]
 * with the query.
 */
class ChatRoomSearchManager(private val callback: (Pair<String, SearchResultGroups>) -> Any?) {

    /** One search: the query, the rooms to search, the people found, and the user's JID. */
    data class SearchRequest(
        val query: String,
        val rooms: List<ChatRoom>,
        val users: List<ChatUser>,
        val currentUserJid: String
    )

    @Suppress("UNCHECKED_CAST")
    fun search(request: SearchRequest) {
        // The conversion is app.ui.bind.FunctionDispatcher kind 2 (convert below).
        callback(FunctionDispatcher(2).invoke(request) as Pair<String, SearchResultGroups>)
    }

    companion object {
        private fun matches(text: String?, query: String): Boolean =
            text != null && text.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))

        /** The text as HTML with the first match of the query in bold. */
        private fun highlight(text: String, query: String): String {
            val at = text.lowercase(Locale.ROOT).indexOf(query.lowercase(Locale.ROOT))
            if (query.isEmpty() || at < 0) {
                return TextUtils.htmlEncode(text)
            }
            val end = at + query.length
            return TextUtils.htmlEncode(text.substring(0, at)) + "<b>" + TextUtils.htmlEncode(text.substring(at, end)) +
                "</b>" + TextUtils.htmlEncode(text.substring(end))
        }

        @JvmStatic
        fun formatPrivateChatSearchResult(query: String, name: String): String = highlight(name, query)

        /**
         * The room's title (first) and, when the title does not hold the query, the name of the
         * first member that does (second; empty otherwise), both with the match in bold.
         */
        @JvmStatic
        fun formatGroupChatSearchResult(query: String, room: ChatRoom, jid: String): Pair<String, String> {
            val title = room.title(jid)
            if (matches(title, query)) {
                return Pair(highlight(title, query), "")
            }
            val member = room.members.firstOrNull { matches(it.name(), query) }
            return Pair(TextUtils.htmlEncode(title), member?.let { highlight(it.name(), query) } ?: "")
        }

        /** People first (under their title), then the matching rooms (under theirs). */
        @JvmStatic
        fun convert(request: SearchRequest): Pair<String, SearchResultGroups> {
            val query = request.query.trim()
            val groups = SearchResultGroups(0)
            if (request.users.isNotEmpty()) {
                groups.add(SearchResultGroups.TYPE_PEOPLE_TITLE, request.query)
                request.users.forEach { groups.add(SearchResultGroups.TYPE_USER, it) }
            }
            val rooms = request.rooms.filter { room ->
                matches(room.title(request.currentUserJid), query) || room.members.any { matches(it.name(), query) }
            }
            if (rooms.isNotEmpty()) {
                groups.add(SearchResultGroups.TYPE_GROUP_TITLE, request.query)
                rooms.forEach { groups.add(SearchResultGroups.TYPE_GROUP, it) }
            }
            return Pair(query, groups)
        }
    }
}
