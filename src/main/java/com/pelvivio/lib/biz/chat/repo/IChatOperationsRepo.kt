/*
 * Declares the backend chat calls as suspend functions, so callers must run them in a coroutine.
 * Each answers with an ApiResult that is either a success carrying data or a failure, and callers
 * handle both.
 */
package com.pelvivio.lib.biz.chat.repo

import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.CreateChatResp
import com.pelvivio.lib.biz.chat.repo.model.SyncRoomResp

/** The chat operations: creating chats, a group's settings and members. */
interface IChatOperationsRepo {
    /**
     * Answers with a success flag only, not a room, unlike the group creators below.
     */
    suspend fun createPrivateChat(personId: String): ApiResult<Boolean>
    /**
     * The CreateChatResp carries the room's openfireRoomJid and existing, which tells whether the
     * room was found rather than made.
     */
    suspend fun createMultiUserChat(personIds: List<String>): ApiResult<CreateChatResp>
    suspend fun createActivityChat(activityId: Long): ApiResult<CreateChatResp>
    suspend fun syncRoom(roomId: String): ApiResult<SyncRoomResp>
    suspend fun checkRoomAccessible(roomId: String): ApiResult<ChatRoom>
    suspend fun chatRoomsTreeModelMember(roomId: String): ApiResult<ChatRoom>
    suspend fun changeCustomGroupName(roomId: String, groupName: String): ApiResult<Boolean>
    suspend fun changeMemberNickName(roomId: String, personId: String, alias: String): ApiResult<Boolean>
    suspend fun dismissChatRoom(roomId: String): ApiResult<Boolean>
    suspend fun addMember(roomId: String, personIds: List<String>): ApiResult<Boolean>
    suspend fun muteRoom(roomId: String, isMute: Boolean): ApiResult<Boolean>
    suspend fun blockRoomMember(roomId: String, personId: String, isBlocked: Boolean): ApiResult<Boolean>
}
