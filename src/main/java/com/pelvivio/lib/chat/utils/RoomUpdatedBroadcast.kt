package com.pelvivio.lib.chat.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Tells the app's screens that the user's rooms or chats changed (a chat was made or left), or
 * (ACTION_MESSAGE) that a conversation's last message or unread count changed.
 */
object RoomUpdatedBroadcastSender {
    const val ACTION = "com.pelvivio.lib.chat.ROOM_UPDATED"
    const val ACTION_MESSAGE = "com.pelvivio.lib.chat.MESSAGE_RECORDED"

    @JvmStatic
    @JvmOverloads
    fun send(context: Context, action: String = ACTION) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}

/** Runs [onRoomUpdated] on each broadcast of [action] (register it for that action). */
class RoomUpdatedBroadcastReceiver(
    val action: String = RoomUpdatedBroadcastSender.ACTION,
    private val onRoomUpdated: () -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == action) onRoomUpdated()
    }
}
