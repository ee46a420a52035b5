/*
 * Checks that alice's ChatManager keeps her room presence in step with her availability and with
 * the connection. It also checks that a room the app creates from a synced group accepts other
 * members. The first test turns availability off and on and then drops and restores the
 * connection, checking both the app's joined state and the owner's list of occupants. In the
 * second test alice makes the room, and bob joins it and writes.
 */
package com.pelvivio.lib.chat

import kotlinx.coroutines.runBlocking
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.junit.Test
import org.jxmpp.jid.parts.Resourcepart

/** Availability and the group rooms, entered again after a reconnect. */
class ChatRoomsTest : ChatServerTestBase() {

    @Test
    fun entersLeavesAndReentersRooms() {
        val alice = newUser("alice")
        val owner = newUser("owner")
        val room = newRoom()
        val muc = createRoom(peer(owner), room, alice)
        val manager = signIn(alice)
        runBlocking { manager.groupRepo.saveRemoteGroups(listOf(group(room, alice, owner))) }
        // Occupants are matched by their resource part against alice's JID, which is the nickname
        // used in these rooms.
        waitUntil("alice in the room") { muc.occupants.any { it.resourceOrEmpty.toString() == jid(alice) } }

        manager.publishChatAvailable(false)
        waitUntil("alice out of the room") { !joined(manager, room) && muc.occupants.none { it.resourceOrEmpty.toString() == jid(alice) } }

        manager.publishChatAvailable(true)
        waitUntil("alice back in the room") { joined(manager, room) }

        dropAndRestore(manager)
        // The reconnect gets a longer wait, 30.
        waitUntil("alice in the room after the reconnect", 30) { muc.occupants.any { it.resourceOrEmpty.toString() == jid(alice) } }
    }

    @Test
    fun aRoomTheAppMakesIsOpenToTheOtherMembers() {
        val alice = newUser("alice")
        val bob = newUser("bob")
        val room = newRoom()
        val manager = signIn(alice)
        runBlocking { manager.groupRepo.saveRemoteGroups(listOf(group(room, alice, bob))) }
        // No one created this room beforehand, so alice being joined means the app made it.
        waitUntil("alice made the room") { joined(manager, room) }

        // bob enters the room alice made and writes: alice records it
        val muc = MultiUserChatManager.getInstanceFor(peer(bob)).getMultiUserChat(roomJid(room))
        muc.join(Resourcepart.from(jid(bob)))
        muc.sendMessage(StanzaBuilder.buildMessage("b-1").setBody("hi all"))
        waitUntil("bob's message at alice") { runBlocking { manager.messageRepo.findMessageBy("b-1") != null } }
    }
}
