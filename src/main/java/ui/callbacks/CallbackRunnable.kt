/*
 * Runs one of four UI actions chosen by an integer code and casts the target to the type that
 * action needs. Code 0 clears the outer host's refreshing flag and refreshes, 1 resumes a
 * fragment's postponed enter transition, 2 shows the force-logout dialog, and any other value
 * opens a toolbar's overflow menu.
 */
package ui.callbacks

import androidx.appcompat.widget.Toolbar
import app.error.ErrorResultActivity
import app.host.Host
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.lib.chat.R

class CallbackRunnable(private val type: Int, private val target: Any) : Runnable {
    override fun run() {
        // A target that does not match its code throws ClassCastException when run.
        when (type) {
            0 -> (target as Host.Listener).outer.apply {
                refreshing = false
                refresh()
            }
            1 -> (target as androidx.fragment.app.Fragment).startPostponedEnterTransition()
            2 ->
                with(target as ErrorResultActivity) {
                    // The dialog's one button is its negative action, which logs out.
                    ActiveAlertDialog.show(
                        this,
                        resources.getString(R.string.force_logout_dialog_title),
                        resources.getString(R.string.force_logout_dialog_message),
                        negativeText = resources.getString(R.string.force_logout_dialog_button),
                        negativeAction = { logout() },
                    )
                }
            else -> (target as Toolbar).showOverflowMenu()
        }
    }
}
