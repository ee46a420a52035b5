package com.pelvivio.lib.chat.history

import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.database.entities.MessageEntity
import com.pelvivio.lib.chat.database.entities.RecentMessageEntity
import java.util.Date

/**
 * Repository of chat messages.
 */
interface IMessageRepo {
    suspend fun recordMessageItemEntity(message: MessageEntity?, isSent: Boolean): Boolean

    /**
     * Used to update the message's status and content
     */
    suspend fun updateMessageItemEntity(message: MessageEntity?)

    /**
     * To clean up the entire db message table
     */
    suspend fun removeMessageItemEntity()


    suspend fun removeMessageItemEntities(message: RecentMessageEntity?)

    /**
     * Remove a specific message
     */
    suspend fun removeMessagesBy(messageId: String)

    /**
     * Paging load messages based on timestamp
     */
    suspend fun loadPagedMessagesOf(
        bareJidStr: String,
        startFrom: Date,
        offset: Int,
        quantity: Int = 10,
    ): List<MessageEntity>

    /**
     * Group counterpart of loadPagedMessagesOf, paging within one room and thread. pageSize
     * defaults to 10, the same as quantity above.
     */
    suspend fun loadGroupMessagesOf(
        roomId: String,
        threadId:String,
        startFrom: Date,
        offset: Int,
        pageSize: Int = 10,
    ): List<MessageEntity>


    /**
     * Remove all of the messages belongs to the user
     */
    suspend fun removeMessages(threadId: String?)

    /**
     * Looks a message up by sender, send date and body instead of by id. Returns null when nothing
     * matches.
     */
    suspend fun findMessageBy(senderBareJabberId: String?, sendDate: Date?, messageBody: String?): MessageEntity?

    suspend fun findMessageBy(messageId: String?): MessageEntity?

    suspend fun countOfOneOneNewArrivedMessagesSince(bareJidStr: String, date: Date): Long

    /**
     * The count is scoped by both the room and the thread, not the room alone.
     */
    suspend fun countOfGroupNewArrivedMessagesSince(roomId: String,threadId: String, date: Date): Long

    /**
     * Removes the messages of every group in the list.
     */
    suspend fun deleteGroupMessages(groups: List<GroupEntity>)

    suspend fun searchMessages(keywords: String?): List<MessageEntity>

    suspend fun removeAllMessagesOfGroup(groupEntity: GroupEntity?)
}
