/*
 * Follows one scenario through the room events that alice's ChatManager receives, with bob's
 * connection owning two rooms. An invitation to the second room must reach the invitation
 * listener, store the group and enter the room. Kicking carol must reach the member status
 * listener. Banning alice must reach the destruction listener, send a broadcast with the block
 * details and remove the room's conversation. Destroying the other room must then be reported as a
 * dismissal. Each listener feeds a queue, so the test waits for each event in turn with a timeout.
 */
package com.pelvivio.lib.chat

import com.pelvivio.lib.chat.group.GroupDestructionListener
import com.pelvivio.lib.chat.mention.BlockInfo
import com.pelvivio.lib.chat.utils.RoomBlockedBroadcastSender
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Room events reach the app. */
class ChatRoomEventsTest : ChatServerTestBase() {

    @Test
    fun invitationRemovalsBlockAndDismissal() {
        val alice = newUser("alice")
        val bob = newUser("bob")
        val carol = newUser("carol")
        val room = newRoom()
        val other = newRoom()
        val bobConnection = peer(bob)
        val muc = createRoom(bobConnection, room, alice, carol)
        val otherMuc = createRoom(bobConnection, other, alice)
        val manager = signIn(alice)
        val invited = LinkedBlockingQueue<String>()
        val membersRemoved = LinkedBlockingQueue<String>()
        val dismissed = LinkedBlockingQueue<String>()
        // The listeners are set before the groups are saved, so events from the rooms entered
        // afterwards reach the queues.
        manager.groupManager.groupInvitationListener = { invited.add(it) }
        manager.groupManager.groupMemberStatusListener = { membersRemoved.add(it) }
        manager.groupManager.groupDestructionListener = object : GroupDestructionListener {
            override fun groupDismissed(roomJidStr: String) { dismissed.add(roomJidStr) }
            // Only dismissals are recorded; the no-permission callback does nothing here.
            override fun groupNoPermission(roomJidStr: String) {}
        }
        runBlocking { manager.groupRepo.saveRemoteGroups(listOf(group(room, alice, bob, carol))) }
        waitUntil("alice in the room") { joined(manager, room) }

        // an invitation: the group is stored and its room entered
        otherMuc.invite(JidCreate.entityBareFrom(jid(alice)), "join us")
        assertEquals(other, invited.poll(10, TimeUnit.SECONDS))
        assertNotNull(runBlocking { manager.groupRepo.getGroupByRoomId(other) })
        waitUntil("alice in the other room") { joined(manager, other) }

        // another member removed
        val carolMuc = MultiUserChatManager.getInstanceFor(peer(carol)).getMultiUserChat(roomJid(room))
        carolMuc.join(Resourcepart.from(jid(carol)))
        // The three occupants are bob, alice and carol, so the kick happens only once carol is
        // present.
        waitUntil("carol in the room") { muc.occupants.size == 3 }
        muc.kickParticipant(Resourcepart.from(jid(carol)), "bye")
        assertEquals(room, membersRemoved.poll(10, TimeUnit.SECONDS))

        // alice banned: the block is broadcast and the group's conversation removed
        muc.banUser(JidCreate.entityBareFrom(jid(alice)), "blocked")
        // The ban reaches alice through the destruction listener, reported as a dismissal of the
        // room.
        assertEquals(room, dismissed.poll(10, TimeUnit.SECONDS))
        waitUntil("the block broadcast") {
            // Robolectric records sent broadcasts on the context's shadow, and the test polls them
            // for the block action.
            shadowOf(context).broadcastIntents.any { it.action == RoomBlockedBroadcastSender.ACTION }
        }
        val block = shadowOf(context).broadcastIntents.first { it.action == RoomBlockedBroadcastSender.ACTION }
            .getParcelableExtra<BlockInfo>(RoomBlockedBroadcastSender.EXTRA_BLOCK_INFO)!!
        // The block info carries the full room JID and the affiliation outcast, which is what a
        // ban gives in a multi-user chat.
        assertEquals(roomJid(room).toString() to "outcast", block.roomJid to block.affiliation)
        waitUntil("the removed conversation") { runBlocking { manager.recentMessageRepo.getRecentMessage(room) == null } }

        // the other group dismissed by its owner
        otherMuc.destroy("closed", null)
        assertEquals(other, dismissed.poll(10, TimeUnit.SECONDS))
    }
}
