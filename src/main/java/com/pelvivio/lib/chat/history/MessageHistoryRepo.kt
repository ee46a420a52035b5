/*
 * Coordinates chat history storage on top of two stores: each record call first saves the raw
 * MessageEntity through MessageRepo and, only if that save reports success, updates the
 * conversation's RecentMessageEntity row through RecentMessageRepo. Search merges keyword matches
 * from both stores into one list of recent-message rows sorted newest first. Removing a
 * conversation clears it from both stores. Construction starts a background restore of hidden
 * groups.
 */
package com.pelvivio.lib.chat.history

import android.util.Log
import com.pelvivio.lib.chat.contacts.repo.ContactRepo
import com.pelvivio.lib.chat.contacts.repo.model.ContactItem
import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.database.entities.MessageEntity
import com.pelvivio.lib.chat.database.entities.RecentMessageEntity
import com.pelvivio.lib.chat.group.GroupRepo
import com.pelvivio.lib.chat.login.repo.LoginManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MessageHistoryRepo(
    private val recentMessageRepo: RecentMessageRepo,
    private val messageRepo: MessageRepo,
    private val groupRepo: GroupRepo,
    private val loginManager: LoginManager,
    private val contactRepo: ContactRepo,
    val userId: String
) {
    init {
        // The restore runs in a coroutine not bound to this object, so the constructor returns
        // before it finishes and calls made right after construction may run before it.
        GlobalScope.launch {
            recentMessageRepo.restoreAllHiddenGroups()
        }
    }

    suspend fun clearUnreadMessageCount(
        message: RecentMessageEntity?,

        ) {

        // A null row is ignored; otherwise the unread count is cleared by the row's bareJidStr.
        if (message == null) return
        recentMessageRepo.clearUnreadMessageCount(
            message.bareJidStr
        )
    }


    /**
     * Turns each matching message into a new recent-message row, appends it to recentMessages in
     * place and returns that same list.
     */
    private suspend fun mergeRecentMessages(
        jid: String?,
        recentMessages: MutableList<RecentMessageEntity>,
        messages: List<MessageEntity>
    ): List<RecentMessageEntity> {
        // Keyed by threadId, so if two recent rows share a thread, the later body wins.
        val recentMsgMap: MutableMap<String?, String?> = HashMap()
        for (message in recentMessages) {
            recentMsgMap[message.threadId] = message.recentMessageBody
        }
        val recentBareJidMap = recentMessageRepo.recentMessagesMaps()
        for (message in messages) {
            val messageRecentMessage = RecentMessageEntity()
            messageRecentMessage.recentMessageBody = message.messageBody
            messageRecentMessage.recentMessageTimestamp = message.sentDate
            // When the message's bareJidStr equals jid, the conversation row is looked up by
            // streamBareJidStr instead; for example, jid "a" with bareJidStr "a" and
            // streamBareJidStr "b" uses the row keyed "b".
            val recentMessage: RecentMessageEntity? = if (jid == message.bareJidStr) {
                recentBareJidMap[message.streamBareJidStr]
            } else {
                recentBareJidMap[message.bareJidStr]
            }
            // A message is dropped if no conversation row exists for it, or if its body matches
            // its thread's recent body ignoring case, so a recent body "Hello" hides a message
            // "hello" in the same thread. A thread with no recent row compares against null and is
            // kept.
            if (recentMessage != null && !message.messageBody.equals(
                    recentMsgMap[message.threadId],
                    ignoreCase = true
                )
            ) {
                // Copies the conversation's identity so the new row shows as part of that
                // conversation.
                messageRecentMessage.headshotUrl = recentMessage.headshotUrl
                messageRecentMessage.bareJidStr = recentMessage.bareJidStr
                messageRecentMessage.isGroupChat = recentMessage.isGroupChat
                recentMessages.add(messageRecentMessage)
            }
        }
        return recentMessages
    }

    suspend fun getPagedMessageList(offset: Int): List<RecentMessageEntity?>? {
        return recentMessageRepo.getPagedRecentMessageList(offset)
    }

    suspend fun getRecentMessage(bareJidStr: String?): RecentMessageEntity? {
        if (bareJidStr == null) return null
        return recentMessageRepo.getRecentMessage(bareJidStr)
    }

    suspend fun recordSentMessage(message: MessageEntity?, contactItem: ContactItem?) {

        if (message == null || contactItem == null) return
        // Sent messages are stored with true and received ones with false; when storing fails, the
        // recent row is left unchanged.
        if (!messageRepo.recordMessageItemEntity(
                message,
                true
            )
        ) return

        recentMessageRepo.updateRecentMessageItemEntityOnContactMessage(
            message,
            false
        )
    }

    suspend fun recordSentMessage(message: MessageEntity?, group: GroupEntity?) {

        if (message == null || group == null) return

        if (!messageRepo.recordMessageItemEntity(
                message,
                true
            )
        ) return

        // Passes false as the unread flag, and the last argument is true here but false for
        // received group messages.
        recentMessageRepo.updateRecentMessageItemEntityOnGroupMessage(
            message,
            group, false, true
        )
    }

    suspend fun recordReceivedMessage(
        message: MessageEntity?,
        group: GroupEntity?,
        isUnread: Boolean
    ): Boolean {
        // Returns false without storing anything when either argument is null; the same happens
        // when storing fails.
        if (message == null || group == null) return false


        if (!messageRepo.recordMessageItemEntity(
                message,
                false
            )
        ) return false



        recentMessageRepo.updateRecentMessageItemEntityOnGroupMessage(
            message,
            group,
            isUnread, false
        )
        return true


    }

    suspend fun recordReceivedMessage(
        message: MessageEntity?,
        contactItem: ContactItem?,
        isUnread: Boolean
    ): Boolean {

        Log.d("OneOneMessageRepo", "record received message: ${message?.messageBody}")

        if (message == null) return false


        // A sender missing from the contacts is only logged; the message is still stored and
        // counted.
        if (contactItem == null) {
            Log.e("OneOneMessageRepo", "received message but sender is not in contact list.")
        }
        if (!messageRepo.recordMessageItemEntity(
                message,
                false
            )
        ) return false

        recentMessageRepo.updateRecentMessageItemEntityOnContactMessage(
            message,
            isUnread
        )
        return true
    }

    /**
     * The message is passed to both stores as given, null included.
     */
    suspend fun removeConversation(message: RecentMessageEntity?) {
        recentMessageRepo.removeRecentMessageItemEntity(message)
        messageRepo.removeMessageItemEntities(message)

    }

    suspend fun searchMessages(bareJidStr: String?, keywords: String?): List<RecentMessageEntity> {

        val messageItemEntities: List<MessageEntity> = messageRepo.searchMessages(keywords)
        val recentMessageEntities: List<RecentMessageEntity> =
            recentMessageRepo.searchMessages(keywords)
        val recentMessages = recentMessageEntities.toMutableList()
        val mergedRecentMessages =
            mergeRecentMessages(bareJidStr, recentMessages, messageItemEntities).toMutableList()
        // Applies compareByTimestamp to the merged list; for timestamps 5 and 9, the row with 9
        // comes first.
        mergedRecentMessages.sortWith { m1, m2 -> compareByTimestamp(m1, m2) }
        return mergedRecentMessages
    }

    companion object {
        const val TAG = "MessageHistoryRepo"

        // Newest first; entries without a timestamp compare as equal
        private fun compareByTimestamp(
            recentMessageEntity1: RecentMessageEntity,
            recentMessageEntity2: RecentMessageEntity
        ): Int {
            val timestamp1 = recentMessageEntity1.recentMessageTimestamp
            val timestamp2 = recentMessageEntity2.recentMessageTimestamp

            return if (timestamp1 != null && timestamp2 != null) {
                timestamp2.compareTo(timestamp1)
            } else {

                0

            }
        }
    }
}
