/*
 * Access to the recent-message table, which holds one row per conversation keyed by bareJidStr.
 * The methods read and write single rows, pages and group batches, and sum unread counts.
 */
package com.pelvivio.lib.chat.database.daos

import com.pelvivio.lib.chat.database.entities.RecentMessageEntity

interface RecentMessageEntityDao {
    /**
     * bareJidStr is the key, so writing a row for an existing conversation leaves one row, not
     * two.
     */
    suspend fun insertOrUpdate(recentMessage: RecentMessageEntity)
    suspend fun restoreAllHiddenGroups()
    suspend fun deleteRecentMessage(bareJid: String)
    /**
     * Batch form of deleteRecentMessage for several group JIDs at once.
     */
    suspend fun deleteGroupRecentMessages(bareJids: List<String>)
    suspend fun findRecentMessageBy(bareJid: String): RecentMessageEntity?
    suspend fun findRecentMessagesBy(bareJid: String?): List<RecentMessageEntity>
    suspend fun allRecentMessagesList(): List<RecentMessageEntity>
    /**
     * offset counts rows, not pages: page 3 with 20 rows per page is offset 40, limit 20.
     */
    suspend fun getPagedRecentMessagesList(offset: Int, limit: Int): List<RecentMessageEntity>
    /** SUM over no rows is NULL. */
    suspend fun calculateTheCountOfAllUnreadMessages(): Int?
    suspend fun findGroupRecentMessages(bareJids: List<String>): List<RecentMessageEntity>
}
