package com.pelvivio.lib.arch.compatibility

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** A screen that says how it fits under the system bars, which Android 15 draws over the content. */
interface AndroidVersionCompatibilityProvider {
    /** True lets the content draw under the status bar instead of below it. */
    fun ignoreTopPadding(): Boolean
}

/** The content's padding for the system bars (Android 15 lays every window out edge to edge). */
object Android15Compatibility {
    @JvmStatic
    fun applyWindowInsets(provider: AndroidVersionCompatibilityProvider, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = if (provider.ignoreTopPadding()) view.paddingTop else insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
        return insets
    }
}
