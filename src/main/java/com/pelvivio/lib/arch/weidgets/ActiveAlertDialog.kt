/*
 * Builds an alert from optional parts in one builder chain. Each given text passes through unify
 * before display, and the shown dialog is returned so the caller can dismiss it.
 */
package com.pelvivio.lib.arch.weidgets

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pelvivio.lib.arch.lang.unify

/** The app's alert: a title, a message (or a view) and up to two buttons. */
object ActiveAlertDialog {
    @JvmStatic
    @JvmOverloads
    fun show(
        context: Context,
        title: String? = null,
        message: String? = null,
        contentView: View? = null,
        cancelable: Boolean = false,
        positiveText: String? = null,
        positiveAction: (() -> Unit)? = null,
        negativeText: String? = null,
        negativeAction: (() -> Unit)? = null,
    ): AlertDialog {
        // With the default cancelable false, back and outside taps leave the dialog open, so only
        // a button can close it.
        val builder = AlertDialog.Builder(context).setCancelable(cancelable)
        title?.let { builder.setTitle(it.unify()) }
        message?.let { builder.setMessage(it.unify()) }
        contentView?.let { builder.setView(it) }
        // A button appears only when its text is given. A null action still lets the tap close the
        // dialog.
        positiveText?.let { builder.setPositiveButton(it.unify()) { _, _ -> positiveAction?.invoke() } }
        negativeText?.let { builder.setNegativeButton(it.unify()) { _, _ -> negativeAction?.invoke() } }
        return builder.show()
    }
}
