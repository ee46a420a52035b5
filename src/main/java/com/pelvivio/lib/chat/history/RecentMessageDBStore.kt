/*
 * Wraps the recent-message DAO obtained from the given ChatDatabase and passes most calls straight
 * through. The two deletion methods query the affected rows before and after deleting only so the
 * results can be logged, which costs two extra reads per call. Two methods turn the full
 * recent-message list into maps keyed by bareJidStr, sharing one private loader.
 */
package com.pelvivio.lib.chat.history

import android.util.Log
import com.pelvivio.lib.chat.database.ChatDatabase
import com.pelvivio.lib.chat.database.daos.RecentMessageEntityDao
import com.pelvivio.lib.chat.database.entities.RecentMessageEntity
import java.util.Date

internal class RecentMessageDBStore(private val daoSession: ChatDatabase) {
    private val dao: RecentMessageEntityDao = daoSession.recentMessageDao()

    suspend fun calculateTheCountOfAllUnreadMessages(): Int {
        // A null count from the DAO is reported as 0.
        return dao.calculateTheCountOfAllUnreadMessages() ?: 0
    }

    suspend fun deleteGroupRecentMessages(bareJids: List<String>) {
        Log.d("TAG_DELETE_ROOM", "deleteGroupRecentMessages :$bareJids")
        // This read and the one after the delete feed only the log lines; removing them does not
        // change what is deleted.
        val listBefore = dao.findGroupRecentMessages(bareJids)
        Log.d("TAG_DELETE_ROOM", "before deleteGroupRecentMessages :${listBefore.size}")
        dao.deleteGroupRecentMessages(bareJids)
        val listAfter = dao.findGroupRecentMessages(bareJids)
        Log.d("TAG_DELETE_ROOM", "after deleteGroupRecentMessages :${listAfter.size}")
    }

    suspend fun deleteRecentMessage(bareJidStr: String) {
        Log.d("TAG_DELETE_ROOM", "deleteRecentMessage :$bareJidStr")
        // As above, the lookups around the delete exist only for logging.
        val listBefore = dao.findRecentMessageBy(bareJidStr)
        Log.d("TAG_DELETE_ROOM", "before deleteRecentMessage :$listBefore")
        dao.deleteRecentMessage(bareJidStr)
        val listAfter = dao.findRecentMessageBy(bareJidStr)
        Log.d("TAG_DELETE_ROOM", "after deleteRecentMessage :$listAfter")
    }

    suspend fun findRecentMessageBy(bareJidStr: String): RecentMessageEntity? {
        return dao.findRecentMessageBy(bareJidStr)
    }

    suspend fun findRecentMessagesBy(keywords: String?): List<RecentMessageEntity> {
        return dao.findRecentMessagesBy(keywords)
    }

    suspend fun getPagedRecentMessagesList(offset: Int, limit: Int): List<RecentMessageEntity> {
        return dao.getPagedRecentMessagesList(offset, limit)
    }


    suspend fun getRecentMessageTimestamps(): Map<String, Date> {
        // toMap keeps the last entry for a repeated key, so if two rows shared a bareJidStr only
        // the later one's timestamp would remain.
        return allRecentMessagesList().map {
            it.bareJidStr to it.recentMessageTimestamp
        }.toMap()
    }

    suspend fun getRecentMessagesMaps(): Map<String, RecentMessageEntity> {
        return allRecentMessagesList().map {
            it.bareJidStr to it
        }.toMap()
    }

    suspend fun insertOrUpdateRecentMessage(recentMessage: RecentMessageEntity) {
        dao.insertOrUpdate(recentMessage)
    }

    suspend fun restoreAllHiddenGroups() {
        dao.restoreAllHiddenGroups()
    }

    private suspend fun allRecentMessagesList(): List<RecentMessageEntity> {
        return dao.allRecentMessagesList()
    }
    companion object {
        const val TAG = "ActiveChat: RecentMessageDBStore"
    }

}
