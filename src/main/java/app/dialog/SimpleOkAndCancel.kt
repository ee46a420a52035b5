package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog

/** An OK / Cancel question in the app's alert, each button with its action. */
fun Context.simpleOkAndCancel(
    title: String?,
    message: String?,
    positiveText: String?,
    onPositiveAction: () -> Unit,
    negativeText: String?,
    onNegativeAction: () -> Unit,
): AlertDialog = ActiveAlertDialog.show(this, title, message, null, false, positiveText, onPositiveAction, negativeText, onNegativeAction)
