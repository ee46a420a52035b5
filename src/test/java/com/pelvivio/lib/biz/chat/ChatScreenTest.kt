/*
 * Drives the real chat activity against a live XMPP server, with a second user's Smack connection
 * acting as the other party and ChatBackendRule's backend answering chat operations. The
 * one-to-one test puts unread messages on the server before the screen opens. It then checks that
 * opening the screen shows the history newest-first and clears the unread count, that the first
 * send creates the private chat on the backend, and that replies arriving while the screen is open
 * stay read. The group test joins a room through the group repository, exchanges messages with the
 * room, then destroys it. It checks that the screen hides the message input. Everything
 * asynchronous is awaited by polling with waitUntil.
 */
package com.pelvivio.lib.biz.chat

import android.content.Intent
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelvivio.lib.biz.chat.repo.model.ChatRoom
import com.pelvivio.lib.biz.chat.repo.model.ChatType
import com.pelvivio.lib.biz.chat.repo.model.ChatUser
import com.pelvivio.lib.biz.chat.repo.model.chatUserToContact
import com.pelvivio.lib.chat.ChatServerTestBase
import com.pelvivio.lib.chat.model.Conversation
import com.quarolor.chat.ChatActivity
import org.jivesoftware.smack.chat2.ChatManager as SmackChats
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jxmpp.jid.impl.JidCreate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import java.util.concurrent.LinkedBlockingQueue

/**
 * The chat screen (J3), signed in to Prosody with another user's client on the other end and the
 * backend stand-in for the chat operations.
 */
class ChatScreenTest : ChatServerTestBase() {
    /**
     * Starts a fresh backend before each test and points the backend.url property at it, then
     * stops it and clears the property afterwards.
     */
    @get:Rule
    val server = ChatBackendRule()

    /**
     * Adds a directory user to the backend's chatUsers list. The backend then knows the user's
     * numeric id and name for the private-chat calls.
     */
    private fun backendUser(user: String, id: Long) {
        server.backend.store.list("chatUsers").add(JsonObject().apply {
            addProperty("userId", id); addProperty("userJid", jid(user)); addProperty("firstName", user)
            addProperty("lastName", "Test"); addProperty("accountType", 0)
        })
    }

    /**
     * setup() takes the activity through create, start and resume, so its bindings and adapter
     * exist as soon as this returns.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()

    /**
     * Fills the input and presses send, the same way a user would.
     */
    private fun ChatActivity.type(text: String) {
        binding.messageInput.inputEditText.setText(text)
        binding.messageInput.messageSendButton.performClick()
    }

    /**
     * Reads the adapter from index 0 upwards. Index 0 holds the newest message, which is why the
     * newest texts are checked with firstOrNull.
     */
    private fun ChatActivity.texts() = (0 until messagesAdapter!!.getMessagesCount()).map { messagesAdapter!!.getMessage(it).text }

