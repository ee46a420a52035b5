/*
 * Group table access. Every read returns groups paired with their member rows rather than bare
 * GroupEntity rows.
 */
package com.pelvivio.lib.chat.database.daos

import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.database.entities.GroupEntityWithGroupMembers
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity

interface GroupEntityDao {
    suspend fun deleteAllGroups()
    suspend fun deleteGroup(group: GroupEntity)
    suspend fun deleteGroups(groups: List<GroupEntity>)
    /**
     * Empty when no groups are stored.
     */
    suspend fun getAllGroups(): List<GroupEntityWithGroupMembers>
    suspend fun getGroupByRoomId(roomId: String): GroupEntityWithGroupMembers?
    suspend fun getGroupsByRoomIds(roomIds: List<String>): List<GroupEntityWithGroupMembers>
    /**
     * Takes the group and its members together, so one call writes both the group table and the
     * member table.
     */
    suspend fun insertGroupAndMembers(group: GroupEntity, groupMembers: List<GroupMemberEntity>)
    /**
     * Takes the member list alongside the group, like insertGroupAndMembers.
     */
    suspend fun updateGroup(groupEntity: GroupEntity, groupMembers: List<GroupMemberEntity>)
}
