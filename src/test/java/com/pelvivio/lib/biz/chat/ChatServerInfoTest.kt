/*
 * Signs a user in through ChatClient and checks that the chat server details come from the
 * backend. The reported domain and port must match the test server, and the XMPP login must then
 * finish with the user's JID. ChatManager has to be initialised before signIn, because signIn
 * takes the instance.
 */
package com.pelvivio.lib.biz.chat

import app.chat.repo.ChatRepo
import app.util2.ApiResult
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.ChatServerTestBase
import com.quarolor.chat.ChatClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * Chat server info (J7): the backend names the chat server, and the chat sign-in goes there
 * (Prosody of tools/prosody.sh).
 */
class ChatServerInfoTest : ChatServerTestBase() {
    @get:Rule
    val server = ChatBackendRule()

    @Test
    fun theChatSignInGoesToTheServerTheBackendNames() {
        val user = newUser("jane")
        val login = LoginRecorder()
        // Must run before signIn, which is handed the ChatManager instance.
        ChatManager.init(context, user)
        val info = runBlocking {
            ChatClient.signIn(ChatManager.getInstance()!!, ChatRepo(), 1L, user, "pw-$user", login)
        } as ApiResult.Success
        assertEquals("localhost", info.data.domain)
        // The port must equal the chat.port system property, or 5262 when that property is unset.
        assertEquals(System.getProperty("chat.port", "5262").toInt(), info.data.hostPort)
        // The login recorder's latch counts down when the XMPP login succeeds. The test waits up
        // to 20 seconds for it.
        assertTrue("chat sign-in", login.success.await(20, TimeUnit.SECONDS))
        assertEquals(jid(user), ChatManager.getInstance()!!.loginManager.getJabberId())
    }
}
