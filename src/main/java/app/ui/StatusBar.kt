package app.ui

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

/** Makes the status bar's icons dark ([lightStatusBar]) or light over the fragment's screen. */
fun updateStatusBar(fragment: Fragment, lightStatusBar: Boolean) {
    val view = fragment.view ?: return
    ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars = lightStatusBar
}
