package com.pelvivio.lib.biz.chat

import android.app.Application
import app.chat.repo.ChatOperationsRepo
import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.IChatUserRepo
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.vm.CreateChatVM
import com.pelvivio.lib.network.RecordsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Create chat (J5): the people picked, then Next through the chat operations against the backend
 * stand-in. (The picker's paged search goes through ChatUserRepo, which waits for its service
 * supplier; the people are picked here as the list's taps would.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateChatTest {
    @get:Rule
    val server = ChatBackendRule()

    private val noSearch = object : IChatUserRepo {
        override suspend fun requestChatUsers(keyword: String, page: Int): ApiResult<RecordsEntity<ChatUser>> =
            throw AssertionError("no search here")
    }

    private fun user(name: String) = ChatUser(userJid = "$name@localhost", firstName = name)

    private fun picker(room: String? = null) =
        CreateChatVM.CreateChatVMFactory(noSearch, ChatOperationsRepo(), "jane@localhost", room, listOf())
            .create(CreateChatVM::class.java)

    @Test
    fun pickedPeopleMakeAGroupOrAPrivateChatOrJoinARoom() {
        val vm = picker()
        vm.selectUser(user("cara"))
        vm.selectUser(user("hal"))
        assertEquals(2, vm.getSelectedUserCount().value)
        val created = vm.getCreateMultiUserChat().next { vm.next() } as ApiResult.Success
        assertFalse(created.data.existing)
        val room = server.room(created.data.openfireRoomJid)
        assertEquals(listOf("jane@localhost", "hal@localhost", "cara@localhost"),
            room.getAsJsonArray("members").map { it.asJsonObject.get("userJid").asString })
        assertTrue(room.getAsJsonArray("members")[0].asJsonObject.get("admin").asBoolean)

        // Dan and Eve are in Jane's book club already
        val again = picker().apply { selectUser(user("dan")); selectUser(user("eve")) }
        assertTrue((again.getCreateMultiUserChat().next { again.next() } as ApiResult.Success).data.existing)

        // one person: a private chat, made with the first message
        val single = picker().apply { selectUser(user("dan")) }
        assertEquals("dan@localhost", single.getCreatePrivateChat().next { single.next() }.userJid)

        // from the group settings: the people join the room
        val adding = picker("custom-2").apply { selectUser(user("cara")) }
        val added = adding.getAddUserToChat().next { adding.next() }
        assertEquals("custom-2", added.first)
        assertTrue(added.second is ApiResult.Success)
        assertTrue(server.room("custom-2").getAsJsonArray("members").any { it.asJsonObject.get("userJid").asString == "cara@localhost" })
    }

    @Test
    fun aSecondTapDeselects() {
        val vm = picker()
        vm.selectUser(user("cara"))
        assertTrue(vm.containsUser(user("cara")))
        vm.selectUser(user("cara"))
        assertFalse(vm.containsUser(user("cara")))
        assertEquals("cara@localhost", vm.getRemoveUser().value!!.userJid)
        assertEquals(0, vm.getSelectedUserCount().value)
        assertEquals(false, vm.getShowSelectedUserList().value)
    }
}
