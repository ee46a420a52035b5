@file:JvmName("ErrorHelperKt")

package com.pelvivio.lib.arch.weidgets

import android.app.Activity
import android.widget.TextView
import errors.ErrorDialog

/** Shows an error to the user in an alert. */
class ErrorHelper(private val activity: Activity, private val error: Throwable?) {
    fun showError() {
        val e = error ?: return
        if (!activity.isFinishing) ErrorDialog(activity, e).show(null)
    }
}

/** Puts an error's message (or the no-data text) into a text view. */
fun showErrorMessage(textView: TextView, error: Throwable?) = textView.errorText(error)
