@file:JvmName("ContextExtKt")

package com.pelvivio.lib.chat.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.pelvivio.lib.chat.mention.BlockInfo

fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    @Suppress("DEPRECATION")
    return cm.activeNetworkInfo?.isConnected == true
}

/** The chat library's own preferences. */
fun Context.sp(): SharedPreferences = getSharedPreferences("active_chat", Context.MODE_PRIVATE)

/**
 * Tells the app that the signed-in user was blocked (banned) from a group room: a broadcast within
 * the app carrying the BlockInfo.
 */
object RoomBlockedBroadcastSender {
    const val ACTION = "com.pelvivio.lib.chat.ROOM_BLOCKED"
    const val EXTRA_BLOCK_INFO = "blockInfo"

    @JvmStatic
    fun send(context: Context, blockInfo: BlockInfo) {
        context.sendBroadcast(
            Intent(ACTION).setPackage(context.packageName).putExtra(EXTRA_BLOCK_INFO, blockInfo)
        )
    }
}
