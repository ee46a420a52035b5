/*
 * Wraps chat server calls in one pattern. Each method gets the shared service, hands the raw
 * response to DrawableLoader.responseListener when one is set, and converts the response with
 * mapResult. Any Throwable thrown along the way is turned into an ApiResult by mapException, so
 * callers receive a result instead of an exception. Only the room lookup changes local state: on
 * success it stores the room in ChatManager's group repository, and checkRoomAccessible reuses
 * that lookup.
 */
package app.chat.repo

import app.chat.api.IChatService
import app.loader.DrawableLoader
import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.IChatOperationsRepo
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.CreateChatResp
import com.pelvivio.lib.biz.chat.repo.model.SyncRoomResp
import com.pelvivio.lib.biz.chat.repo.model.roomToGroup
import com.pelvivio.lib.chat.ChatManager
import com.quarolor.chat.repo.model.ChangeGroupNameReq
import com.quarolor.chat.repo.model.NickNameReq
import network.mapException
import network.mapResult

/**
 * Chat operations repository
 * Implements IChatOperationsRepo interface from com.pelvivio.lib.biz.chat.repo
 */
class ChatOperationsRepo : IChatOperationsRepo {

    /**
     * The service is built on first access and then shared by every method. If ApiFactory.create
     * throws, the exception is caught by the calling method's try, and Kotlin's lazy runs the
     * initializer again on the next access.
     */
    private val apiLazy = lazy { ApiFactory.create<IChatService>() }

    override suspend fun createPrivateChat(personId: String): ApiResult<Boolean> {
        return try {
            val resp = apiLazy.value.createPrivateChat(personId)
            // The listener receives the unconverted response before mapResult runs. When no
            // listener is set, this step is skipped.
            DrawableLoader.responseListener?.onResponse(resp)
            resp.mapResult()
        } catch (e: Throwable) {
            // Catching Throwable covers failures from service creation, the network call, the
            // listener and mapResult alike.
            e.mapException()
        }
    }

    override suspend fun createMultiUserChat(personIds: List<String>): ApiResult<CreateChatResp> {
        return try {
            val resp = apiLazy.value.createMultiUserChat(personIds)
            DrawableLoader.responseListener?.onResponse(resp)
            resp.mapResult()
        } catch (e: Throwable) {
            e.mapException()
        }
    }

    override suspend fun createActivityChat(activityId: Long): ApiResult<CreateChatResp> {
        return try {
            val resp = apiLazy.value.createActivityChat(activityId)
            DrawableLoader.responseListener?.onResponse(resp)
            resp.mapResult()
        } catch (e: Throwable) {
            e.mapException()
        }
    }

    override suspend fun syncRoom(roomId: String): ApiResult<SyncRoomResp> {
        return try {
            val resp = apiLazy.value.syncRoom(roomId)
            DrawableLoader.responseListener?.onResponse(resp)
            resp.mapResult()
        } catch (e: Throwable) {
            e.mapException()
        }
    }

    override suspend fun checkRoomAccessible(roomId: String): ApiResult<ChatRoom> {
        // Delegates to chatRoomsTreeModelMember, so a successful check also updates the local
        // group repository.
        return chatRoomsTreeModelMember(roomId)
    }

    override suspend fun chatRoomsTreeModelMember(roomId: String): ApiResult<ChatRoom> {
        val result: ApiResult<ChatRoom> = try {
            // The literal "parent" is passed through unchanged as the second argument of getRoom.
            val resp = apiLazy.value.getRoom(roomId, "parent")
            DrawableLoader.responseListener?.onResponse(resp)
            resp.mapResult()
        } catch (e: Throwable) {
            e.mapException()
        }
        // The repository update runs only for a successful result. It sits outside the try, so an
        // exception from roomToGroup or updateGroup propagates to the caller. A null ChatManager
        // instance or a null groupRepo skips the update.
        return result.onSuccess { room ->
            // Store the fetched room in the local group repository
            ChatManager.getInstance()?.groupRepo?.updateGroup(room.roomToGroup())
        }
    }

    override suspend fun changeCustomGroupName(roomId: String, groupName: String): ApiResult<Boolean> {
        return try {
            // The request is built inside the try, so a failure while constructing it is also
            // mapped into an ApiResult.
            val req = ChangeGroupNameReq(roomId = roomId, groupName = groupName)
            val resp = apiLazy.value.changeGroupName(req)
            DrawableLoader.responseListener?.onResponse(resp)
            resp.mapResult()
        } catch (e: Throwable) {
            e.mapException()
        }
    }

    override suspend fun changeMemberNickName(roomId: String, personId: String, alias: String): ApiResult<Boolean> {
        return try {
            val req = NickNameReq(roomId = roomId, personId = personId, alias = alias)
            val resp = apiLazy.value.changeNickName(req)
            DrawableLoader.responseListener?.onResponse(resp)
            resp.mapResult()
        } catch (e: Throwable) {
            e.mapException()
        }
    }

    override suspend fun dismissChatRoom(roomId: String): ApiResult<Boolean> {
        return try {
            val resp = apiLazy.value.dismissRoom(roomId)
            DrawableLoader.responseListener?.onResponse(resp)
            resp.mapResult()
        } catch (e: Throwable) {
            e.mapException()
        }
    }

    override suspend fun addMember(roomId: String, personIds: List<String>): ApiResult<Boolean> {
        return try {
            // The service takes the IDs as one comma-separated string. For example, ["a", "b"]
            // becomes "a,b".
            val operatingUserIds = personIds.joinToString(",")
            val resp = apiLazy.value.addMember(roomId = roomId, operatingUserIds = operatingUserIds)
            DrawableLoader.responseListener?.onResponse(resp)
            resp.mapResult()
        } catch (e: Throwable) {
            e.mapException()
        }
    }

    override suspend fun muteRoom(roomId: String, isMute: Boolean): ApiResult<Boolean> {
        return try {
            // isMute is forwarded as is, so the same method both mutes and unmutes the room.
            val resp = apiLazy.value.muteRoom(roomId, isMute)
            DrawableLoader.responseListener?.onResponse(resp)
            resp.mapResult()
        } catch (e: Throwable) {
            e.mapException()
        }
    }

    override suspend fun blockRoomMember(roomId: String, personId: String, isBlocked: Boolean): ApiResult<Boolean> {
        return try {
            // isBlocked is forwarded unchanged, so passing false uses the same call to unblock the
            // member.
            val resp = apiLazy.value.blockRoomMember(roomId, personId, isBlocked)
            DrawableLoader.responseListener?.onResponse(resp)
            resp.mapResult()
        } catch (e: Throwable) {
            e.mapException()
        }
    }
}
