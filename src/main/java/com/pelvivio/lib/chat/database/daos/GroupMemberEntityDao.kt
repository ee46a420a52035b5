/*
 * Group member table access. Rows are keyed by (memberJid, groupJid), so a member has a separate
 * row in each group.
 */
package com.pelvivio.lib.chat.database.daos

import com.pelvivio.lib.chat.database.entities.GroupMemberEntity

interface GroupMemberEntityDao {
    suspend fun allGroupMembers(): List<GroupMemberEntity>
    suspend fun delete(groupMember: GroupMemberEntity)
    suspend fun deleteAllGroupMembers()
    /**
     * Unlike the no-argument overload, removes only the rows of the given group.
     */
    suspend fun deleteAllGroupMembers(groupJid: String)
    /**
     * userId is not part of the key, so one call can remove the member's rows from several groups.
     */
    suspend fun deleteGroupMemberBy(userId: Long)
    /**
     * Takes member ids, not entities.
     */
    suspend fun deleteGroupMembers(members: List<Long>)
    suspend fun findAllGroupMemberFor(groupId: String): List<GroupMemberEntity>
    /** memberJid is matched with LIKE. */
    suspend fun findGroupMemberBy(memberJid: String, groupJid: String): GroupMemberEntity?
    suspend fun findGroupMemberByMemberId(memberId: Long): GroupMemberEntity?
    suspend fun insert(groupMember: GroupMemberEntity)
    /**
     * Bulk form of insert, for a whole member list at once.
     */
    suspend fun insertGroupMembers(members: List<GroupMemberEntity>)
    suspend fun update(groupMember: GroupMemberEntity)
}
