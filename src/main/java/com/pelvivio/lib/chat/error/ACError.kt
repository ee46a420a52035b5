package com.pelvivio.lib.chat.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An error of the chat library: a code and a message. Group errors use the ordinals of GroupError
 * as codes; connection and login errors use the codes below.
 */
@Parcelize
data class ACError(val code: Int, val message: String) : Parcelable {

    val isConnectionClosedByRemotePeerError: Boolean
        get() = code == SOCKET_CLOSED_BY_REMOTE_PEER

    companion object {
        const val CONNECTION_ESTABLISH = 1001
        const val NETWORK = 1002
        const val SOCKET_CLOSED_BY_REMOTE_PEER = 1003
        const val AUTH = 1004
        const val CONNECTION_CLOSED = 1005
        const val FORCE_LOGOUT = 1006

        @JvmStatic
        fun connectionEstablishError(e: Exception) =
            ACError(CONNECTION_ESTABLISH, "Cannot connect to the chat server: ${e.message}")

        @JvmStatic
        fun networkError() = ACError(NETWORK, "Please check network connection")

        @JvmStatic
        fun socketClosedByRemotePeerError(e: Exception) =
            ACError(SOCKET_CLOSED_BY_REMOTE_PEER, "The chat server closed the connection: ${e.message}")

        @JvmStatic
        fun authError(message: String?) = ACError(AUTH, message ?: "Chat sign-in failed")

        @JvmStatic
        fun connectionClosedError() = ACError(CONNECTION_CLOSED, "The chat connection was closed")

        @JvmStatic
        fun forceLogoutError() = ACError(FORCE_LOGOUT, "You have been signed out of chat")
    }
}
