/*
 * Reads, pages, counts, stores and deletes chat messages by delegating each call to a
 * MessageDBStore that it builds once from the given ChatDatabase. The RecentMessageRepo is used
 * only when deleting messages for a list of groups, to turn each group's jid into the key that the
 * store deletes by. Most nullable parameters are forced non-null before reaching the store, so
 * passing null there throws instead of being ignored. findMessageBy(messageId) and
 * removeAllMessagesOfGroup are the exceptions: they simply do nothing for null.
 */
package com.pelvivio.lib.chat.history

import android.database.sqlite.SQLiteException
import android.util.Log
import com.pelvivio.lib.chat.database.ChatDatabase
import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.database.entities.MessageEntity
import com.pelvivio.lib.chat.database.entities.RecentMessageEntity
import java.util.Date
import kotlin.math.max

class MessageRepo(private val daoSession: ChatDatabase, private val recentMessageRepo: RecentMessageRepo) : IMessageRepo {
    private val dataStore: MessageDBStore = MessageDBStore(daoSession)

    override suspend fun countOfGroupNewArrivedMessagesSince(
        roomId: String,
        threadId: String,
        date: Date
    ): Long {
        return dataStore.countOfGroupMessagesSince(roomId, threadId, date)
    }

    override suspend fun countOfOneOneNewArrivedMessagesSince(bareJidStr: String, date: Date): Long {
        return dataStore.countOfOneOneMessagesSince(bareJidStr, date)
    }

    override suspend fun deleteGroupMessages(groups: List<GroupEntity>) {
        val chatUUIDS: MutableList<String> = ArrayList<String>()
        // Groups without a recent-message row contribute no key; if none are found, an empty list
        // is still passed to the store.
        for (group in groups) {
            val byGroupFullJid = recentMessageRepo.findRecentMessageBy(group.groupJid)
            byGroupFullJid
                ?.let {
                    chatUUIDS.add(it.bareJidStr)
                }
        }
        dataStore.deleteAllGroupsMessagesOf(chatUUIDS)
    }

    override suspend fun findMessageBy(messageId: String?): MessageEntity? {
        // A null id returns null without querying the store.
        return messageId?.let {
            return MessageRepo@ dataStore.findMessageBy(messageId)
        }
    }

    override suspend fun loadGroupMessagesOf(
        roomId: String,
        threadId: String,
        startFrom: Date,
        offset: Int,
        pageSize: Int
    ): List<MessageEntity> {
        // The page size never falls below MESSAGE_LIST_DEFAULT_PAGE_SIZE: a request for 5 loads
        // 20, while a request for 50 loads 50.
        return dataStore.loadPagedGroupMessagesOf(roomId, threadId, startFrom, offset, max(pageSize, MESSAGE_LIST_DEFAULT_PAGE_SIZE))
    }

    override suspend fun loadPagedMessagesOf(
        bareJidStr: String,
        startFrom: Date,
        offset: Int,
        quantity: Int
    ): List<MessageEntity> {
        Log.d("ChatPageData", "bareJidStr:$bareJidStr,startFrom:$startFrom,offset:$offset,quantity:$quantity")
        return dataStore.loadPagedMessagesOf(bareJidStr, startFrom, offset, quantity)
    }

    override suspend fun recordMessageItemEntity(message: MessageEntity?, isSent: Boolean): Boolean {
        // Only SQLiteException is turned into false; a null message throws before the store is
        // reached and propagates to the caller.
        return try {
            Log.d("OneOneMessageRepo", "insert message into db: ${message?.messageId}, body:${message?.messageBody}")
            if (isSent) {
                // Sent messages replace any existing row with the same key.
                dataStore.insertOrReplace(message!!)
            } else {
                // Received messages use a plain insert rather than replacing an existing row.
                dataStore.insert(message!!)
            }
            return true
        } catch (e: SQLiteException) {
            false
        }
    }

    override suspend fun removeAllMessagesOfGroup(groupEntity: GroupEntity?) {
        // A group without a jid is ignored. Otherwise its jid is passed directly as the key,
        // unlike deleteGroupMessages, which first looks up the recent message's bareJidStr.
        groupEntity?.groupJid?.let {
            dataStore.deleteAllGroupsMessagesOf(listOf(it))
        }
    }

    /**
     * Remove all the messages of a conversation
     * @param message the recent message of the conversation; its bareJidStr is used for group chats, its threadId for private chats
     */
    override suspend fun removeMessageItemEntities(message: RecentMessageEntity?) {
        // A null message throws here rather than being ignored.
        if (message!!.isGroupChat) {
            dataStore.deleteAllGroupsMessagesOf(listOf(message.bareJidStr))
        } else {
            dataStore.deleteOneToOneChatMessagesBy(message.threadId)
        }
    }

    override suspend fun removeMessageItemEntity() {
        // Intentionally does nothing.
    }

    override suspend fun removeMessages(threadId: String?) {
        dataStore.deleteOneToOneChatMessagesBy(threadId!!)
    }

    override suspend fun removeMessagesBy(messageId: String) {
        return dataStore.deleteMessageBy(messageId)
    }

    override suspend fun searchMessages(keywords: String?): List<MessageEntity> {
        // A null result from the store is returned as an empty list.
        val result = dataStore.findMessagesBy(keywords!!)
        return result ?: emptyList()
    }

    override suspend fun updateMessageItemEntity(message: MessageEntity?) {
        dataStore.update(message!!)
    }

    override suspend fun findMessageBy(toBareJabberId: String?, sendDate: Date?, messageBody: String?): MessageEntity? {
        return dataStore.findMessageBy(toBareJabberId!!, sendDate!!, messageBody!!)
    }
    companion object {
        /**
         * Minimum page size enforced by loadGroupMessagesOf.
         */
        internal const val MESSAGE_LIST_DEFAULT_PAGE_SIZE =  20
    }
}
