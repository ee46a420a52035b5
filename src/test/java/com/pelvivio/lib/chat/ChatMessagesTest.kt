/*
 * Checks sending and receiving over a chat server, with bob's own connection as the other party.
 * The first test sends a one-to-one message and a group message from alice's ChatManager. It
 * confirms that bob receives each, that the transfer listener reports SENT, and that message and
 * conversation rows are stored with no unread count. The second test queues messages while alice
 * is signed out. It then checks that they are recorded with their original send time and counted
 * as unread. It also checks that a live message for the conversation set as targetJidStr reaches
 * the listener without raising the count. Waits are timed polls, apart from one pause.
 */
package com.pelvivio.lib.chat

import com.pelvivio.lib.chat.transfer.ACMessage
import com.pelvivio.lib.chat.transfer.ActiveMessage
import com.pelvivio.lib.chat.transfer.MessageStatus
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jxmpp.jid.impl.JidCreate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.jivesoftware.smack.chat2.ChatManager as SmackChats

/** Jobs 3 and 4: messages sent and received, one-to-one and in a group, recorded. */
class ChatMessagesTest : ChatServerTestBase() {

    @Test
    fun sendsOneToOneAndGroupMessages() {
        val alice = newUser("alice")
        val bob = newUser("bob")
        val room = newRoom()
        val bobConnection = peer(bob)
        val atBob = LinkedBlockingQueue<Message>()
        // One queue collects both bob's direct chats and the room messages, so the polls below
        // read them in the order they arrive.
        SmackChats.getInstanceFor(bobConnection).addIncomingListener { _, message, _ -> atBob.add(message) }
        val muc = createRoom(bobConnection, room, alice)
        // Only room messages with a body are queued.
        muc.addMessageListener { if (it.body != null) atBob.add(it) }
        val manager = signIn(alice)
        runBlocking { manager.groupRepo.saveRemoteGroups(listOf(group(room, alice, bob))) }
        // The group message is sent only after alice has joined the room.
        waitUntil("alice in the room") { joined(manager, room) }
        val screen = TransferRecorder()
        // The recorder gives the test the SENT reports from the transfer manager.
        manager.messageTransferManager.messageTransferManagerListener = screen

        // The last ACMessage argument is the extension JSON, which is read back unchanged from the
        // stored row below. thread-1 becomes the stanza's thread.
        val oneToOne = ActiveMessage(ACMessage("m-1", jid(alice), jid(bob), jid(alice), "hello bob", "hello bob",
            Date(), false, "{\"kind\":1}"), "thread-1")
        manager.sendPrivateMessage(oneToOne, jid(bob))
        val atBobOne = atBob.poll(10, TimeUnit.SECONDS)!!
        assertEquals("hello bob", atBobOne.body)
        assertEquals("thread-1", atBobOne.thread)
        // Each send must both arrive at bob and produce one SENT report. A poll that times out
        // returns null and fails at the !!.
        assertEquals(MessageStatus.SENT, screen.sent.poll(10, TimeUnit.SECONDS)!!.status)

        val inGroup = ActiveMessage(ACMessage("m-2", jid(alice), room, jid(alice), "hello room", "hello room",
            Date(), true, ""), "group-$room")
        manager.sendGroupMessage(inGroup, room)
        assertEquals("hello room", atBob.poll(10, TimeUnit.SECONDS)!!.body)
        assertEquals(MessageStatus.SENT, screen.sent.poll(10, TimeUnit.SECONDS)!!.status)

        runBlocking {
            val sent = manager.messageRepo.findMessageBy("m-1")!!
            assertEquals(MessageStatus.SENT.value, sent.status)
            assertEquals(jid(bob), sent.bareJidStr)
            assertEquals("{\"kind\":1}", sent.messageExtensionJsonString)
            // The group message is stored under the room id, and the one-to-one message under
            // bob's JID.
            assertEquals(room, manager.messageRepo.findMessageBy("m-2")!!.bareJidStr)
            val chat = manager.recentMessageRepo.getRecentMessage(jid(bob))!!
            // Sent messages become the conversation's last body and leave its unread count at 0.
            assertEquals("hello bob" to 0, chat.recentMessageBody to chat.unreadMessageCount)
            val groupChat = manager.recentMessageRepo.getRecentMessage(room)!!
            assertEquals("hello room" to 0, groupChat.recentMessageBody to groupChat.unreadMessageCount)
        }
    }

