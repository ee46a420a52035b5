package com.pelvivio.lib.arch.weidgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog

/** A modal spinner shown while a page loads in the foreground. */
class ProgressDialog(context: Context) : AppCompatDialog(context) {
    init {
        setCancelable(false)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** What a foreground spinner says while it shows. */
    data class ProgressDialogParam(val message: String)
}
