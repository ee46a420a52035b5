package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The confirm dialogs of the screens' dispatchers (app.lambda.UiActionLambda): a title, a message
 * or a view of its own, a confirm and a cancel button. createDialog builds it (the caller shows
 * it); showMessage shows a message with one button.
 */
object DialogHelper {
    @JvmStatic
    fun createDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        customView: View? = null,
        confirmText: String? = null,
        confirmListener: DialogInterface.OnClickListener? = null,
        cancelText: String? = null,
        cancelListener: DialogInterface.OnClickListener? = null,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        customView?.let { builder.setView(it) }
        confirmText?.let { builder.setPositiveButton(it, confirmListener) }
        cancelText?.let { builder.setNegativeButton(it, cancelListener) }
        return builder.create()
    }

    @JvmStatic
    fun showMessage(context: Context, message: String, confirmText: String): AlertDialog =
        createDialog(context, message = message, confirmText = confirmText).also { it.show() }
}
