/*
 * Runs one end-to-end scenario against a chat server. Bob creates three rooms with alice as a
 * member, a second connection for alice sends bob a chat message, and alice then signs in. The
 * test checks that a group sync replaces the stored group set and that the rooms in the synced
 * list get entered. It also checks contacts, archived history, paged conversations, search and
 * conversation removal over the same database. The steps run in order because later checks read
 * rows that earlier steps wrote.
 */
package com.pelvivio.lib.chat

import com.pelvivio.lib.chat.database.entities.ContactEntity
import com.pelvivio.lib.chat.database.entities.MessageEntity
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jxmpp.jid.impl.JidCreate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

/** Groups synced from the server, the screens' group and conversation data, contacts. */
class ChatDataTest : ChatServerTestBase() {

    @Test
    fun syncsGroupsAndServesConversationsAndContacts() {
        val alice = newUser("alice")
        val bob = newUser("bob")
        val (a, b, c) = listOf(newRoom(), newRoom(), newRoom())
        val bobConnection = peer(bob)
        listOf(a, b, c).forEach { createRoom(bobConnection, it, alice) }
        // alice on another device talks with bob: the app finds it in the archive
        val otherDevice = peer(alice)
        otherDevice.sendStanza(StanzaBuilder.buildMessage("h-1").to(JidCreate.entityBareFrom(jid(bob)))
            .ofType(Message.Type.chat).setBody("from my phone").build())
        val manager = signIn(alice)
        val groups = manager.groupRepo
        runBlocking {
            // Message ga is recorded in group a between the two syncs, so the second sync has a
            // message and a conversation to delete along with the group.
            groups.saveRemoteGroups(listOf(group(a, alice), group(b, alice)))
            manager.messageRepo.recordMessageItemEntity(MessageEntity("ga", "t-a", "in a", "in a", a, jid(alice),
                jid(bob), "", Date(), 1, true), false)
            // the next sync drops a (its messages and conversation go) and brings c
            groups.saveRemoteGroups(listOf(group(b, alice, bob), group(c, alice)))
            assertNull(groups.getGroupByRoomId(a))
            assertNull(manager.messageRepo.findMessageBy("ga"))
            assertNull(manager.recentMessageRepo.getRecentMessage(a))
            // b now lists alice and bob, so the sync replaced its member list with the new
            // two-member one.
            assertEquals(2, groups.getGroupByRoomId(b)!!.members.size)
            groups.updateGroupMemberNickNameByJId(jid(bob), b, "Bobby")
            assertEquals("Bobby", groups.getGroupMemberByMemberId(jid(bob), b)!!.nickName)
        }
        // Entering rooms follows the sync without blocking it, hence the polling wait.
        waitUntil("the synced rooms entered") { joined(manager, b) && joined(manager, c) }

        runBlocking {
            manager.contactRepo.saveContacts(listOf(ContactEntity(7L, "Bob", "B", jid(bob), jid(alice), null)))
            // displayName joins the contact's two name parts with a space: Bob and B give Bob B.
            assertEquals("Bob B", manager.contactRepo.getContactItem(jid(bob)).displayName)
            // This call is what brings h-1 into the message table, and it is looked up right
            // after.
            manager.contactRepo.loadMessageHistoryForAllContacts()
            assertEquals("from my phone", manager.messageRepo.findMessageBy("h-1")!!.messageBody)

            val history = manager.messageHistoryRepo
            val list = history.getPagedMessageList(0)!!
            // Page 0 holds group conversations too. The non-group filter leaves the one chat, with
            // bob.
            assertEquals(listOf(jid(bob)), list.filterNotNull().filter { !it.isGroupChat }.map { it.bareJidStr })
            assertEquals(listOf("from my phone"), history.searchMessages(null, "phone").map { it.recentMessageBody })
            // Removing the conversation also deletes its messages, as the h-1 lookup afterwards
            // shows.
            history.removeConversation(history.getRecentMessage(jid(bob)))
            assertNull(history.getRecentMessage(jid(bob)))
            assertNull(manager.messageRepo.findMessageBy("h-1"))
        }
    }
}
