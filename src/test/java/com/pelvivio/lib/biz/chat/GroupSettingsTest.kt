/*
 * Drives GroupSettingsVM through rename, nickname change, mute, dismissal, roster sync and member
 * block, and checks each result in the view model's own state and in the room JSON that the server
 * rule holds. Each test signs a user in and fetches a room through ChatOperationsRepo. It then
 * saves that room to the chat database and builds the view model over it. The JID set on
 * UserInfoHelper is kept equal to the identity passed to server.actAs, so the requests and the
 * local permission checks see the same user. ChatManager.instance and UserInfoHelper are
 * singletons that outlive a test, so the @After hook clears both.
 */
package com.pelvivio.lib.biz.chat

import android.app.Application
import app.chat.repo.ChatOperationsRepo
import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.roomToGroup
import com.pelvivio.lib.biz.chat.repo.model.BlockMemberReq
import com.pelvivio.lib.biz.chat.repo.model.RoomMemberType
import com.pelvivio.lib.biz.chat.vm.GroupSettingsVM
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.login.repo.UserInfoHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Group settings (J4): the view model over the chat operations, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupSettingsTest {
    /**
     * As a JUnit rule it wraps every test. server.room returns the room JSON as the server
     * currently stores it, which the assertions read after each action.
     */
    @get:Rule
    val server = ChatBackendRule()

    @Before
    fun signedIn() {
        // settings() and the tests read ChatManager.instance with !!, so this call has to leave it
        // non-null. The identity 1001 matches the JID set on the next line.
        ChatManager.init(RuntimeEnvironment.getApplication(), "1001")
        UserInfoHelper.getInstance().jid = "1001@localhost"
    }

    @After
    fun closeChat() {
        // Leaving either singleton set would carry one test's user and database into the next
        // test.
        UserInfoHelper.getInstance().jid = null
        ChatManager.instance = null
    }

    /**
     * The cast fails with a ClassCastException unless the fetch is an ApiResult.Success. The view
     * model is then built through its factory over the fetched room, after the room is stored as a
     * group.
     */
    private fun settings(roomName: String): GroupSettingsVM {
        val room = runBlocking { (ChatOperationsRepo().chatRoomsTreeModelMember(roomName) as ApiResult.Success<ChatRoom>).data }
        // the conversation list has stored the user's rooms in the chat database
        runBlocking { ChatManager.instance!!.groupRepo.saveRemoteGroups(listOf(room.roomToGroup())) }
        return GroupSettingsVM.GroupSettingsVMFactory(ChatOperationsRepo(), room).create(GroupSettingsVM::class.java)
    }

    @Test
    fun ownerRenamesMutesSetsNicknameAndDismissesTheGroup() {
        val vm = settings("2")
        // changeGroupName yields a pair of the requested name and the call's ApiResult. Both the
        // server subject and the local database row are checked, so a rename that updates only one
        // side fails.
        val renamed = vm.changeGroupName.next { vm.changeGroupName("Readers") }
        assertEquals("Readers", renamed.first)
        assertTrue(renamed.second is ApiResult.Success)
        assertEquals("Readers", server.room("2").get("subject").asString)
        // the chat database keeps the new name for the room
        val group = runBlocking { ChatManager.instance!!.groupRepo.getGroupByRoomId("2") }
        assertEquals("Readers", group!!.group.subject)

        // me is the view model's own member object. The later me.nickName check shows that
        // changeNickName updates it in place.
        val me = vm.chatRoom.members.first { it.userJid == "1001@localhost" }
        val nick = vm.changeNickName.next { vm.changeNickName(0, me, "Janie", "2") }
        assertTrue(nick.second is ApiResult.Success)
        assertEquals("Janie", me.nickName)
        // The server check reads members[0], so it relies on 1001 being the first stored member of
        // room 2.
        assertEquals("Janie", server.room("2").getAsJsonArray("members")[0].asJsonObject.get("nickName").asString)

        // Assigning muteEvent is what triggers the mute. The assignment itself returns Unit, so
        // the value tested is the one muteResult delivers.
        assertTrue(vm.muteResult.next { vm.muteEvent.value = vm.chatRoom } is ApiResult.Success)
        assertTrue(vm.chatRoom.mute)
        assertEquals("1001@localhost", server.room("2").getAsJsonArray("mutedBy")[0].asString)

        assertTrue(vm.dismissChatRoom.next { vm.dismissChatRoom("Dismissing") } is ApiResult.Success)
        assertTrue(server.room("2").get("dismissed").asBoolean)
    }

    @Test
    fun instructorSyncsTheRosterAndBlocksAMember() {
        // The server identity and the local JID are both switched to ben.
        server.actAs("ben@localhost")
        UserInfoHelper.getInstance().jid = "ben@localhost"
        val vm = settings("1")
        assertTrue(vm.chatRoom.canSyncMember("ben@localhost"))
        // The cast makes a failed sync fail at once. newUsers and inactiveUsers then hold the
        // difference between the activity roster and the room.
        val synced = vm.syncMemberResult.next { vm.syncMemberEvent.value = vm.chatRoom } as ApiResult.Success
        // Eve joined the activity, Hal left it
        assertEquals(listOf("eve@localhost"), synced.data.newUsers.map { it.userJid })
        assertEquals(listOf("2001@localhost"), synced.data.inactiveUsers.map { it.toRoomMember().userJid })
        // Users who left stay in the result as room members of type INACTIVE.
        assertEquals(RoomMemberType.INACTIVE, synced.data.inactiveUsers[0].toRoomMember().roomMemberType)
        assertTrue(vm.chatRoom.members.any { it.userJid == "eve@localhost" })

        val cara = vm.chatRoom.members.first { it.userJid == "cara@localhost" }
        // BlockMemberReq takes the room id, the member and true to block. The member entry stored
        // on the server must then carry block=true.
        assertTrue(vm.blockMemberResult.next { vm.blockMemberEvent.value = BlockMemberReq("1", cara, true) } is ApiResult.Success)
        val stored = server.room("1").getAsJsonArray("members").map { it.asJsonObject }.first { it.get("userJid").asString == "cara@localhost" }
        assertTrue(stored.get("block").asBoolean)
    }

    @Test
    fun onlyTheOwnerRenamesACustomGroup() {
        server.actAs("dan@localhost")
        UserInfoHelper.getInstance().jid = "dan@localhost"
        val vm = settings("2")
        // The local check already says dan may not operate on the group, yet the rename is still
        // sent, to show that the server refuses it as well.
        assertFalse(vm.chatRoom.customerGroupOperationsEnabled("dan@localhost"))
        val refused = vm.changeGroupName.next { vm.changeGroupName("Mine") }.second as ApiResult.Failure
        // The refusal must arrive as a BusinessError with this code, and the subject on the server
        // keeps its original name.
        assertEquals("030403", (refused.error as app.util2.BusinessError).codes)
        assertEquals("Book club", server.room("2").get("subject").asString)
    }
}