    @Test
    fun receivesDelayedAndLiveMessagesAsUnread() {
        val alice = newUser("alice")
        val bob = newUser("bob")
        val room = newRoom()
        val bobConnection = peer(bob)
        val muc = createRoom(bobConnection, room, alice)
        // sent while alice is away: delivered later with their delay stamps
        bobConnection.sendStanza(StanzaBuilder.buildMessage("o-1").to(JidCreate.entityBareFrom(jid(alice)))
            .ofType(Message.Type.chat).setBody("while you were out").setThread("thread-b").build())
        muc.sendMessage(StanzaBuilder.buildMessage("g-1").setBody("earlier in the room"))
        val sentBefore = Date()
        // sentBefore is taken after both sends, and the pause of over a second follows. A message
        // stamped with its delivery time would therefore land after sentBefore and fail the two
        // date checks below.
        Thread.sleep(1100)

        val manager = signIn(alice)
        val screen = TransferRecorder()
        manager.messageTransferManager.messageTransferManagerListener = screen
        // Saving the group makes alice enter the room, and g-1 is delivered to her as room
        // history.
        runBlocking { manager.groupRepo.saveRemoteGroups(listOf(group(room, alice, bob))) }
        waitUntil("the delayed messages") {
            runBlocking { manager.messageRepo.findMessageBy("o-1") != null && manager.messageRepo.findMessageBy("g-1") != null }
        }
        runBlocking {
            val offline = manager.messageRepo.findMessageBy("o-1")!!
            assertTrue(!offline.sentDate.after(sentBefore))
            assertEquals(jid(bob) to "thread-b", offline.authorJidStr to offline.threadId)
            val history = manager.messageRepo.findMessageBy("g-1")!!
            assertTrue(!history.sentDate.after(sentBefore))
            // The room message is stored under the room id, with the author recorded as owner.
            assertEquals(room to "owner", history.bareJidStr to history.authorJidStr)
        }
        // the conversations' unread counts are written after the messages
        waitUntil("one unread message in each conversation") {
            // Each conversation holds exactly one delayed message, so bob's count and the room's
            // count are both 1.
            runBlocking { listOf(jid(bob), room).map { manager.recentMessageRepo.getRecentMessage(it)?.unreadMessageCount } == listOf(1, 1) }
        }

        // a message to the conversation on screen is shown, not counted
        manager.messageTransferManager.targetJidStr = jid(bob)
        // Earlier deliveries are cleared, so the poll below sees only the live message.
        screen.received.clear()
        bobConnection.sendStanza(StanzaBuilder.buildMessage("l-1").to(JidCreate.entityBareFrom(jid(alice)))
            .ofType(Message.Type.chat).setBody("live").build())
        assertEquals("l-1", screen.received.poll(10, TimeUnit.SECONDS)!!.id)
        waitUntil("the live message as the chat's last") {
            runBlocking { manager.recentMessageRepo.getRecentMessage(jid(bob))!!.recentMessageBody == "live" }
        }
        runBlocking {
            val chat = manager.recentMessageRepo.getRecentMessage(jid(bob))!!
            // Bob's unread count stays 1 from the delayed message, so the live one was not
            // counted. The total of 2 is that 1 plus the room's 1.
            assertEquals("live" to 1, chat.recentMessageBody to chat.unreadMessageCount)
            assertEquals(2, manager.recentMessageRepo.calculateTheCountOfAllUnreadMessages())
        }
    }
}
