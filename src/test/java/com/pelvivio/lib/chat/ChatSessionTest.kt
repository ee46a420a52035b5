package com.pelvivio.lib.chat

import com.pelvivio.lib.chat.login.MessageUserLoginStatus
import com.pelvivio.lib.chat.login.repo.UserInfoHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** Job 1: the chat session after sign-in. */
class ChatSessionTest : ChatServerTestBase() {

    @Test
    fun signInRetriesResourceConflictAndLogsIn() {
        val alice = newUser("alice")
        val held = peer(alice)
        // the app's stored resource is the one another session of the user holds
        context.getSharedPreferences("active_chat", 0).edit().putString("XMPP.resource", "peer").commit()
        val manager = signIn(alice)
        assertEquals(MessageUserLoginStatus.LOGGED_IN, manager.loginStatus())
        assertEquals(jid(alice), UserInfoHelper.getInstance().jid)
        val resource = context.getSharedPreferences("active_chat", 0).getString("XMPP.resource", "")
        assertNotEquals("peer", resource)
        assertEquals(true, held.isAuthenticated)
    }
}
