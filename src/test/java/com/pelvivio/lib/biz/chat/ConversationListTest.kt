/*
 * Reads the conversation list data, the group rooms and private chats, from the backend through
 * ChatRepo. The second test changes the stored room data and the acting user, then reads the list
 * again.
 */
package com.pelvivio.lib.biz.chat

import android.app.Application
import app.chat.repo.ChatRepo
import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.model.ChatListResp
import com.pelvivio.lib.biz.chat.repo.model.ChatType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The conversation list's data (J1): the user's rooms and private chats from the backend. (The
 * list's view model and screen wait for the chat library's Conversation types.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationListTest {
    @get:Rule
    val server = ChatBackendRule()

    /**
     * Casts straight to Success, so any failed request fails the test with a cast error.
     */
    private fun rooms(): ChatListResp = runBlocking { (ChatRepo().requestChatRooms() as ApiResult.Success).data }

    @Test
    fun theUsersRoomsAndPrivateChatsComeFromTheBackend() {
        val list = rooms()
        // Rooms come back in the backend's order, and the first is the activity room checked
        // below.
        assertEquals(listOf("1", "2"), list.groupChat.map { it.openfireRoomJid })
        val swim = list.groupChat[0]
        assertEquals(ChatType.ACTIVITY.type, swim.type)
        // For an activity room, the title is the product name.
        assertEquals("Swim Lessons", swim.title("1001@localhost"))
        assertTrue(swim.isAccessibleForUser("1001@localhost"))
        // a private chat listed is one the user has already
        assertEquals(listOf("dan@localhost"), list.privateChat.map { it.userJid })
        // Private chats listed here are ones the user already has, so each is marked related.
        assertTrue(list.privateChat[0].isRelated)
        // Mute starts off for a room the user has not muted.
        assertFalse(list.groupChat[1].mute)
    }

    @Test
    fun muteIsTheUsersOwnAndAnotherUserSeesOtherRooms() {
        // Mute is per user: adding 1001 to the room's mutedBy list turns mute on for that user's
        // list.
        server.room("2").getAsJsonArray("mutedBy").add("1001@localhost")
        assertTrue(rooms().groupChat.first { it.openfireRoomJid == "2" }.mute)
        // Acting as another user narrows the list to that user's own rooms and removes 1001's
        // private chat.
        server.actAs("2001@localhost")
        val hal = rooms()
        assertEquals(listOf("1"), hal.groupChat.map { it.openfireRoomJid })
        assertTrue(hal.privateChat.isEmpty())
    }
}
