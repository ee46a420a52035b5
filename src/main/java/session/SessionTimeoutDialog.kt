@file:JvmName("SessionTimeoutDialogKt")

package session

import android.content.Context
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.link.R

/**
 * Tells the user the agency site's session timed out (the agency's own title and message, or the
 * app's when it has none); OK signs in to the site again.
 */
fun showSessionTimeoutDialog(context: Context, title: String?, message: String?, onRelogin: () -> Unit) {
    ActiveAlertDialog.show(
        context,
        title = title?.takeIf { it.isNotBlank() } ?: context.getString(R.string.session_timeout_title),
        message = message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.session_timeout_message),
        cancelable = false,
        positiveText = context.getString(R.string.theme_ok),
        positiveAction = onRelogin,
    )
}
