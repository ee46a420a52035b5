package googlepay

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import agency.AgencyCache
import app.logging.LogRepository
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Stand-in for the Google Pay bridge that the schedule page offers its page script (the billing
 * service is not served here). It never takes a payment: every request is answered "not ready"
 * or "unpaid", and each one is written to the agency's remote log (LogRepository), as the real
 * bridge logs its steps.
 */
class GooglePaymentBridge(
    webView: WebView,
    private val activity: Activity,
    owner: LifecycleOwner,
    private val logRepository: LogRepository,
) {
    @JavascriptInterface
    fun isReadyToPay(request: String?): Boolean {
        log("isReadyToPay: not available")
        return false
    }

    /** Answers the page's payment request as unpaid (a JSON status the page script reads). */
    @JavascriptInterface
    fun loadPaymentData(request: String?): String {
        log("loadPaymentData: unpaid")
        return """{"paid":false,"status":"unpaid"}"""
    }

    private fun log(message: String) {
        val agency = (activity as? DIAware)?.di?.direct?.instance<AgencyCache>()?.agency ?: return
        logRepository.log(agency, "GooglePaymentBridge $message")
    }
}
