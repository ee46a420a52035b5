package com.pelvivio.lib.chat.connections

import android.content.Context
import com.pelvivio.lib.chat.common.NetworkObserver
import com.pelvivio.lib.chat.error.ACError
import com.pelvivio.lib.chat.login.repo.model.LoginEssentials
import com.pelvivio.lib.chat.xmppsmack.XMPPSmackConnection

/**
 * Owns the XMPP connection's status: it receives the connection's status changes, tells
 * ConnectionObservable when the connection goes online or offline, and passes every change on to
 * the status listener (the login manager).
 */
class ConnectionManager(private val smackConnection: XMPPSmackConnection, context: Context) :
    MessageConnectionListener {

    var statusListener: MessageConnectionListener? = null

    init {
        NetworkObserver.start(context)
        smackConnection.setConnectionListener(this)
    }

    fun connect(loginEssentials: LoginEssentials) = smackConnection.login(loginEssentials)

    fun disconnect() {
        smackConnection.tryCloseConnection()
        ConnectionObservable.getInstance()?.notifyOnline(false)
    }

    fun publishPresenceAvailable(available: Boolean) =
        smackConnection.publishPresenceAvailable(available)

    override fun didConnectionStatusChanged(status: MessageConnectionStatus, error: ACError?) {
        // Online only once signed in: a connection being (re)established is not yet online.
        ConnectionObservable.getInstance()?.notifyOnline(status == MessageConnectionStatus.CONNECTED)
        statusListener?.didConnectionStatusChanged(status, error)
    }
}
