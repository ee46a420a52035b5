/*
 * Forwards every group-member read and write to the member DAO of the given ChatDatabase and adds
 * no logic of its own. Each call suspends, so callers must run it from a coroutine.
 */
package com.pelvivio.lib.chat.group

import com.pelvivio.lib.chat.database.ChatDatabase
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity

/**
 * Room-backed store for group members.
 */
internal class GroupMemberDBStore(daoSession: ChatDatabase) {
    /**
     * The DAO is fetched once, at construction, and shared by all the methods.
     */
    private val dao = daoSession.groupMemberEntityDao()

    suspend fun findGroupMemberBy(memberJid: String, groupJid: String): GroupMemberEntity? =
        dao.findGroupMemberBy(memberJid, groupJid)

    suspend fun delete(member: GroupMemberEntity) = dao.delete(member)

    suspend fun insertGroupMembers(members: List<GroupMemberEntity>) = dao.insertGroupMembers(members)

    suspend fun deleteAllGroupMembers() = dao.deleteAllGroupMembers()

    /**
     * Unlike the no-argument overload above, this removes only the members of the one group.
     */
    suspend fun deleteAllGroupMembers(groupJid: String) = dao.deleteAllGroupMembers(groupJid)

    suspend fun update(member: GroupMemberEntity) = dao.update(member)
}
