package handlers

import com.pelvivio.link.category.webview.ActiveWebViewFragment

/**
 * The web view's session-timeout answer (kind 0): the site's session cookies are fetched again,
 * and the timed-out page reloads with them.
 */
class CallbackAction(private val kind: Int, private val fragment: ActiveWebViewFragment) : () -> Unit {
    override fun invoke() {
        if (kind == 0) fragment.viewModel().cookiesTrigger.postValue(null)
    }
}
