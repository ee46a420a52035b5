/*
 * Shows short toasts whose message first passes through unify. showInfo and showSuccess build the
 * same toast, so the two look alike on screen.
 */
package com.pelvivio.lib.arch.weidgets

import android.content.Context
import android.widget.Toast
import com.pelvivio.lib.arch.lang.unify

/** Short notices: information and success. */
class ActiveToast {
    companion object {
        @JvmStatic
        fun showInfo(context: Context, message: String) = Toast.makeText(context, message.unify(), Toast.LENGTH_SHORT).show()

        @JvmStatic
        fun showSuccess(context: Context, message: String) = Toast.makeText(context, message.unify(), Toast.LENGTH_SHORT).show()
    }
}
