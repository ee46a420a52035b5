/*
 * Tests the chat repositories' rules directly against the database, with no server. It covers
 * paging and counting messages around a date, and unread counts when messages arrive out of order
 * or on two threads at once. It also covers the group diff applied on each sync. Each test gets a
 * ChatManager with a random name, and the @After hook logs it out and waits for the database to
 * clear before the next test. One helper builds every message, and its minute argument sets the
 * send time, so ordering by date is checked with fixed numbers.
 */
package com.pelvivio.lib.chat

import android.app.Application
import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.database.entities.GroupEntityWithGroupMembers
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity
import com.pelvivio.lib.chat.database.entities.MessageEntity
import com.pelvivio.lib.chat.contacts.repo.model.ContactItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID

/** The rules the chat jobs rest on: paging before a date, unread counts, the group diff on sync. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRulesTest {
    /**
     * The random suffix gives each test instance a manager of its own.
     */
    private val manager = ChatManager(RuntimeEnvironment.getApplication(), "rules-" + UUID.randomUUID())
    /**
     * Base time in milliseconds: a message at minute m is sent at t0 + m × 60000.
     */
    private val t0 = 1_700_000_000_000L

    /**
     * By default each peer's messages share the thread t-<peer>. Group messages pass their own
     * thread.
     */
    private fun message(id: String, peer: String, minute: Int, group: Boolean = false, thread: String = "t-$peer") =
        MessageEntity(id, thread, "body $id", "body $id", peer, "me@localhost", peer, "", Date(t0 + minute * 60_000L), 1, group)

    @After
    fun close() {
        manager.logout()
        ChatServerTestBase.awaitDatabaseCleared()
    }

    @Test
    fun pagesBeforeADateNewestFirstAndCountsNewerOnes() = runBlocking {
        val repo = manager.messageRepo
        (1..30).forEach { repo.recordMessageItemEntity(message("p$it", "bob@localhost", it), false) }
        (1..30).forEach { repo.recordMessageItemEntity(message("g$it", "42", it, true, "group-42"), false) }
        val before = Date(t0 + 25 * 60_000L)
        // before is minute 25. One-to-one pages hold only strictly earlier messages, newest first.
        // Offset 0 with limit 3 gives p24, p23 and p22, and offset 3 with limit 2 continues with
        // p21 and p20.
        assertEquals(listOf("p24", "p23", "p22"), repo.loadPagedMessagesOf("bob@localhost", before, 0, 3).map { it.messageId })
        assertEquals(listOf("p21", "p20"), repo.loadPagedMessagesOf("bob@localhost", before, 3, 2).map { it.messageId })
        // group pages include the date itself, match the room or the thread, and hold at least 20
        val groupPage = repo.loadGroupMessagesOf("other", "group-42", before, 0, 5)
        assertEquals(20, groupPage.size)
        assertEquals("g25", groupPage.first().messageId)
        // Messages after minute 25 are p26 to p30, five in all. The group count matches room 42
        // even though the thread none matches nothing.
        assertEquals(5L, repo.countOfOneOneNewArrivedMessagesSince("bob@localhost", before))
        assertEquals(5L, repo.countOfGroupNewArrivedMessagesSince("42", "none", before))
    }

    @Test
    fun countsUnreadMessagesPerConversation() = runBlocking {
        val history = manager.messageHistoryRepo
        val recent = manager.recentMessageRepo
        val bob = ContactItem("bob@localhost", "Bob")
        val group = GroupEntity("42", null, t0, "g", true)
        assertEquals(0, recent.calculateTheCountOfAllUnreadMessages())
        // The last argument decides whether a message counts as unread. u2 and u1 pass true and u3
        // passes false, which gives bob 2.
        history.recordReceivedMessage(message("u2", "bob@localhost", 2), bob, true)
        // an older (delayed) message counts but does not replace the newest one shown
        history.recordReceivedMessage(message("u1", "bob@localhost", 1), bob, true)
        history.recordReceivedMessage(message("u3", "bob@localhost", 3), bob, false)
        history.recordReceivedMessage(message("g1", "42", 1, true), group, true)
        // The sent message becomes the group's last body and leaves the unread 1 from g1 as it is.
        history.recordSentMessage(message("g2", "42", 2, true), group)
        val chat = recent.getRecentMessage("bob@localhost")!!
        assertEquals("body u3" to 2, chat.recentMessageBody to chat.unreadMessageCount)
        val groupChat = recent.getRecentMessage("42")!!
        assertEquals("body g2" to 1, groupChat.recentMessageBody to groupChat.unreadMessageCount)
        // Bob's 2 plus the group's 1.
        assertEquals(3, recent.calculateTheCountOfAllUnreadMessages())
        history.clearUnreadMessageCount(chat)
        assertEquals(0, recent.getRecentMessage("bob@localhost")!!.unreadMessageCount)
        // Clearing bob leaves only the group's 1.
        assertEquals(1, recent.calculateTheCountOfAllUnreadMessages())
    }

    @Test
    fun anOlderAndANewerMessageRecordedAtOnceShowTheNewestAndBothCount() = runBlocking {
        // the archive and the offline delivery record one conversation's messages on two threads
        repeat(40) { round ->
            val peer = "p$round@localhost"
            // Each round records an older and a newer message at the same time on IO threads.
            // Whichever write lands first, the conversation must end showing the newer body with
            // both messages counted. Forty rounds give the interleavings many chances to differ.
            listOf(message("old$round", peer, 1), message("new$round", peer, 2)).map {
                async(Dispatchers.IO) { manager.messageHistoryRepo.recordReceivedMessage(it, ContactItem(peer, "P"), true) }
            }.awaitAll()
            val chat = manager.recentMessageRepo.getRecentMessage(peer)!!
            assertEquals("body new$round" to 2, chat.recentMessageBody to chat.unreadMessageCount)
        }
    }

    @Test
    fun syncKeepsRemoteGroupsAndCleansDeletedOnes() = runBlocking {
        val groups = manager.groupRepo
        // The jid doubles as the subject and, parsed with toLong, as a member field, so jids
        // passed here must be numeric.
        fun g(jid: String, vararg members: String) = GroupEntityWithGroupMembers(GroupEntity(jid, null, t0, jid, true),
            members.map { GroupMemberEntity(it, jid, jid.toLong(), 1L, null, null, null, null) })
        groups.saveRemoteGroups(listOf(g("1", "a@x"), g("2", "a@x"), g("3")))
        manager.messageRepo.recordMessageItemEntity(message("m1", "1", 1, true, "group-1"), false)
        // Group 2 gets a conversation with one unread message, and that conversation must survive
        // the next sync.
        manager.messageHistoryRepo.recordReceivedMessage(message("m2", "2", 2, true), GroupEntity("2", null, t0, "2", true), true)
        // Group 1 is dropped, group 2 gains b@x, group 3 is unchanged and group 4 is new.
        groups.saveRemoteGroups(listOf(g("2", "a@x", "b@x"), g("3"), g("4", "c@x")))
        assertNull(groups.getGroupByRoomId("1"))
        assertNull(manager.messageRepo.findMessageBy("m1"))
        assertNull(manager.recentMessageRepo.getRecentMessage("1"))
        assertEquals(listOf("2", "3", "4"), groups.queryAllGroups().map { it.group.groupJid }.sorted())
        assertEquals(listOf("a@x", "b@x"), groups.getGroupByRoomId("2")!!.members.map { it.memberJid }.sorted())
        // a kept group keeps its conversation; a new one gets an empty one
        assertEquals(1, manager.recentMessageRepo.getRecentMessage("2")!!.unreadMessageCount)
        assertEquals("", manager.recentMessageRepo.getRecentMessage("4")!!.recentMessageBody)
        // an empty remote list changes nothing
        groups.saveRemoteGroups(listOf())
        // Groups 2, 3 and 4 are still stored.
        assertEquals(3, groups.queryAllGroups().size)
    }
}