    @Test
    fun oneToOneHistoryUnreadFirstMessageAndReplies() {
        val alice = newUser("alice")
        val bob = newUser("bob")
        backendUser(alice, 11)
        backendUser(bob, 12)
        // Requests without a session are answered as Alice, so the backend records the chat she
        // creates as hers.
        server.actAs(jid(alice))
        val bobConnection = peer(bob)
        val atBob = LinkedBlockingQueue<Message>()
        // Collects every chat message Bob's connection receives, so the test can wait for Alice's
        // outgoing text.
        SmackChats.getInstanceFor(bobConnection).addIncomingListener { _, message, _ -> atBob.add(message) }
        val manager = signIn(alice)
        // two messages while alice is not in the chat: unread
        listOf("are you there?", "ping").forEachIndexed { i, body ->
            bobConnection.sendStanza(StanzaBuilder.buildMessage("b-$i").to(JidCreate.entityBareFrom(jid(alice)))
                .ofType(Message.Type.chat).setBody(body).build())
            // Spaces out the two sends, so "ping" is the newer one when the history is listed.
            Thread.sleep(50)
        }
        // Both messages arrive before any chat screen is open, so the recent-message store counts
        // both as unread.
        waitUntil("the unread messages") {
            kotlinx.coroutines.runBlocking { manager.recentMessageRepo.getRecentMessage(jid(bob))?.unreadMessageCount == 2 }
        }

        // bob as the search gives him: no chat with him yet
        val person = ChatUser(userId = 12, userJid = jid(bob), firstName = bob, lastName = "Test")
        // The conversation is built from a search-style user with no existing chat, which takes
        // the path where the chat does not yet exist.
        val chat = open(Intent().putExtra(BaseChatActivity.KEY_CONVERSATION, Conversation.fromUser(chatUserToContact(person))))
        waitUntil("the history page") { chat.messagesAdapter!!.getMessagesCount() == 2 }
        assertEquals(listOf("ping", "are you there?"), chat.texts())
        // The screen keeps the unread count it opened with, on both the activity and the binding,
        // even while the stored count is being reset to zero.
        assertEquals(2, chat.unreadCount)
        assertEquals(2, chat.binding.unreadCount)
        waitUntil("the unread count cleared") {
            kotlinx.coroutines.runBlocking { manager.recentMessageRepo.getRecentMessage(jid(bob))!!.unreadMessageCount == 0 }
        }

        // the first message makes the chat on the backend, then goes
        chat.type("hi bob")
        // The first send must make the private chat on the backend before the message goes out.
        // The chatPrivate store is checked right after Bob receives it.
        waitUntil("bob gets it") { atBob.any { it.body == "hi bob" } }
        val pairs = server.backend.store.list("chatPrivate").map { (it as JsonArray).map { j -> j.asString } }
        assertTrue(pairs.contains(listOf(jid(alice), jid(bob))))
        // The message first shows as sending. The wait ends only when it is at the top and that
        // flag has cleared.
        waitUntil("the sent message shown") { chat.texts().firstOrNull() == "hi bob" && !chat.messagesAdapter!!.getMessage(0).isSending }
        // A successful send empties the input box.
        assertEquals("", chat.binding.messageInput.inputEditText.text.toString())

        // bob answers: shown at the bottom, not counted as unread
        bobConnection.sendStanza(StanzaBuilder.buildMessage("b-3").to(JidCreate.entityBareFrom(jid(alice)))
            .ofType(Message.Type.chat).setBody("hello alice").build())
        // A message arriving while the chat is open goes to the top of the list and leaves the
        // unread count at zero.
        waitUntil("the reply") { chat.texts().firstOrNull() == "hello alice" }
        assertEquals(0, kotlinx.coroutines.runBlocking { manager.recentMessageRepo.getRecentMessage(jid(bob))!!.unreadMessageCount })
    }

    @Test
    fun groupMessagesThenTheGroupDismissed() {
        val alice = newUser("alice")
        val bob = newUser("bob")
        val room = newRoom()
        val bobConnection = peer(bob)
        // Bob creates the room with Alice in it. His room handle both sends messages and reports
        // what the room receives.
        val muc = createRoom(bobConnection, room, alice)
        val atBob = LinkedBlockingQueue<Message>()
        // Room traffic without a body is skipped, so only real chat texts are collected.
        muc.addMessageListener { if (it.body != null) atBob.add(it) }
        val manager = signIn(alice)
        val group = group(room, alice, bob)
        // Saving the group to the repository is what makes Alice's client join the room, so the
        // test waits until she has joined.
        kotlinx.coroutines.runBlocking { manager.groupRepo.saveRemoteGroups(listOf(group)) }
        waitUntil("alice in the room") { joined(manager, room) }

        // The room name doubles as the numeric id, so newRoom must produce digits for toLong to
        // work.
        val chatRoom = ChatRoom(id = room.toLong(), type = ChatType.CUSTOM.type, openfireRoomJid = room, subject = "Book club")
        val chat = open(Intent().putExtra(BaseChatActivity.KEY_CONVERSATION, Conversation.fromGroup(group))
            .putExtra(BaseChatActivity.KEY_CHAT_ROOM, chatRoom))
        // The title comes from the ChatRoom extra's subject.
        assertEquals("Book club", chat.binding.titleView.text.toString())

        muc.sendMessage(StanzaBuilder.buildMessage("g-1").setBody("welcome"))
        waitUntil("bob's message") { chat.texts().firstOrNull() == "welcome" }
        chat.type("thanks")
        waitUntil("alice's message in the room") { atBob.any { it.body == "thanks" } }

        // the owner dismisses the group: no more input
        muc.destroy("closed", null)
        // Destroying the room sets the binding's loading flag. That flag marks the dismissed
        // state.
        waitUntil("the dismissed state") { chat.binding.loadingFlag == true }
        // Pending bindings are run so the input's visibility reflects the flag before it is read.
        chat.binding.executePendingBindings()
        assertEquals(View.GONE, chat.binding.messageInput.visibility)
    }
}
