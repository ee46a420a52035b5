/*
 * Stores chat groups and their members through the group DAO taken from the shared ChatDatabase,
 * while lookups and removals of single members go through a GroupMemberDBStore built on the same
 * database. Each save or update passes a group row together with its member list in one DAO call.
 * The delete methods read the affected rows before and after the DAO delete only to log what they
 * found, so each delete costs two extra reads.
 */
package com.pelvivio.lib.chat.group

import android.util.Log
import com.pelvivio.lib.chat.database.ChatDatabase
import com.pelvivio.lib.chat.database.daos.GroupEntityDao
import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.database.entities.GroupEntityWithGroupMembers
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity

internal class GroupDBStore(private val daoSession: ChatDatabase) {

    private val groupMemberDBStore = GroupMemberDBStore(daoSession)

    private val groupDao: GroupEntityDao = daoSession.groupEntityDao()

    /**
     * Hands the group row and its members to the DAO in one call so both are written together;
     * outside callers reach it only through saveGroupItems.
     */
    private suspend fun saveGroupItem(group: GroupEntityWithGroupMembers) {
        groupDao.insertGroupAndMembers(group.group, group.members)
    }


    suspend fun allGroups(): List<GroupEntityWithGroupMembers> {
        return groupDao.getAllGroups()
    }

    suspend fun deleteAllGroups() {
        Log.d("TAG_DELETE_ROOM", "deleteAllGroups")
        // The list is read only so its size can be logged; nothing else uses it.
        val beforeList = groupDao.getAllGroups()
        Log.d("TAG_DELETE_ROOM", "before deleteAllGroups, all groups count : ${beforeList.size}")
        groupDao.deleteAllGroups()
        val allGrops = groupDao.getAllGroups()
        Log.d("TAG_DELETE_ROOM", "after deleteAllGroups, all groups count : ${allGrops.size}")
    }

    suspend fun deleteGroup(group: GroupEntity) {
        Log.d("TAG_DELETE_ROOM", "deleteGroup :${group.groupJid}")
        // Logs the stored row for this jid before and after the delete, so a null after-value in
        // the log shows the row is gone.
        val beforeGroup = groupDao.getGroupByRoomId(group.groupJid)
        Log.d("TAG_DELETE_ROOM", "before deleteGroup :$beforeGroup")
        groupDao.deleteGroup(group)
        val afterGroup = groupDao.getGroupByRoomId(group.groupJid)
        Log.d("TAG_DELETE_ROOM", "after deleteGroup :${afterGroup}")
    }

    suspend fun deleteGroups(groups: List<GroupEntity>) {
        val groupJids = groups.map { it.groupJid }
        Log.d("TAG_DELETE_ROOM", "deleteGroups :${groupJids}")
        val beforeGroups = groupDao.getGroupsByRoomIds(groupJids)
        Log.d("TAG_DELETE_ROOM", "before deleteGroups :${beforeGroups.size}")
        groupDao.deleteGroups(groups)
        val afterGroups = groupDao.getGroupsByRoomIds(groupJids)
        Log.d("TAG_DELETE_ROOM", "after deleteGroups :${afterGroups.size}")
    }

    suspend fun getGroupByRoomId(roomId: String): GroupEntityWithGroupMembers? {
        return groupDao.getGroupByRoomId(roomId)
    }

    suspend fun getGroupMemberByMemberId(
        memberJid: String,
        groupJid: String,
    ): GroupMemberEntity? {
        return groupMemberDBStore.findGroupMemberBy(memberJid, groupJid)
    }

    suspend fun removeGroupMemberItem(groupMember: GroupMemberEntity) {
        Log.d("TAG_DELETE_ROOM", "removeGroupMemberItem ${groupMember.memberJid}")
        groupMemberDBStore.delete(groupMember)
    }

    /**
     * Saves one group per DAO call, in list order; an empty list writes nothing.
     */
    suspend fun saveGroupItems(groups: List<GroupEntityWithGroupMembers>) {
        for (group in groups) {
            saveGroupItem(group)
        }
    }

    suspend fun updateGroup(group: GroupEntityWithGroupMembers) {
        groupDao.updateGroup(group.group, group.members)
    }

    fun updateGroupNameIfNoNaturalName(group: GroupEntityWithGroupMembers) {
    }
}
