package app.logging

import android.app.Activity
import com.pelvivio.lib.chat.ChatManager

/** The customer of the current sign-in session (0 when signed out). */
object LoginSession {
    @JvmStatic
    var loginCustomerId: Int = 0

    @JvmStatic
    var customerId: Int = 0

    /**
     * The main screen's start of the session for [customerId]: the customer is kept, and with the
     * CHAT feature on the chat manager is made for them ([chatRoomJid], if any, opens once signed in).
     */
    @JvmStatic
    fun launch(activity: Activity, customerId: Int?, chatRoomJid: String?, chatEnabled: Boolean) {
        if (customerId == null) return
        loginCustomerId = customerId
        this.customerId = customerId
        if (chatEnabled) {
            ChatManager.init(activity.applicationContext, customerId.toString())
            chatRoomJid?.let { ChatManager.pendingChatRoomJid = it }
        }
    }
}
