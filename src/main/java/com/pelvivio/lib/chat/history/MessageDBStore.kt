/*
 * Gives callers one place to insert, update, delete, look up, page through, search and count
 * stored chat messages. The message DAO is fetched once from the chat database when the store is
 * built, and every method goes through that shared DAO. Most methods forward straight to a single
 * DAO call. Deleting messages for several groups loops over each group jid. Looking up a message
 * by criteria keeps only one of the rows the DAO returns.
 */
package com.pelvivio.lib.chat.history

import android.util.Log
import com.pelvivio.lib.chat.database.ChatDatabase
import com.pelvivio.lib.chat.database.daos.MessageEntityDao
import com.pelvivio.lib.chat.database.entities.MessageEntity
import java.util.Date

/**
 * The db persist layer for messages
 */
class MessageDBStore(
    private val daoSession: ChatDatabase
) {

    /**
     * Created once per store from the database passed in, so every call on this store uses the
     * same DAO instance.
     */
    private val messageDao: MessageEntityDao = daoSession.messageEntityDao()

    suspend fun insert(message: MessageEntity) {
        messageDao.insert(message)
    }

    suspend fun insertOrReplace(message: MessageEntity) {
        messageDao.insert(message)
    }

    suspend fun update(message: MessageEntity) {
        messageDao.update(message)
    }

    suspend fun delete(message: MessageEntity) {
        messageDao.delete(message)
    }

    suspend fun deleteMessageBy(messageId: String) {
        messageDao.deleteByKey(messageId)
    }

    /**
     * Each jid is handled in turn; the before and after reads serve only to log how many messages
     * the group held. An empty list deletes nothing and logs only the first line.
     */
    suspend fun deleteAllGroupsMessagesOf(groupJids: List<String>) {
        Log.d("TAG_DELETE_ROOM","deleteAllGroupsMessagesOf :"+groupJids)
        for(groupJid in groupJids) {
            val messages= messageDao.findMessageByToBareJabberId(groupJid)
            Log.d("TAG_DELETE_ROOM","before delete messages count =  :"+messages.size)
            messageDao.deleteMessagesByBareJid(groupJid)
            val messagesAfter= messageDao.findMessageByToBareJabberId(groupJid)
            Log.d("TAG_DELETE_ROOM","after delete messages count =  :"+messagesAfter.size)
        }
    }

    suspend fun deleteOneToOneChatMessagesBy(threadId:String){
        Log.d("TAG_DELETE_ROOM","deleteOneToOneChatMessagesBy :"+threadId)
            messageDao.deleteMessagesByThreadId(threadId)
    }

    suspend fun findMessageBy(messageId: String): MessageEntity? =
        messageDao.findMessageById(messageId)

    suspend fun findMessagesBy(keywords: String): List<MessageEntity> =
        messageDao.findMessagesByKeyword(keywords)

    /**
     * Offset and quantity pass unchanged to the DAO; for example, offset 10 with quantity 10 asks
     * for ten rows after skipping ten. The ordering relative to startFrom is set by the DAO query.
     */
    suspend fun loadPagedMessagesOf(
        bareJidStr: String,
        startFrom: Date,
        offset: Int,
        quantity: Int,
    ): List<MessageEntity> {
        // Pages are taken per conversation, the messages whose bareJidStr is the peer's.
        val messages = messageDao.findPageMessagesByBareJid(bareJidStr,startFrom, offset, quantity)

        Log.d(TAG, "loaded " + messages.size + "\" results")

        return messages
    }

    suspend fun loadPagedGroupMessagesOf(
        roomId:String,
        threadId: String,
        startFrom: Date,
        offset: Int,
        quantity: Int,
    ): List<MessageEntity> =
        messageDao.findPageMessagesByRoomId(roomId,threadId, startFrom, offset, quantity)




    /**
     * The DAO may return several matches; only the first is kept, and an empty result gives null.
     */
    suspend fun findMessageBy(
        toBareJabberId: String,
        sendDate: Date,
        messageBody: String
    ): MessageEntity? {
        val messages = messageDao.findMessageByCriteria(toBareJabberId, sendDate, messageBody)
        return messages.firstOrNull()
    }


    suspend fun countOfOneOneMessagesSince(bareJidStr: String, date: Date) =
        messageDao.countOfMessagesSinceBareJidStr(bareJidStr, date)

    suspend fun countOfGroupMessagesSince(roomId: String, threadId:String , date: Date) =
        messageDao.countOfMessagesSinceRoomId(roomId,threadId, date)

    /**
     * Only the paged one-to-one load logs with this tag; deletion logs use their own literal tag.
     */
    companion object {
        const val TAG = "ActiveChat: MessageDBStore: "
    }

}
