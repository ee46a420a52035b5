package com.pelvivio.lib.chat.database.entities

/**
 * A member of a group chat, keyed by (memberJid, groupJid).
 */
data class GroupMemberEntity(
    val memberJid: String,
    val groupJid: String,
    val groupId: Long,
    val userId: Long,
    var nickName: String?,
    val firstName: String?,
    val lastName: String?,
    val bizJsonObjString: String?
)
