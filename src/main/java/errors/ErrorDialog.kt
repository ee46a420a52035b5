package errors

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.pelvivio.lib.arch.R
import com.pelvivio.lib.arch.weidgets.getThrowableMessage

/** Shows an error's message in an alert with an OK button. */
class ErrorDialog(private val activity: Activity, private val error: Throwable) {
    /** onDismiss runs when the alert closes. */
    fun show(onDismiss: (() -> Unit)?): AlertDialog =
        AlertDialog.Builder(activity)
            .setMessage(activity.getThrowableMessage(error))
            .setPositiveButton(R.string.theme_ok, null)
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
}
