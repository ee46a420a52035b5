package com.pelvivio.link.common.common.utils

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Told by the share sheet which app a shared photo went to (the chooser's
 * EXTRA_CHOSEN_COMPONENT); it writes the choice to the log.
 */
class MediaShareBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        Log.i("MediaShare", "shared to ${chosen?.packageName}")
    }
}
