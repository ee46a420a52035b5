/*
 * Manages one XMPP client connection over Smack for the chat library. It builds a TCP
 * configuration that requires TLS, connects on a background task, logs in, and then starts
 * pinging, listens for chat messages and presence, sends a version stanza and publishes available
 * presence. Control runs login → setup → tryRestoreConnection → connect → ConnectionTask →
 * connected → tryLogin → authenticated, and Smack's listener callbacks drive each step after the
 * connect. These steps share the flag isConnectProcessFinished, the stored connectionException and
 * a main-thread handler: the flag blocks overlapping connect attempts, and the handler retries 20
 * seconds after an error close. Callers learn of state changes through MessageConnectionListener
 * and the shared indicator-state collector.
 */
package com.pelvivio.lib.chat.xmppsmack

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.pelvivio.lib.chat.common.NetworkObserver
import com.pelvivio.lib.chat.connections.ConnectionIndicatorStateCollector
import com.pelvivio.lib.chat.connections.IndicatorState
import com.pelvivio.lib.chat.connections.MessageConnectionListener
import com.pelvivio.lib.chat.connections.MessageConnectionStatus
import com.pelvivio.lib.chat.connections.PresenceMessageListener
import com.pelvivio.lib.chat.error.ACError
import com.pelvivio.lib.chat.login.repo.model.LoginEssentials
import com.pelvivio.lib.chat.mention.getBlockInfo
import com.pelvivio.lib.chat.utils.isNetworkConnected
import com.pelvivio.lib.chat.utils.RoomBlockedBroadcastSender
import com.pelvivio.lib.chat.utils.sp

import java.lang.ref.WeakReference
import java.net.InetAddress
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.MessageListener
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.chat2.Chat
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.chat2.IncomingChatMessageListener
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.delay.DelayInformationManager
import org.jivesoftware.smackx.delay.packet.DelayInformation
import org.jivesoftware.smackx.iqversion.packet.Version
import org.jivesoftware.smackx.ping.PingFailedListener
import org.jivesoftware.smackx.ping.PingManager

import org.jxmpp.jid.EntityBareJid
import org.minidns.DnsClient
import org.minidns.dnsserverlookup.android21.AndroidUsingLinkProperties
import org.jxmpp.stringprep.XmppStringprepException

/**
 * Registers itself with Smack for connection events, ping failures, presence stanzas, incoming
 * one-to-one chat messages and group messages, so every callback lands on this one instance and
 * shares its fields.
 */
