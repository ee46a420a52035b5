/*
 * Message table access. Single-row writes and lookups use messageId, the table's key. Lists are
 * fetched by conversation (bareJid) or by group thread (threadId), with paged and counted variants
 * of each, plus keyword search across all messages.
 */
package com.pelvivio.lib.chat.database.daos

import com.pelvivio.lib.chat.database.entities.MessageEntity
import java.util.Date

interface MessageEntityDao {
    suspend fun insert(message: MessageEntity)
    suspend fun update(message: MessageEntity)
    suspend fun delete(message: MessageEntity)
    suspend fun deleteAll()
    suspend fun findMessageByToBareJabberId(toBareJabberId: String): List<MessageEntity>
    suspend fun findMessageByThreadId(threadId: String): List<MessageEntity>
    /**
     * Lookup when no message id is at hand: recipient, send time and text must all match.
     */
    suspend fun findMessageByCriteria(sentToBareJabberId: String, sentAt: Date, messageTxt: String): List<MessageEntity>
    suspend fun findMessageById(messageId: String): MessageEntity?
    suspend fun deleteMessagesByBareJid(bareJid: String)
    suspend fun deleteMessagesByThreadId(threadId: String)
    /**
     * messageId is the primary key, so at most one row is removed.
     */
    suspend fun deleteByKey(messageId: String)
    /**
     * Pages are selected by pageNumber and pageSize relative to currentSentDate.
     */
    suspend fun findPageMessagesByBareJid(bareJid: String, currentSentDate: Date, pageNumber: Int, pageSize: Int): List<MessageEntity>
    /**
     * The group-room form of the bareJid pager, also narrowed by threadId.
     */
    suspend fun findPageMessagesByRoomId(bareJid: String, threadId: String, currentSentDate: Date, pageNumber: Int, pageSize: Int): List<MessageEntity>
    /**
     * Counts messages in one conversation after the given date, returned as Long.
     */
    suspend fun countOfMessagesSinceBareJidStr(bareJid: String, date: Date): Long
    /**
     * The same count as countOfMessagesSinceBareJidStr, also narrowed by threadId.
     */
    suspend fun countOfMessagesSinceRoomId(bareJid: String, threadId: String, date: Date): Long
    suspend fun findMessagesByKeyword(searchKeyword: String): List<MessageEntity>
}
