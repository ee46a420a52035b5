package com.pelvivio.lib.chat.xmppsmack

import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.packet.Message
import java.net.InetAddress
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Receives the messages that arrive on the XMPP connection; the date is the delay stamp of a
 * delayed message, else the time of arrival.
 */
interface XMPPMessageTransferListener {
    fun didReceiveMessage(from: String, message: Message, date: Date)
    fun didReceiveGroupMessage(message: Message, date: Date)
}

/**
 * Resolves a host name off the calling thread (which may be the main thread) and waits for it.
 */
class NetworkTask {
    fun execute(host: String?): InetAddress? {
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit<InetAddress?> { InetAddress.getByName(host) }.get(10, TimeUnit.SECONDS)
        } finally {
            executor.shutdown()
        }
    }
}

/** True for the errors Smack raises when the connection is already up or signed in. */
fun isClientAlreadyConnected(e: Exception): Boolean =
    e is SmackException.AlreadyConnectedException || e is SmackException.AlreadyLoggedInException
