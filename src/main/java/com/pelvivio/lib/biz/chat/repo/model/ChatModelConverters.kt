package com.pelvivio.lib.biz.chat.repo.model

import app.network2.GsonHolder
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.database.entities.ContactEntity
import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.database.entities.GroupEntityWithGroupMembers
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity

/*
 * The chat models as rows of the chat database: a room as a group with its members, a person as
 * a contact. Each row keeps the model itself as JSON (bizJsonObjString).
 */

/** The room as a group of the chat database; the group's JID is the room's name on the server. */
fun ChatRoom.roomToGroup(): GroupEntityWithGroupMembers = GroupEntityWithGroupMembers(
    GroupEntity(openfireRoomJid, GsonHolder.gson.toJson(this), System.currentTimeMillis(), subject ?: prodName, true),
    members.map { roomMemberToGroupMember(id, openfireRoomJid, it) }
)

fun roomMemberToGroupMember(roomId: Long, roomJid: String, member: RoomMember): GroupMemberEntity = GroupMemberEntity(
    member.userJid ?: "", roomJid, roomId, member.userId, member.nickName, member.firstName, member.lastName,
    GsonHolder.gson.toJson(member)
)

/** The person as a contact of the signed-in user's chat stream. */
fun chatUserToContact(user: ChatUser): ContactEntity = ContactEntity(
    user.userId, user.firstName, user.lastName, user.userJid,
    ChatManager.instance?.loginManager?.jabberId, GsonHolder.gson.toJson(user)
)
