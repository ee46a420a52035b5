package com.pelvivio.lib.chat

import android.database.sqlite.SQLiteDatabase
import com.pelvivio.lib.chat.connections.MessageConnectionStatus
import com.pelvivio.lib.chat.database.entities.MessageEntity
import com.pelvivio.lib.chat.login.MessageUserLoginStatus
import com.pelvivio.lib.chat.login.repo.UserInfoHelper
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smackx.ping.PingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The chat session after sign-in, kept alive, and ended. */
class ChatSessionTest : ChatServerTestBase() {

    @Test
    fun signInRetriesResourceConflictReconnectsAndLogsOut() {
        val alice = newUser("alice")
        val held = peer(alice)
        // the app's stored resource is the one another session of the user holds
        context.getSharedPreferences("active_chat", 0).edit().putString("XMPP.resource", "peer").commit()
        val manager = signIn(alice)
        assertEquals(MessageUserLoginStatus.LOGGED_IN, manager.loginStatus())
        assertEquals(jid(alice), UserInfoHelper.getInstance().jid)
        assertNotEquals("peer", context.getSharedPreferences("active_chat", 0).getString("XMPP.resource", ""))
        assertTrue(held.isAuthenticated)

        // the connection drops: it is restored 20 s later and pinged every 120 s
        val smack = smackOf(manager)
        dropAndRestore(manager)
        assertEquals(120, PingManager.getInstanceFor(smack.getConnection()).pingInterval)

        // logout closes the connection and empties the user's chat database
        runBlocking {
            manager.messageRepo.recordMessageItemEntity(MessageEntity("m1", "t", "hi", "hi", "b@localhost",
                jid(alice), jid(alice), "", Date(), 1, false), true)
        }
        manager.logout()
        val file = context.getDatabasePath("chat_$alice.db").path
        waitUntil("the cleared database") {
            manager.loginStatus() == MessageUserLoginStatus.LOGGED_OUT &&
                SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY).use {
                    it.rawQuery("SELECT COUNT(*) FROM MessageEntity", null).use { c -> c.moveToFirst(); c.getInt(0) == 0 }
                }
        }
        waitUntil("the closed connection") { smack.connectionStatus() != MessageConnectionStatus.CONNECTED }
    }
}
