package com.pelvivio.lib.chat.database.entities

/**
 * A group with its member rows (the members whose groupJid is the group's).
 */
data class GroupEntityWithGroupMembers(
    val group: GroupEntity,
    val members: List<GroupMemberEntity>
)
