/*
 * Covers the people picker (SelectChatUserActivity) and its view model CreateChatVM against the
 * backend. Results arrive in pages of 20, and a search is followed by loading more pages. Choosing
 * users toggles them in and out of the selection, and the chosen users drive the Next button. Next
 * has three outcomes: with several users it makes or finds a group room, with one user it returns
 * a private chat, and with a room JID given it adds the users to that room. The view model's
 * LiveData results are read with next, which attaches an observer before the action runs.
 */
package com.pelvivio.lib.biz.chat

import android.app.Application
import app.chat.repo.ChatOperationsRepo
import app.util2.ApiResult
import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.chat.binding.CreateChatBindingImpl2
import app.chat.repo.ChatUserRepo
import chatui.UserSelectAdapter
import com.google.gson.JsonObject
import com.pelvivio.lib.biz.chat.repo.model.CreateChatResp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.vm.CreateChatVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Create chat (J5): the people picker's screen with the backend's paged user search, then the
 * rules of Next (a group made or found, a private chat, people added to a room) and of selecting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateChatTest {
    @get:Rule
    val server = ChatBackendRule()

    /**
     * Only the JID and first name are set, which is enough for selecting users and for the backend
     * calls.
     */
    private fun user(name: String) = ChatUser(userJid = "$name@localhost", firstName = name)

    /**
     * Builds the view model for user 1001 with no preset users. Passing a room JID switches Next
     * from creating a chat to adding the chosen users to that room.
     */
    private fun picker(room: String? = null) =
        CreateChatVM.CreateChatVMFactory(ChatUserRepo(), ChatOperationsRepo(), "1001@localhost", room, listOf())
            .create(CreateChatVM::class.java)

    /**
     * Polls the condition while running the main looper every 10 ms. check throws "timed out" once
     * 10 seconds have passed.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun thePickerSearchesPagesAndMakesAGroup() {
        val users = server.backend.store.list("chatUsers")
        // Adds 25 users, pat10 to pat34, so the search spans more than one page of 20.
        for (i in 10..34) {
            users.add(JsonObject().apply {
                addProperty("userId", 100 + i); addProperty("userJid", "pat$i@localhost")
                addProperty("firstName", "Pat"); addProperty("lastName", "No$i"); addProperty("accountType", 0)
            })
        }
        val screen = Robolectric.buildActivity(SelectChatUserActivity::class.java, Intent()).setup().get()
        val list = screen.binding.loadMoreList
        val found = { (list.adapter as UserSelectAdapter).getDataList() }
        // Even before any query, the first page holds 20 users.
        waitUntil { found().size == 20 }
        screen.binding.searchView.setQuery("pat", false)
        // Moves the main looper clock on by 400 ms, so work delayed after the query change runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitUntil { found().firstOrNull()?.userJid == "pat10@localhost" }
        // A second page brings the total to 25, and it ends with the last added user, pat34.
        list.requestMore()
        waitUntil { found().size == 25 }
        assertEquals("pat34@localhost", found().last().userJid)

        // two people picked (as the rows' taps do), then Next makes the group
        screen.viewModel.selectUser(found()[0])
        screen.viewModel.selectUser(found()[24])
        shadowOf(Looper.getMainLooper()).idle()
        // the picked people's strip draws them
        val strip = screen.binding.memberList.apply { measure(0, 0); layout(0, 0, 1000, 200) }
        assertEquals(2, strip.childCount)
        val next = (screen.binding as CreateChatBindingImpl2).nextButton
        assertTrue(next.isEnabled)
        next.performClick()
        waitUntil { screen.isFinishing }
        val result = shadowOf(screen).resultIntent.getParcelableExtra<CreateChatResp>("KEY_CREATE_CHAT_RESULT")!!
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The created room holds the signed-in user together with both chosen users, as the
        // backend stores it.
        assertEquals(setOf("1001@localhost", "pat10@localhost", "pat34@localhost"),
            server.room(result.openfireRoomJid).getAsJsonArray("members").map { it.asJsonObject.get("userJid").asString }.toSet())
    }

    @Test
    fun pickedPeopleMakeAGroupOrAPrivateChatOrJoinARoom() {
        val vm = picker()
        vm.selectUser(user("cara"))
        vm.selectUser(user("2001"))
        assertEquals(2, vm.getSelectedUserCount().value)
        // next is called inside the lambda, after the observer is attached, so the result is not
        // missed. A room that did not exist before reports existing as false.
        val created = vm.getCreateMultiUserChat().next { vm.next() } as ApiResult.Success
        assertFalse(created.data.existing)
        val room = server.room(created.data.openfireRoomJid)
        // The creator comes first. 2001 comes before cara even though cara was chosen first, so
        // members are not stored in the order they were picked.
        assertEquals(listOf("1001@localhost", "2001@localhost", "cara@localhost"),
            room.getAsJsonArray("members").map { it.asJsonObject.get("userJid").asString })
        // The creator is stored as admin.
        assertTrue(room.getAsJsonArray("members")[0].asJsonObject.get("admin").asBoolean)

        // Dan and Eve are in Jane's book club already
        val again = picker().apply { selectUser(user("dan")); selectUser(user("eve")) }
        // Choosing exactly the members of an existing room returns that room and marks it as
        // existing, without making a new one.
        assertTrue((again.getCreateMultiUserChat().next { again.next() } as ApiResult.Success).data.existing)

        // one person: a private chat, made with the first message
        val single = picker().apply { selectUser(user("dan")) }
        // With one user chosen, Next hands back that user for a private chat and calls nothing on
        // the group side.
        assertEquals("dan@localhost", single.getCreatePrivateChat().next { single.next() }.userJid)

        // from the group settings: the people join the room
        val adding = picker("2").apply { selectUser(user("cara")) }
        // For a room, the result pairs the room JID with the backend call's outcome.
        val added = adding.getAddUserToChat().next { adding.next() }
        assertEquals("2", added.first)
        assertTrue(added.second is ApiResult.Success)
        assertTrue(server.room("2").getAsJsonArray("members").any { it.asJsonObject.get("userJid").asString == "cara@localhost" })
    }

    @Test
    fun onePersonPickedGoesBackAsTheirPrivateChat() {
        // When the screen is started without a room extra, Next finishes the activity with a
        // result.
        val screen = Robolectric.buildActivity(SelectChatUserActivity::class.java, Intent()).setup().get()
        screen.viewModel.selectUser(user("dan"))
        shadowOf(Looper.getMainLooper()).idle()
        (screen.binding as CreateChatBindingImpl2).nextButton.performClick()
        waitUntil { screen.isFinishing }
        val result = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // With one user chosen, the result carries the user, and the create result's room JID is
        // that user's JID.
        assertEquals("dan@localhost", result.getParcelableExtra<ChatUser>("KEY_PRIVATE_CHAT_USER")!!.userJid)
        assertEquals("dan@localhost", result.getParcelableExtra<CreateChatResp>("KEY_CREATE_CHAT_RESULT")!!.openfireRoomJid)
    }

    @Test
    fun aSecondTapDeselects() {
        // Selecting a user who is already chosen removes them. The removal is reported through the
        // remove-user LiveData, and the count and list visibility go back to empty.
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
