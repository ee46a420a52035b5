package focus

import android.view.View

/** Keeps a view out of the focus order (and disabled) while it can't be used. */
object ViewFocusHelper {
    @JvmStatic
    fun setFocusEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.isFocusable = enabled
    }

    /** Only a shown view takes focus. */
    @JvmStatic
    fun updateFocus(view: View, visible: Boolean) {
        view.isFocusable = visible
        view.importantForAccessibility =
            if (visible) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
}
