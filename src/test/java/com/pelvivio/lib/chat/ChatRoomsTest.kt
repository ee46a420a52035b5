package com.pelvivio.lib.chat

import kotlinx.coroutines.runBlocking
import org.junit.Test

/** Job 2: availability and the group rooms, entered again after a reconnect. */
class ChatRoomsTest : ChatServerTestBase() {

    @Test
    fun entersLeavesAndReentersRooms() {
        val alice = newUser("alice")
        val owner = newUser("owner")
        val room = newRoom()
        val muc = createRoom(peer(owner), room, alice)
        val manager = signIn(alice)
        runBlocking { manager.groupRepo.saveRemoteGroups(listOf(group(room, alice, owner))) }
        waitUntil("alice in the room") { muc.occupants.any { it.resourceOrEmpty.toString() == jid(alice) } }

        manager.publishChatAvailable(false)
        waitUntil("alice out of the room") { !joined(manager, room) && muc.occupants.none { it.resourceOrEmpty.toString() == jid(alice) } }

        manager.publishChatAvailable(true)
        waitUntil("alice back in the room") { joined(manager, room) }

        dropAndRestore(manager)
        waitUntil("alice in the room after the reconnect", 30) { muc.occupants.any { it.resourceOrEmpty.toString() == jid(alice) } }
    }
}
