package guest

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.pelvivio.link.common.R

/**
 * Tells a guest that a page is for members, with the agency's support phone and email (the lines
 * that exist); Sign up shows only when a [signupListener] is given.
 */
object GuestNotice {
    fun show(context: Context, supportPhone: String?, supportEmail: String?, signupListener: (() -> Unit)?): AlertDialog {
        val message = listOfNotNull(context.getString(R.string.guest_notice_message), supportPhone, supportEmail)
            .filter { it.isNotBlank() }.joinToString("\n")
        val builder = AlertDialog.Builder(context)
            .setTitle(R.string.guest_notice_title)
            .setMessage(message)
            .setPositiveButton(R.string.common_ok, null)
        if (signupListener != null) builder.setNegativeButton(R.string.guest_notice_sign_up) { _, _ -> signupListener() }
        return builder.show()
    }
}
