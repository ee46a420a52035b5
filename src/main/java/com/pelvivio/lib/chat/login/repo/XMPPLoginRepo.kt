package com.pelvivio.lib.chat.login.repo

import android.content.Context
import com.pelvivio.lib.chat.connections.ConnectionManager
import com.pelvivio.lib.chat.login.repo.model.LoginEssentials
import com.pelvivio.lib.chat.utils.sp

/**
 * Signs in to and out of the XMPP server; remembers the last signed-in chat user name.
 */
class XMPPLoginRepo(private val context: Context, private val connectionManager: ConnectionManager) {

    fun login(loginEssentials: LoginEssentials) {
        context.sp().edit().putString(KEY_LAST_USER, loginEssentials.userName).apply()
        connectionManager.connect(loginEssentials)
    }

    fun logout() {
        connectionManager.disconnect()
        context.sp().edit().remove(KEY_LAST_USER).apply()
    }

    companion object {
        private const val KEY_LAST_USER = "XMPP.lastUser"
    }
}
