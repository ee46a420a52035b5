/*
 * When the view model allows re-login, shows a timeout dialog with the agency's title and message,
 * and CallbackAction kind 0 bound to the fragment as its action. Otherwise it posts null to
 * reloginUrl, so observers see no re-login target.
 */
package handlers

import agency.AgencyCache
import com.pelvivio.link.category.webview.ActiveWebViewFragment
import org.kodein.di.instance
import session.showSessionTimeoutDialog

// Body of the coroutine launched when the web view session times out
@Suppress("NAME_SHADOWING")
object SessionTimeOutCoroutine {
    fun run(self: ActiveWebViewFragment) {
        if (self.viewModel().canRelogin()) {
            val agency: AgencyCache by self.di.instance()
            val context = self.requireContext()
            showSessionTimeoutDialog(
                    context,
                    agency.sessionTitle(),
                    agency.sessionMessage(),
                    CallbackAction(0, self)
            )
        } else {
            self.viewModel().reloginUrl.postValue(null)
        }
    }
}
