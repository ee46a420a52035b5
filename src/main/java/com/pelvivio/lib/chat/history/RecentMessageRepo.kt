package com.pelvivio.lib.chat.history

import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.database.ChatDatabase
import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.database.entities.MessageEntity
import com.pelvivio.lib.chat.database.entities.RecentMessageEntity
import com.pelvivio.lib.chat.utils.RoomUpdatedBroadcastSender
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date

/**
 * The conversation list: one RecentMessageEntity per conversation (keyed by the contact's or the
 * group's JID) with its latest message and its count of unread messages.
 */
class RecentMessageRepo(daoSession: ChatDatabase) {
    private val store = RecentMessageDBStore(daoSession)
    /** A conversation's row is read, changed and written back as one step (the archive and live delivery record at once). */
    private val rowLock = Mutex()

    suspend fun recentMessageTimestamps(): Map<String, Date> = store.getRecentMessageTimestamps()

    suspend fun recentMessagesMaps(): Map<String, RecentMessageEntity> = store.getRecentMessagesMaps()

    suspend fun getPagedRecentMessageList(offset: Int): List<RecentMessageEntity?>? =
        store.getPagedRecentMessagesList(offset, PAGE_SIZE)

    suspend fun getRecentMessage(bareJidStr: String): RecentMessageEntity? = store.findRecentMessageBy(bareJidStr)

    suspend fun findRecentMessageBy(bareJidStr: String): RecentMessageEntity? = store.findRecentMessageBy(bareJidStr)

    suspend fun searchMessages(keywords: String?): List<RecentMessageEntity> = store.findRecentMessagesBy(keywords)

    suspend fun calculateTheCountOfAllUnreadMessages(): Int = store.calculateTheCountOfAllUnreadMessages()

    suspend fun deleteRecentMessage(bareJidStr: String) = store.deleteRecentMessage(bareJidStr)

    suspend fun deleteRecentGroupMessages(groups: List<GroupEntity>) =
        store.deleteGroupRecentMessages(groups.map { it.groupJid })

    suspend fun removeRecentMessageItemEntity(message: RecentMessageEntity?) {
        if (message != null) store.deleteRecentMessage(message.bareJidStr)
    }

    /** Gives each group that has none an empty conversation dated at the group's creation. */
    suspend fun createRecentGroupMessages(groups: List<GroupEntity>) {
        val existing = store.getRecentMessagesMaps()
        groups.filter { !existing.containsKey(it.groupJid) }.forEach {
            store.insertOrUpdateRecentMessage(
                RecentMessageEntity(it.groupJid, "", it.groupJid, "", "", Date(it.createdDate), 0, "",
                    true, false, false)
            )
        }
    }

    suspend fun restoreAllHiddenGroups() = store.restoreAllHiddenGroups()

    suspend fun clearUnreadMessageCount(bareJidStr: String) = rowLock.withLock {
        val recent = store.findRecentMessageBy(bareJidStr) ?: return@withLock
        if (recent.unreadMessageCount != 0) {
            recent.unreadMessageCount = 0
            store.insertOrUpdateRecentMessage(recent)
        }
    }

    suspend fun updateRecentMessageItemEntityOnContactMessage(message: MessageEntity, isUnread: Boolean) =
        update(message, message.bareJidStr, false, isUnread)

    /** isSent: the message is the user's own, which never counts as unread. */
    suspend fun updateRecentMessageItemEntityOnGroupMessage(
        message: MessageEntity, group: GroupEntity, isUnread: Boolean, isSent: Boolean
    ) = update(message, group.groupJid, true, isUnread && !isSent)

    /**
     * The conversation shows its newest message: an older (delayed) one only adds to the unread
     * count. A new message shows a hidden conversation again. The app's screens are told.
     */
    private suspend fun update(message: MessageEntity, bareJidStr: String, isGroupChat: Boolean, isUnread: Boolean) {
        rowLock.withLock { updateRow(message, bareJidStr, isGroupChat, isUnread) }
        ChatManager.getInstance()?.context?.let { RoomUpdatedBroadcastSender.send(it, RoomUpdatedBroadcastSender.ACTION_MESSAGE) }
    }

    private suspend fun updateRow(message: MessageEntity, bareJidStr: String, isGroupChat: Boolean, isUnread: Boolean) {
        val recent = store.findRecentMessageBy(bareJidStr)
            ?: RecentMessageEntity(bareJidStr, "", message.threadId, "", "", Date(0), 0, "", isGroupChat, false, false)
        if (!message.sentDate.before(recent.recentMessageTimestamp)) {
            recent.authorJidStr = message.authorJidStr
            recent.threadId = message.threadId
            recent.messageId = message.messageId
            recent.recentMessageBody = message.messageBody
            recent.recentMessageTimestamp = message.sentDate
        }
        if (isUnread) recent.unreadMessageCount++
        recent.isHidden = false
        store.insertOrUpdateRecentMessage(recent)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
