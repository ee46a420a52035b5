/*
 * Declares the chat endpoints as Retrofit suspend functions. Each call runs one HTTP request under
 * portal/chat and returns the answer wrapped in a ResultEntity. Creating a private chat sends a
 * form field and creating a group sends a JSON list of person ids. The other calls name the room
 * in the path and pass their flags, ids or request objects as query parameters or bodies.
 */
package app.chat.api

import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.CreateChatResp
import com.pelvivio.lib.biz.chat.repo.model.SyncRoomResp
import com.pelvivio.lib.network.ResultEntity
import com.quarolor.chat.repo.model.ChangeGroupNameReq
import com.quarolor.chat.repo.model.NickNameReq
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The chat operations of the backend: creating chats, a room's settings and its members. Rooms are
 * named by their XMPP room (openfireRoomJid), people by their JID.
 */
interface IChatService {
    /**
     * Sends personId as a form field, which Retrofit allows only together with FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST("portal/chat/privatechats")
    suspend fun createPrivateChat(@Field("personId") personId: String): ResultEntity<Boolean>

    /**
     * The converter set up for Retrofit serializes the list as the request body.
     */
    @POST("portal/chat/rooms")
    suspend fun createMultiUserChat(@Body personIds: List<String>): ResultEntity<CreateChatResp>

    @POST("portal/chat/activities/{activityId}/room")
    suspend fun createActivityChat(@Path("activityId") activityId: Long): ResultEntity<CreateChatResp>

    @POST("portal/chat/rooms/{roomId}/sync")
    suspend fun syncRoom(@Path("roomId") roomId: String): ResultEntity<SyncRoomResp>

    /** treeModel "parent" lists family members under their parent's entry (subMembers). */
    @GET("portal/chat/rooms/{roomId}")
    suspend fun getRoom(@Path("roomId") roomId: String, @Query("tree_model") treeModel: String): ResultEntity<ChatRoom>

    @PUT("portal/chat/rooms/name")
    suspend fun changeGroupName(@Body req: ChangeGroupNameReq): ResultEntity<Boolean>

    @PUT("portal/chat/rooms/nickname")
    suspend fun changeNickName(@Body req: NickNameReq): ResultEntity<Boolean>

    @DELETE("portal/chat/rooms/{roomId}")
    suspend fun dismissRoom(@Path("roomId") roomId: String): ResultEntity<Boolean>

    /** operatingUserIds: the JIDs to add, comma-joined. */
    @POST("portal/chat/rooms/{roomId}/members")
    suspend fun addMember(@Path("roomId") roomId: String, @Query("operatingUserIds") operatingUserIds: String): ResultEntity<Boolean>

    /**
     * The mute flag goes as a query parameter, so the same call mutes (true) and unmutes (false).
     */
    @PUT("portal/chat/rooms/{roomId}/mute")
    suspend fun muteRoom(@Path("roomId") roomId: String, @Query("mute") mute: Boolean): ResultEntity<Boolean>

    /**
     * Both ids go in the path; block set to true blocks the member in that room and false unblocks
     * them.
     */
    @PUT("portal/chat/rooms/{roomId}/members/{personId}/block")
    suspend fun blockRoomMember(@Path("roomId") roomId: String, @Path("personId") personId: String, @Query("block") block: Boolean): ResultEntity<Boolean>
}
