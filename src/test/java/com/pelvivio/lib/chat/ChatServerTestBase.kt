/*
 * Robolectric base for tests that drive the app's chat library against a real XMPP server. The
 * companion's init runs the server script's start command and points the JVM trust store at the
 * server's certificate before any subclass test connects. Tests register throwaway users with
 * newUser, sign the app in through ChatManager with signIn, and open plain Smack connections with
 * peer to act as the other participants. Every peer is kept in peers so that closeChat can
 * disconnect it. closeChat then logs the app out, drops the ChatManager singleton and waits for
 * the chat database to close, so the next test starts without a session.
 */
package com.pelvivio.lib.chat

import android.app.Application
import android.os.Looper
import com.pelvivio.lib.chat.connections.MessageConnectionStatus
import com.pelvivio.lib.chat.database.ChatDatabase
import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.database.entities.GroupEntityWithGroupMembers
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity
import com.pelvivio.lib.chat.error.ACError
import com.pelvivio.lib.chat.transfer.ActiveMessage
import com.pelvivio.lib.chat.transfer.MessageTransferManagerListener
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicLong
import com.pelvivio.lib.chat.xmppsmack.XMPPSmackConnection
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.MultiUserChatManager
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import com.pelvivio.lib.chat.login.ActiveChatLoginListener
import com.pelvivio.lib.chat.login.repo.model.LoginEssentials
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Chat tests against the Prosody server of tools/prosody.sh (started here when .ci/run has not):
 * the app signs in through ChatManager, and plain Smack clients play the other users.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class ChatServerTestBase {
    /**
     * A getter rather than a stored value, so each access asks Robolectric for the application of
     * the test that is running now.
     */
    protected val context: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Every connection opened by peer, in order; closeChat disconnects them all.
     */
    private val peers = mutableListOf<XMPPTCPConnection>()

    /** A new user on the server; its password is "pw-" + its name. */
    protected fun newUser(prefix: String): String {
        // Eight characters of a random UUID keep names distinct across tests and runs on a server
        // that keeps its accounts: "alice" becomes alice followed by eight hex characters.
        val name = prefix + UUID.randomUUID().toString().take(8)
        // Registration goes through the server script; prosody throws if the script exits with a
        // non-zero status.
        prosody("register", name, "pw-$name")
        return name
    }

    protected fun jid(user: String) = "$user@$DOMAIN"

    /**
     * The password follows the same pw- rule that newUser used, so these essentials match the
     * account on the server.
     */
    protected fun essentials(user: String) = LoginEssentials(1L, user, "pw-$user", DOMAIN, HOST, PORT)

    /** Signs user in through the app's chat library and waits for the success. */
    protected fun signIn(user: String): ChatManager {
        // init has to run before getInstance; the !! below assumes that init left an instance
        // behind.
        ChatManager.init(context, user)
        val manager = ChatManager.getInstance()!!
        val listener = LoginRecorder()
        manager.login(essentials(user), listener)
        // Only success is awaited: loginFailed leaves the latch untouched, so a failed sign-in
        // shows up as this assertion timing out after 20 s.
        assertTrue("chat sign-in", listener.success.await(20, TimeUnit.SECONDS))
        loginListener = listener
        return manager
    }

    private var loginListener: LoginRecorder? = null

    /** Another user's client. */
    protected fun peer(user: String): XMPPTCPConnection {
        // TLS is required here, so the connection depends on the trust store set in the
        // companion's init; the fixed resource "peer" is the one ChatSessionTest stores for the
        // app to provoke a resource conflict.
        val config = XMPPTCPConnectionConfiguration.builder()
            .setXmppDomain(DOMAIN).setHostAddress(InetAddress.getByName(HOST)).setPort(PORT)
            .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
            .setUsernameAndPassword(user, "pw-$user").setResource("peer").build()
        // connect and login both block; the connection joins peers only after login returns, so a
        // failed login leaves nothing for closeChat.
        return XMPPTCPConnection(config).also { it.connect().login(); peers.add(it) }
    }

    /**
     * Reads ChatManager's private smackConnection field by reflection; the cast throws if that
     * field holds some other type.
     */
    protected fun smackOf(manager: ChatManager): XMPPSmackConnection =
        ChatManager::class.java.getDeclaredField("smackConnection").apply { isAccessible = true }
            .get(manager) as XMPPSmackConnection

    /** Breaks the app's connection as a network failure would, and lets it be restored (20 s on). */
    protected fun dropAndRestore(manager: ChatManager) {
        val smack = smackOf(manager)
        val xmpp = smack.getConnection() as XMPPTCPConnection
        (XMPPTCPConnection::class.java.getDeclaredField("socket").apply { isAccessible = true }.get(xmpp) as Socket).close()
        waitUntil("the drop") { smack.connectionStatus() != MessageConnectionStatus.CONNECTED }
        // each failed attempt is retried 20 s later
        repeat(3) {
            // A short pause lets the library's threads register the failure before the main
            // looper's clock is moved.
            Thread.sleep(300)
            // The main looper's clock moves 21 s, so a retry scheduled 20 s out becomes due and
            // runs. Three rounds allow two failed attempts before the test fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
            // Each round then polls for up to 8 s, running due main-looper tasks between checks,
            // and returns as soon as the status reads CONNECTED.
            val end = System.currentTimeMillis() + 8000
            while (System.currentTimeMillis() < end) {
                if (smack.connectionStatus() == MessageConnectionStatus.CONNECTED) return
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        fail("no reconnect")
    }

    /**
     * Rooms live on the conference subdomain: room "42" becomes 42@conference. followed by DOMAIN.
     */
    protected fun roomJid(room: String) = JidCreate.entityBareFrom("$room@conference.$DOMAIN")

    /** A persistent, non-anonymous room created by owner, whose members may enter it. */
    protected fun createRoom(owner: XMPPTCPConnection, room: String, vararg members: String): MultiUserChat {
        val muc = MultiUserChatManager.getInstanceFor(owner).getMultiUserChat(roomJid(room))
        // create joins as the owner under the nickname "owner" and fails if the room already
        // exists, which is why callers take fresh names from newRoom.
        muc.create(Resourcepart.from("owner"))
        // whois "anyone" shows occupants' real JIDs, persistentroom keeps the room after its owner
        // leaves, and membersonly admits only the JIDs that are granted membership below.
        val form = muc.configurationForm.fillableForm
        form.setAnswer("muc#roomconfig_whois", "anyone")
        form.setAnswer("muc#roomconfig_persistentroom", true)
        form.setAnswer("muc#roomconfig_membersonly", true)
        muc.sendConfigurationForm(form)
        // Membership is granted to bare JIDs, so any resource of each member may enter.
        members.forEach { muc.grantMembership(JidCreate.bareFrom(jid(it))) }
        return muc
    }

    /** A room name (a numeric group id) not used before on this server. */
    protected fun newRoom() = rooms.incrementAndGet().toString()

    /** Records what a conversation screen would be told. */
    class TransferRecorder : MessageTransferManagerListener {
        // Blocking queues are thread-safe, so listener callbacks on library threads can fill them
        // while the test takes from them.
        val sent = LinkedBlockingQueue<ActiveMessage>()
        val received = LinkedBlockingQueue<ActiveMessage>()
        override fun isSendingMessage(message: ActiveMessage?) {}
        override fun didSendMessage(message: ActiveMessage?) { sent.add(message) }
        // A send error goes into the same queue as a successful send, so a test that reads sent
        // has to inspect the message itself to tell the two apart.
        override fun didSendMessageError(message: ActiveMessage?) { sent.add(message) }
        override fun didReceiveMessage(message: ActiveMessage?) { received.add(message) }
        override fun didReceiveGroupMessage(message: ActiveMessage?) { received.add(message) }
    }

    /**
     * The group is created a minute in the past. room.toLong() becomes each member's group id, so
     * room must be numeric, as newRoom's names are; "abc" would throw NumberFormatException.
     */
    protected fun group(room: String, vararg members: String) = GroupEntityWithGroupMembers(
        GroupEntity(room, null, System.currentTimeMillis() - 60_000, "room $room", true),
        members.map { GroupMemberEntity(jid(it), room, room.toLong(), 1L, it, null, null, null) })

    /**
     * Asks Smack directly whether the app's own connection has joined the room's MUC, independent
     * of what the chat library records.
     */
    protected fun joined(manager: ChatManager, room: String) =
        MultiUserChatManager.getInstanceFor(smackOf(manager).getConnection()).getMultiUserChat(roomJid(room)).isJoined

    /** Waits for the condition, running the main looper's due tasks meanwhile. */
    protected fun waitUntil(what: String, seconds: Long = 15, condition: () -> Boolean) {
        // Polls every 50 ms and runs due main-looper tasks between checks. It fails once the
        // deadline has passed; a condition that is already true returns without touching the
        // looper.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @After
    fun closeChat() {
        // Peers are disconnected first. The app then logs out, and the singleton is cleared so
        // that the next test's ChatManager.init builds a new manager.
        peers.forEach { it.disconnect() }
        ChatManager.getInstance()?.logout()
        ChatManager.instance = null
        // Blocks until the background database clear that logout started has finished, or until
        // its 10 s limit runs out.
        awaitDatabaseCleared()
    }

    class LoginRecorder : ActiveChatLoginListener {
        /**
         * Counted down once, by loginSuccessful; signIn waits on it.
         */
        val success = CountDownLatch(1)
        /**
         * Volatile because login callbacks may run on a thread other than the test's.
         */
        @Volatile var error: ACError? = null
        @Volatile var forcedOut = false
        override fun loginSuccessful(loginEssentials: LoginEssentials) = success.countDown()
        override fun loginFailed(error: ACError) { this.error = error }
        override fun forceLogout() { forcedOut = true }
    }

    companion object {
        /** Logout clears the chat database in the background; the next test must not race it. */
        fun awaitDatabaseCleared() {
            // Polls ChatDatabase's private static instance field every 20 ms until it is null or
            // 10 s have passed; the timeout returns quietly rather than failing.
            val field = ChatDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
            val end = System.currentTimeMillis() + 10_000
            while (field.get(null) != null && System.currentTimeMillis() < end) Thread.sleep(20)
        }

        /**
         * Starting from the clock in milliseconds times 100 keeps room ids growing across runs on
         * a persistent server, and the AtomicLong keeps them unique within a run: a reading of 5
         * ms would start at 500, and the first id would be 501.
         */
        private val rooms = AtomicLong(System.currentTimeMillis() * 100)
        const val DOMAIN = "localhost"
        /**
         * Host and port can be overridden through the chat.host and chat.port system properties;
         * toInt throws on a port that is not numeric.
         */
        val HOST: String = System.getProperty("chat.host", "localhost")
        val PORT = System.getProperty("chat.port", "5262").toInt()
        /**
         * Directory of the server's files; only its trust store path is read from it here.
         */
        private val DIR = System.getenv("PROSODY_DIR") ?: "/tmp/link-prosody"

        fun prosody(vararg args: String) {
            // Runs the script with bash from the working directory's tools folder, and merges
            // stderr into stdout so a failure message carries both.
            val process = ProcessBuilder(listOf("bash", File("tools/prosody.sh").absolutePath) + args)
                .redirectErrorStream(true).start()
            // Reading all output before waitFor stops a full pipe buffer from blocking the script.
            val output = process.inputStream.bufferedReader().readText()
            check(process.waitFor() == 0) { "tools/prosody.sh ${args.joinToString(" ")}: $output" }
        }

        /**
         * Runs once, when the base class is first initialised, so the server is up before any
         * subclass test connects.
         */
        init {
            // Robolectric's log output goes to standard output.
            org.robolectric.shadows.ShadowLog.stream = System.out
            prosody("start")
            // The runs trust the server's self-signed certificate through the JVM's trust store.
            System.setProperty("javax.net.ssl.trustStore", "$DIR/truststore.p12")
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
    }
}
