/*
 * Defines the chat connection's status values and listener interfaces, plus two process-wide
 * singletons. One is a LiveData holder for the connection indicator. The other is an Observable
 * that broadcasts online and offline changes.
 */
package com.pelvivio.lib.chat.connections

import androidx.lifecycle.MutableLiveData
import com.pelvivio.lib.chat.error.ACError
import org.jivesoftware.smack.packet.Presence
import java.util.Observable

enum class MessageConnectionStatus { CONNECTED, CONNECTING, CONNECT_ERROR, DISCONNECTED }

interface MessageConnectionListener {
    fun didConnectionStatusChanged(status: MessageConnectionStatus, error: ACError?)
}

interface PresenceMessageListener {
    fun onAvailablePresenceMessageReceived(presence: Presence)
}

/** What the app's connection indicator shows. */
enum class IndicatorState { NONE, CONNECTING }

class ConnectionIndicatorStateCollector private constructor() {
    /**
     * A single LiveData shared by every observer of the indicator; it holds no value until
     * something posts one.
     */
    val connectionStatusEvent = MutableLiveData<IndicatorState>()

    companion object {
        private val shared = ConnectionIndicatorStateCollector()

        @JvmStatic
        fun getSharedInstance() = shared
    }
}

/**
 * Tells its observers (with a Boolean argument) each time the chat connection goes online or
 * offline.
 */
class ConnectionObservable private constructor() : Observable() {
    /**
     * Null until the first notice, so the first call always notifies, whether it reports online or
     * offline.
     */
    private var online: Boolean? = null

    fun notifyOnline(isOnline: Boolean) {
        synchronized(this) {
            // Repeats of the current state are dropped: two notifyOnline(true) calls in a row
            // notify observers once.
            if (online == isOnline) return
            online = isOnline
            setChanged()
        }
        // Called outside the lock. Observers run on the caller's thread, and the changed flag is
        // cleared here.
        notifyObservers(isOnline)
    }

    companion object {
        private val instance = ConnectionObservable()

        @JvmStatic
        fun getInstance(): ConnectionObservable? = instance
    }
}