class XMPPSmackConnection(private val context: Context):
    ConnectionListener, PingFailedListener, StanzaListener,
    IncomingChatMessageListener, MessageListener
{
    companion object {
        /**
         * Passed to setConnectTimeout, which Smack reads in milliseconds, so a socket connect
         * gives up after 10 seconds.
         */
        private const val ESTABLISH_CONNECTION_TIMEOUT = 10000
        /**
         * 20 * 1000 = 20000 ms delay before postponedRestoreConnection calls tryRestoreConnection
         * again.
         */
        private const val AUTO_RECONNECT_INTERVAL = 20 * 1000L
        private const val TAG = "XMPPSmackConnection"
        /**
         * SharedPreferences key under which getResourceId caches the resource, so the same
         * resource is reused across launches until a conflict forces a new one.
         */
        private const val KEY_XMPP_RESOURCE_ID = "XMPP.resource"
        /**
         * Matched with startsWith against an XMPPException message in tryLogin to detect a
         * resource conflict.
         */
        private const val RESOURCE_CONFLICT_ERROR_MESSAGE = "XMPPError: conflict - cancel"
        /**
         * Matched with contains against a SmackException message in getConnectionError to classify
         * a close by the server.
         */
        private const val CHAT_SERVER_SHUTDOWN_ERROR_MESSAGE = "Parser got END_DOCUMENT event. This could happen e.g. if the server closed the connection without sending a closing stream element"
        /**
         * After this many cancelPostponedRestoreConnection calls, the connect gate is forced open;
         * see that method.
         */
        private const val MAX_CONNECT_ELAPSED_CANCEL_POSTPONED_RECONNECT_COUNT = 20
        private const val MESSAGE_TAG = "MESSAGE_TAG"
    }

    // Counts cancellations since the last forced reopen of the connect gate; it goes back to 0
    // when it passes the maximum.
    private var connectElapsedCancelPostponedReconnectCount = 0
    private var connectionListener: MessageConnectionListener? = null
    private var presenceMessageListener: PresenceMessageListener? = null
    private var messageTransferListener: XMPPMessageTransferListener? = null
    // The Smack connection in use. It is replaced by setup and by authenticated, and after
    // resetConnection it still points at the old instance, which is only disconnected.
    private var connection: AbstractXMPPConnection? = null
    // Assigned in setup before any connection exists, so paths that require a non-null connection
    // can read it; tryLogin, the forced-reconnect path and the conflict retry all reuse it.
    private lateinit var mLoginEssentials: LoginEssentials
    private var config: XMPPTCPConnectionConfiguration? = null
    private var pingManager: PingManager? = null
    // Lazy, so the scope is created only the first time resetConnection needs it. SupervisorJob
    // keeps one failed disconnect from cancelling later launches, and Dispatchers.IO keeps the
    // blocking disconnect off the main thread.
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    // Main-looper handler used only for postponed restores. This lets
    // cancelPostponedRestoreConnection drop all of them with removeCallbacksAndMessages(null)
    // without touching the indicator-clearing task, which publishPresenceAvailable posts on a
    // separate Handler.
    private val handler = Handler(Looper.getMainLooper())

    // Derives the status from the live connection plus the last recorded exception, checked in
    // order: connected and authenticated gives CONNECTED, connected alone gives CONNECTING, not
    // connected with a stored exception gives CONNECT_ERROR, and otherwise DISCONNECTED. For
    // example, after connectionClosedOnError the socket is closed and connectionException holds
    // the error, so the result is CONNECT_ERROR.
    fun connectionStatus(): MessageConnectionStatus {
        // The local copy lets the smart cast to non-null hold for the checks below.
        val connection = connection
        if (connection != null) {
            if (connection.isConnected && connection.isAuthenticated) {
                val status = MessageConnectionStatus.CONNECTED
                Log.d(TAG, "connectionStatus: $status")
                return status
            } else if (connection.isConnected) {
                val status = MessageConnectionStatus.CONNECTING
                Log.e(TAG, "connectionStatus: $status")
                return status
            } else if (connectionException != null) {
                val status = MessageConnectionStatus.CONNECT_ERROR
                Log.e(TAG, "connectionStatus: $status")
                return status
            } else {
                val status = MessageConnectionStatus.DISCONNECTED
                Log.d(TAG, "else connectionStatus: $status")
                return status
            }

        } else {
            val status = MessageConnectionStatus.DISCONNECTED
            Log.e(TAG, "(connection == null) connectionStatus: $status")
            return status
        }
    }

    // Last failure seen by tryLogin or connectionClosedOnError. resetConnection and
    // connectionClosed clear it, and connectionStatus reads it to tell CONNECT_ERROR from
    // DISCONNECTED.
    private var connectionException: Exception? = null
    // Gate for connect(): false while an attempt is in flight. It becomes true again on a login
    // failure, any close, a reset, a sent presence, or after too many cancelled postponed
    // restores.
    private var isConnectProcessFinished = true

    // Builds the Smack configuration. It returns null when the domain fails stringprep or the
    // TLSv1.2 context cannot be created, and setup treats null as a network error.
    private fun buildConfiguration(
        loginEssentials: LoginEssentials,
        useNewResource: Boolean = false
    ) : XMPPTCPConnectionConfiguration? {
        val builder = XMPPTCPConnectionConfiguration.builder()
        try {
            // The host address is resolved here up front. SecurityMode.required makes Smack refuse
            // to continue if the server does not offer TLS.
            builder
                .setConnectTimeout(ESTABLISH_CONNECTION_TIMEOUT)
                .setXmppDomain(loginEssentials.domain)
                .setHostAddress(resolveHostname(loginEssentials.hostName))
                .setPort(loginEssentials.hostPort)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
            // Smack's debugger is enabled only when the app is built debuggable.
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                builder.enableDefaultDebugger()
            }

            // Reuses the cached resource unless useNewResource is true, as it is after a resource
            // conflict.
            val resourceId = getResourceId(useNewResource)
            builder.setResource(resourceId)

            // TLSv1.2 context whose server trust decisions go through CustomTrustManager; the key
            // managers and random source are passed as null, so the provider defaults apply.
            val sslContext: SSLContext =
                try {
                    val sslContext = SSLContext.getInstance("TLSv1.2")
                    sslContext.init(
                        null, arrayOf<TrustManager>(CustomTrustManager()),
                        null
                    )
                    sslContext
                } catch (e: KeyManagementException) {
                    Log.e(TAG, "sslContext exception : $e")
                    return null
                } catch (e: NoSuchAlgorithmException) {
                    Log.e(TAG, "sslContext exception : $e")
                    return null
                }

            // Only the login domain is accepted as the hostname; see CustomHostnameVerifier.
            builder.setHostnameVerifier(
                CustomHostnameVerifier(listOf(loginEssentials.domain))
            )
            builder.setCustomSSLContext(sslContext)
            Log.d(TAG, "build configuration with resource id:$resourceId")

        } catch (e: XmppStringprepException) {
            Log.e(TAG, "create chat configuration builder exception : $e")
            return null
        }


        return builder.build()
    }

    // Called from authenticated once the connection is logged in; removeMessageListeners undoes
    // both registrations. Chat messages go to newIncomingMessage, and presence stanzas are
    // delivered asynchronously to processStanza.
    private fun addMessageListeners() {
        Log.d(TAG, "add incoming and async stanza listener")
        ChatManager.getInstanceFor(connection).addIncomingListener(this)
        connection!!.addAsyncStanzaListener(this, StanzaTypeFilter.PRESENCE)
    }

    // Drops every pending postponed restore on this handler and counts the call. The counter is a
    // backstop for a connect attempt that never reported back: on the 21st call since the last
    // reset, the count reaches 21, which is above 20, so isConnectProcessFinished is forced true
    // and the next restore can call connect() again.
    private fun cancelPostponedRestoreConnection() {
        Log.d(TAG, "cancel postponed restore connection")
        handler.removeCallbacksAndMessages(null)
        connectElapsedCancelPostponedReconnectCount++
        if (connectElapsedCancelPostponedReconnectCount > MAX_CONNECT_ELAPSED_CANCEL_POSTPONED_RECONNECT_COUNT){
            isConnectProcessFinished = true
            connectElapsedCancelPostponedReconnectCount = 0
        }

    }

    // True only when the connection is not fully connected and no connect attempt is in flight.
    private val canRestoreImmediately: Boolean
        private get() = needRestore && isConnectProcessFinished

    // Pings the server through the ping manager. Only a thrown exception counts as unhealthy and
    // leads to connect(), which still refuses while another attempt is in progress.
    private fun checkConnectionHealth() {
        try {
            Log.d(TAG, "check connection health")
            pingManager?.pingMyServer()
            Log.d(TAG, "connection is healthy")
        } catch (e: Exception) {
            Log.d(TAG, "ping server failed:$e")
            connect()
        }
    }

    // The order matters. Listeners are removed first so no stanzas arrive during teardown.
    // Unavailable presence is sent while the connection is still CONNECTED, because
    // publishPresenceAvailable does nothing otherwise. Only then is the connection reset and
    // disconnected.
    private fun closeConnection() {
        Log.d(TAG, "starting close connection...")
        removeMessageListeners()
        publishPresenceAvailable(false)
        stopPingManager()
        resetConnection()
    }

    // Returns false without acting when there is no connection or an attempt is already running.
    // Otherwise it closes the gate, shows the connecting indicator, registers this object as
    // connection listener and runs the blocking connect on an AsyncTask. The outcome arrives later
    // through connected, connectionClosedOnError or the task's own error handling.
    private fun connect(): Boolean {
        if (connection == null) {
            Log.e(TAG, "connection is null, please setup a connection first")
            return false
        }
        if (!isConnectProcessFinished) {
            Log.d(TAG, "connect intercepted because is just in connecting...")
            return false
        }
        Log.d(TAG, "connect starts...")
        isConnectProcessFinished = false
        ConnectionIndicatorStateCollector.getSharedInstance().connectionStatusEvent.postValue(
            IndicatorState.CONNECTING)

        // Registered before the task starts so that Smack's connected and authenticated callbacks
        // reach this object; resetConnection removes it again.
        connection!!.addConnectionListener(this)
        ConnectionTask(this).execute()
        return true
    }

    // Falls back to nonLocalizedLabel when the label has no string resource (labelRes is 0).
    private fun getApplicationName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0)
            applicationInfo.nonLocalizedLabel.toString()
        else
            context.getString(stringId)
    }

    // Any status other than CONNECTED, including CONNECTING, counts as needing a restore.
    private val needRestore: Boolean
        private get() = connectionStatus() !== MessageConnectionStatus.CONNECTED

    // Maps a Smack failure to an ACError. The specific SmackException subclasses are tested before
    // the generic SmackException branch, which would otherwise catch them. A ConnectionException
    // counts as an establish error only when networkLiveData holds true; false or null yields
    // networkError. A generic SmackException whose message contains the server-shutdown text
    // becomes socketClosedByRemotePeerError, the only kind that connectionClosedOnError forwards
    // to the listener. SASL failures become authError, and anything else becomes networkError.
    private fun getConnectionError(e: Exception): ACError {
        if (e is SmackException.ConnectionException) {
            return if (NetworkObserver.networkLiveData.value == true) {
                ACError.connectionEstablishError(e)
            } else {
                ACError.networkError()
            }

        } else if (e is SmackException.NoResponseException) {
            return ACError.connectionEstablishError(e)
        } else if (e is SmackException) {
            if (e.message != null && e.message!!.length > 0) {
                if (e.message!!.contains(CHAT_SERVER_SHUTDOWN_ERROR_MESSAGE)) {
                    return ACError.socketClosedByRemotePeerError(e)
                }
            }
            return ACError.connectionEstablishError(e)
        } else if (e is SASLErrorException) {
            return ACError.authError(e.message)
        }
        return ACError.networkError()
    }

    // Returns the cached resource when allowed and non-empty. Otherwise it generates a lowercase
    // random UUID, stores it with apply (an asynchronous write) and returns it, so the next run
    // reuses it.
    private fun getResourceId(useNewResource: Boolean): String {
        val sp = context.sp()
        if (!useNewResource) {
            val resourceId = sp.getString(KEY_XMPP_RESOURCE_ID, "") ?: ""
            if (resourceId.isNotEmpty()) // get cahced resource id
            {
                Log.d(TAG, "cached resource id:$resourceId FOUND and use it as resource id")
                return resourceId
            }
        }
        val spe = sp.edit()
        val resourceId = UUID.randomUUID().toString().lowercase(Locale.getDefault())
        Log.d(TAG, "use new resource id:$resourceId")
        spe.putString(KEY_XMPP_RESOURCE_ID, resourceId)
        spe.apply()
        return resourceId
    }

    // Schedules one tryRestoreConnection on the main thread after 20000 ms; callers cancel earlier
    // posts first, so only one is pending.
    private fun postponedRestoreConnection() {
        Log.d(TAG, "post delay restore connection")
        handler.postDelayed(
            { tryRestoreConnection() },
            AUTO_RECONNECT_INTERVAL
        )
    }

    private fun removeMessageListeners() {
        if (connection != null) {
            Log.d(TAG, "remove incoming message/async stanza listeners")
            ChatManager.getInstanceFor(connection).removeIncomingListener(this)
            connection!!.removeAsyncStanzaListener(this)
        }
    }

    // Clears the error and reopens the connect gate, then detaches this listener before
    // disconnecting, so the resulting close callback does not reach connectionClosed. The
    // disconnect runs on the IO scope because it does network I/O.
    private fun resetConnection() {
        Log.d(TAG, "start reset connection")
        ConnectionIndicatorStateCollector.getSharedInstance().connectionStatusEvent.postValue(
            IndicatorState.NONE)

        connectionException = null
        isConnectProcessFinished = true
        if (connection != null) {
            Log.d(TAG, "remove connection listener")
            val oldConnection = connection!!
            oldConnection.removeConnectionListener(this)
            scope.launch {
                Log.d(TAG, "connection start disconnect")
                oldConnection.disconnect()
            }
        }
    }

    // Any exception from the lookup is printed and swallowed, so the result is null on failure.
    private fun resolveHostname(host: String?): InetAddress? {
        var address: InetAddress? = null
        try {
            address = NetworkTask().execute(host)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return address
    }

    // Sends a jabber:iq:version stanza with the application label, the package versionName, and
    // "Android " plus the OS release. The context comes from the chat library's own ChatManager
    // singleton, not Smack's and not this object's field. A missing package propagates
    // NameNotFoundException to authenticated.
    @Throws(PackageManager.NameNotFoundException::class)
    private fun sendVersion() {
        val cm = com.pelvivio.lib.chat.ChatManager.getInstance()!!
        val context = cm.context
        val applicationName = getApplicationName(context)
        val version_name = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val os_name = "Android " + Build.VERSION.RELEASE
        if (connection != null) {
            connection!!.sendStanza(Version(applicationName, version_name, os_name))
        }
        Log.d(TAG, "send version:" + version_name + ", name:" + applicationName + ", os:" + os_name)
    }

    // Stores the login data and builds a fresh XMPPTCPConnection, but does not connect. If the
    // configuration fails, the connection field keeps its previous value and the listener is told
    // CONNECT_ERROR.
    private fun setup(
        loginEssentials: LoginEssentials,
        useNewResource: Boolean = false
    ) {
        Log.d(TAG, "setup connection by use new resource : $useNewResource")

        mLoginEssentials = loginEssentials
        config = buildConfiguration(loginEssentials, useNewResource)
        if (config != null) {
            Log.d(TAG, "build configuration success")
            // library setup that needs the application context
            DnsClient.addDnsServerLookupMechanism(AndroidUsingLinkProperties(context))
            // Set before the connection is constructed so that it takes effect for it; with
            // resumption off, a reconnect starts a new session rather than resuming the old one.
            XMPPTCPConnection.setUseStreamManagementResumptionDefault(false)
            connection = XMPPTCPConnection(config)
        } else {
            Log.e(TAG, "build configuration fail!")
            connectionListener!!.didConnectionStatusChanged(
                MessageConnectionStatus.CONNECT_ERROR,
                ACError.networkError())
        }
    }

    // Pings every 120 seconds, since PingManager's interval is in seconds, and calls pingFailed on
    // failure. The manager comes from the current connection, so a new connection gets its own.
    private fun startPingManager() {
        val sixtyMillis = 120
        Log.d(TAG, "start ping server every " + sixtyMillis + " seconds")

        pingManager = PingManager.getInstanceFor(connection)
        pingManager?.pingInterval = sixtyMillis
        pingManager?.registerPingFailedListener(this)
    }

    // Unregisters this listener and drops the reference, so a later failure from that manager is
    // not delivered to pingFailed.
    private fun stopPingManager() {
        Log.d(TAG, "stop ping manager")
        pingManager?.unregisterPingFailedListener(this)
        pingManager = null
    }

    // Logs in with the stored user name and passport token. Empty credentials fail locally as
    // CONNECT_ERROR with an auth error, without calling login. An exception thrown during login is
    // recorded in connectionException and reopens the connect gate.
    private fun tryLogin() {
        Log.d(TAG, "start try login")
        try {
            val userName = mLoginEssentials.userName
            val password = mLoginEssentials.passportToken ?: ""
            Log.d(TAG, "login with userName: $userName")
            if (userName!!.isNotEmpty() && password.isNotEmpty()) {
                connection?.login(userName, password)
            } else {
                Log.e(TAG, "invalid login name or password")
                connectionException = Exception("invalid login essentials")
                isConnectProcessFinished = true
                if (connectionListener != null) {
                    ConnectionIndicatorStateCollector.getSharedInstance().connectionStatusEvent.postValue(
                        IndicatorState.NONE)

                    connectionListener!!.didConnectionStatusChanged(
                        MessageConnectionStatus.CONNECT_ERROR,
                        ACError.authError(connectionException!!.message))
                }
            }
        } catch (e: Exception) {
            connectionException = e
            isConnectProcessFinished = true
            if (e is XMPPException) {
                Log.e(TAG, "\u274ctryLogin e: XMPPException:" + e.message)

                // A resource conflict means another session holds this resource. The old
                // connection is reset, a new one is built with a fresh random resource, and
                // connect() goes ahead because resetConnection set isConnectProcessFinished back
                // to true. Other XMPP errors are reported as auth errors.
                if (e.message?.startsWith(RESOURCE_CONFLICT_ERROR_MESSAGE) == true) {
                    Log.e(
                        TAG,
                        "conflict cancel exception, set up a new resource and try again"
                    )
                    resetConnection()
                    setup(mLoginEssentials, true)
                    connect()
                } else if (connectionListener != null) {

                    ConnectionIndicatorStateCollector.getSharedInstance().connectionStatusEvent.postValue(
                        IndicatorState.NONE)

                    connectionListener!!.didConnectionStatusChanged(
                        MessageConnectionStatus.CONNECT_ERROR,
                        ACError.authError(e.message))
                }
            } else {
                // Non-XMPP failures, such as I/O or Smack exceptions, land here and are also
                // reported to the listener as auth errors.
                Log.e(TAG, "\u274ctryLogin e: IOException:" + e.message)
                if (connectionListener != null) {

                    ConnectionIndicatorStateCollector.getSharedInstance().connectionStatusEvent.postValue(
                        IndicatorState.NONE)

                    connectionListener!!.didConnectionStatusChanged(
                        MessageConnectionStatus.CONNECT_ERROR,
                        ACError.authError(e.message))
                }
            }
        }
    }

    // Smack calls this after login succeeds. The connection passed in replaces the field so that
    // later calls use the authenticated instance. Ping monitoring, message listeners and the
    // version stanza follow, and last publishPresenceAvailable(true) tells the listener CONNECTED
    // and reopens the connect gate.
    @Throws(PackageManager.NameNotFoundException::class)
    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {

        Log.d(TAG, "connection authenticated!\u26f3\ufe0f")

        // replace the connection
        if (connection is AbstractXMPPConnection) {
            Log.d(TAG, "replace connection with new one")
            this.connection = connection
        }

        Log.d(TAG, "Did Authenticated with xmpp user jid: " + connection.user.toString())

        startPingManager()
        addMessageListeners()
        sendVersion()
        publishPresenceAvailable(true)


    }

    // Smack calls this once the stream is up; the listener hears CONNECTING, and login follows
    // immediately.
    override fun connected(connection: XMPPConnection) {
        Log.d(TAG, "connection did connected!\u26f3\ufe0f")
        if (connectionListener != null) {
            connectionListener!!.didConnectionStatusChanged(MessageConnectionStatus.CONNECTING, null)
        }
        tryLogin()
    }

    // Handles a normal close, such as the one after pingFailed disconnects, and reports
    // DISCONNECTED with connectionClosedError. Unlike connectionClosedOnError, it schedules no
    // reconnect.
    override fun connectionClosed() {
        Log.e(TAG, "get connection closed callback")
        ConnectionIndicatorStateCollector.getSharedInstance().connectionStatusEvent.postValue(
            IndicatorState.NONE)
        connectionException = null
        isConnectProcessFinished = true
        connectionListener?.didConnectionStatusChanged(
            MessageConnectionStatus.DISCONNECTED,
            ACError.connectionClosedError())
    }

    // ConnectionTask also calls this directly when connect() throws. The listener hears only about
    // closes classified as closed by the remote peer. Every other error is kept in
    // connectionException, so connectionStatus reports CONNECT_ERROR. In all cases a restore is
    // scheduled 20 seconds later.
    override fun connectionClosedOnError(e: Exception) {
        Log.e(TAG, "connection closed on error:$e")
        ConnectionIndicatorStateCollector.getSharedInstance().connectionStatusEvent.postValue(
            IndicatorState.NONE)
        connectionException = e
        isConnectProcessFinished = true
        val error = getConnectionError(e)
        if (error.isConnectionClosedByRemotePeerError) {
            if (connectionListener != null) {
                connectionListener!!.didConnectionStatusChanged(
                    MessageConnectionStatus.DISCONNECTED,
                    error)
            }
        }
        postponedRestoreConnection()

    }

    fun getConnection(): AbstractXMPPConnection? {
        return connection
    }

    fun getContext(): Context {
        return context
    }

    // Full JID including the resource; throws if there is no connection.
    val myFullJid:String
        get() = connection!!.getUser().toString()


    // Public entry point: builds a new connection for the given credentials and then restores it,
    // which connects at once when no attempt is running.
    fun login(loginEssentials: LoginEssentials) {
        Log.d(TAG, "start login with user:" + loginEssentials.userName)
        setup(loginEssentials)
        tryRestoreConnection()
    }

    // The timestamp comes from the message's delay information when present, as for messages
    // delivered late; otherwise it is the time of receipt.
    override fun newIncomingMessage(from: EntityBareJid, message: Message, chat: Chat) {
        messageTransferListener?.didReceiveMessage(
            from.toString(),
            message,
            DelayInformationManager.getDelayInformation(message)?.stamp ?: Date())
    }

    // Stops further ping callbacks and disconnects. The close is then reported through
    // connectionClosed, since this object is still a registered connection listener.
    override fun pingFailed() {
        Log.d(TAG, "ping failed, ")
        stopPingManager()
        connection!!.disconnect()
    }

    // Same timestamp rule as newIncomingMessage, but routed to didReceiveGroupMessage.
    override fun processMessage(message: Message) {
        val listener = messageTransferListener
        if (listener != null) {
            val delayInformation: DelayInformation? = DelayInformationManager.getDelayInformation(message)
            listener.didReceiveGroupMessage(message, delayInformation?.stamp ?: Date())
        }
    }

    // Receives presence stanzas from the async listener. A block notice is broadcast only when
    // isMyValidBlock accepts this client's full JID. It is checked before availability, so block
    // notices in unavailable presences are still handled. Only available presences reach the
    // presence listener.
    override fun processStanza(packet: Stanza) {
        Log.d(TAG, "processStanza:$packet")
        if (packet is Presence) {
            val presence = packet
            val fromJid = presence.from
            val presenceType = presence.type
            Log.d(TAG, "received presence from:$fromJid type:$presenceType")
            val blockInfo = presence.getBlockInfo()
            if (blockInfo != null) {
                Log.d(TAG, "processStanza, presence is block presence")
                if (blockInfo.isMyValidBlock(myFullJid)) {
                    RoomBlockedBroadcastSender.send(context, blockInfo)
                }
            }
            if (!presence.isAvailable) {
                Log.d(TAG, "presence is not available")
                return
            }
            presenceMessageListener?.onAvailablePresenceMessageReceived(presence)
        }
    }

    // Does nothing unless connectionStatus is CONNECTED. For available=true, the listener hears
    // CONNECTED before the stanza is sent. Either value reopens the connect gate and schedules the
    // indicator to return to NONE one second later. A send failure is only logged and leaves the
    // gate and the indicator unchanged.
    fun publishPresenceAvailable(available: Boolean) {
        Log.d(TAG, "start publish available presence: $available")
        if (connectionStatus() == MessageConnectionStatus.CONNECTED) {
            val presence =
                Presence(if (available) Presence.Type.available else Presence.Type.unavailable)
            try {
                if (connectionListener != null && available) {
                    connectionListener!!.didConnectionStatusChanged(
                        MessageConnectionStatus.CONNECTED,
                        null)
                }
                connection!!.sendStanza(presence)
                isConnectProcessFinished = true
                Handler(Looper.getMainLooper()).postDelayed(ClearIndicatorStateTask(), 1000)
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "publish Presence available :$available: exception caught: " + e.message
                )
            }
        } else {
            Log.e(
                TAG,
                "fail to publish available presence because connection not connected"
            )
        }
    }

    fun setConnectionListener(connectionListener: MessageConnectionListener?) {
        this.connectionListener = connectionListener
    }

    fun setPresenceMessageListener(presenceMessageListener: PresenceMessageListener?) {
        this.presenceMessageListener = presenceMessageListener
    }

    fun setXMPPMessageTransferListener(listener: XMPPMessageTransferListener?) {
        messageTransferListener = listener
    }

    // Public wrapper around closeConnection.
    fun tryCloseConnection() {
        closeConnection()
    }

    // Decides how to get back to a working connection. With no network or no connection, pending
    // restores are cancelled, which advances the counter, and nothing else happens. forceReconnect
    // tears down the connection and rebuilds it from the stored login data. Otherwise, when not
    // CONNECTED, it connects now if no attempt is running or retries in 20 seconds; when
    // CONNECTED, it only pings to check health.
    fun tryRestoreConnection(forceReconnect: Boolean = false) {
        Log.d(TAG, "try restore connection")
        if (!context.isNetworkConnected()) {
            Log.e(
                TAG,
                "no network connection, cancel postponed restore"
            )
            cancelPostponedRestoreConnection()
            return
        }
        if (connection == null) {
            Log.e(TAG, "connection is null, please setup a connection first")
            cancelPostponedRestoreConnection()
            return
        }
        if (forceReconnect) {
            Log.d(TAG, "need force reconnect")
            // closeConnection reopens the gate, so the nested login can connect at once on the new
            // connection.
            closeConnection()
            login(mLoginEssentials)
            return
        }
        if (needRestore) {

            Log.d(TAG, "needRestore")
            if (canRestoreImmediately) {

                Log.d(TAG, "restore immediately")
                connect()
            } else {
                Log.d(TAG, "restore postponed")
                cancelPostponedRestoreConnection()
                postponedRestoreConnection()
            }
        } else {
            Log.d(TAG, "noNeedRestore")
            checkConnectionHealth()
        }
    }

    // Accepts a host only when it exactly matches a listed entry, compared case-sensitively, and the
    // server certificate is valid for that host. Here
    // the list holds only the XMPP domain.
    class CustomHostnameVerifier(val whitelist: List<String>) :
        HostnameVerifier {
        /**
         * Both checks must pass; the platform's default verifier then matches the name against the
         * server certificate.
         */
        override fun verify(hostname: String, session: SSLSession): Boolean {
            Log.d(
                "CustomHostnameVerifier",
                "verify host: $hostname"
            )
            return whitelist.contains(hostname) &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    class CustomTrustManager : X509TrustManager {
        // platform trust manager that validates the server certificate chain
        private val platformTrustManager: X509TrustManager by lazy {
            // Initialising with a null KeyStore loads the platform's default trusted CAs, and the
            // first X509 trust manager from the factory is used.
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        /**
         * Called only when verifying a peer's client certificate, which this client-side context
         * does not do; it only logs.
         */
        override fun checkClientTrusted(x509Certificates: Array<X509Certificate>, s: String) {
            Log.d(
                TAG,
                "checkClientTrusted: x509Certificates:$x509Certificates" + "s: " + s
            )
        }

        override fun checkServerTrusted(x509Certificates: Array<X509Certificate>, s: String) {
            Log.d(
                TAG,
                "checkServerTrusted: x509Certificates:$x509Certificates" + "s: " + s
            )
            // Throws CertificateException when the chain does not lead to a trusted CA, which
            // aborts the TLS handshake.
            platformTrustManager.checkServerTrusted(x509Certificates, s)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    // Runs the blocking connect off the main thread and holds its owner only weakly. On success,
    // control continues through Smack callbacks; the Boolean result is always false and is not
    // read here.
    class ConnectionTask internal constructor(connectionManager: XMPPSmackConnection) : AsyncTask<Void?, Void?, Boolean?>() {
        private val weakReference: WeakReference<XMPPSmackConnection> = WeakReference(connectionManager)

        @Synchronized
        override fun doInBackground(vararg arg0: Void?): Boolean? {
            // get()!! throws if the owner has already been collected.
            val connectionManager: XMPPSmackConnection = weakReference!!.get()!!
            val connection: AbstractXMPPConnection? = connectionManager.connection
            if (connection == null)
                return false
            try {
                Log.d(TAG, "connection task start connect")
                connection!!.connect()
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "connection task caught exception: " + e.message
                )
                // An already-connected failure only cancels pending restores. Any other failure
                // goes through connectionClosedOnError, which schedules a retry.
                if (isClientAlreadyConnected(e)) {
                    connectionManager.cancelPostponedRestoreConnection()
                } else {
                    connectionManager.connectionClosedOnError(e)
                }
            }
            return false
        }

    }

    // Posted one second after presence is published, returning the shared indicator to NONE.
    private class ClearIndicatorStateTask : Runnable {
        override fun run() {
            ConnectionIndicatorStateCollector.getSharedInstance().connectionStatusEvent.postValue(
                IndicatorState.NONE)
        }
    }

}
