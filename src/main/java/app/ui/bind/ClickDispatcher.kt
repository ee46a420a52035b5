/*
 * A single click listener whose integer selector picks one of several handlers, each of which
 * casts the captured self object to the type that handler expects. Selector 0 dismisses a popup, 1
 * sends the forgot-password success screen back to a login screen, 2 finishes a chat activity, and
 * any other value runs a deferred action. If self has the wrong type for the chosen selector, the
 * click throws ClassCastException.
 */
package app.ui.bind

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import app.category.ui.DeferredAction
import com.pelvivio.lib.biz.chat.BaseChatActivity
import com.pelvivio.link.login.native_.ForgetPWDSendSuccessActivity
import org.kodein.di.instance
import agency.AgencyCache

class ClickDispatcher(
    val selector: Int,
    val self: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (selector) {
            0 -> {
                val popupWindow = self as PopupWindow
                popupWindow.dismiss()
            }
            1 -> {
                val activity = self as ForgetPWDSendSuccessActivity
                val agencyCacheInstance: AgencyCache by activity.di.instance()
                val initType = agencyCacheInstance.loginType()

                // Only the exact login type "CCM" selects the passport-login action; any other
                // value, including null or a different case, selects the native-login action.
                val isPassportLogin = initType == "CCM"
                val intent = Intent().apply {
                    action = if (isPassportLogin) {
                        "com.beltarix.scikidz.passport_login"
                    } else {
                        "com.beltarix.scikidz.native_login"
                    }
                    setPackage(activity.packageName)
                    // NEW_TASK with CLEAR_TASK empties the existing task, so the login screen
                    // becomes its only activity and Back cannot return to the forgot-password
                    // flow.
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    setPackage(activity.packageName)
                }
                activity.startActivity(intent)
            }
            2 -> {
                val activity = self as BaseChatActivity
                activity.finish()
            }
            else -> {
                // CurrentCenterView: Deferred click action
                val deferredAction = self as DeferredAction
                deferredAction.invoke()
            }
        }
    }
}
