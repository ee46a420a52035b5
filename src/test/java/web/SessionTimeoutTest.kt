/*
 * Plays a session time-out on the product registration screen under Robolectric. start() saves a
 * signed-in user and an agency, whose session title and message feed the dialog. The test loads
 * the page and then calls the WebViewClient's onReceivedHttpError with a 401 for a different
 * main-frame URL. It presses OK on the latest AlertDialog and waits until that URL loads again.
 */
package web

import agency.AgencyCache
import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsTracker
import backend.Backend
import com.pelvivio.link.ActiveLinkApplication
import com.pelvivio.link.agency.api.domain.AgencyEntity
import com.pelvivio.link.category.webview.ActiveWebViewActivity
import com.pelvivio.link.category.webview.ActiveWebViewFragment
import com.pelvivio.link.category.webview.ProductId
import com.pelvivio.link.user.repo.domain.UserEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The web view's session time-out (handlers.SessionTimeOutCoroutine): a signed-in member's page
 * answers 401, the agency's session-expired dialog asks to sign in again, and OK fetches the site's
 * session cookies again and reloads the page that timed out.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTimeoutTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(0)
        System.setProperty("backend.url", backend.url())
        val app = RuntimeEnvironment.getApplication() as ActiveLinkApplication
        // The member and the agency are saved before any screen is built, so both are in place
        // when the 401 arrives.
        app.di.direct.instance<AnalyticsTracker>().saveUser(UserEntity(id = 1001, uuid = "user-1001"))
        app.di.direct.instance<AgencyCache>()
            .saveAgency(AgencyEntity(uuid = "agency-1", sessionTitle = "Session expired", sessionMessage = "Please sign in again."))
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("backend.url")
    }

    @Test
    fun timedOutPageReloadsAfterSigningInAgain() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActiveWebViewActivity.launch(host, ProductId(42), "Register")
        val screen = Robolectric.buildActivity(ActiveWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fragment = screen.supportFragmentManager.fragments.single() as ActiveWebViewFragment
        val webView = fragment.binding.webView
        awaitUntil { shadowOf(webView).lastLoadedUrl != null }

        // This URL differs from the first page, so the final wait proves that the timed-out page
        // is reloaded, not the original one.
        val timedOut = backend.url() + "web/registration/42/cart"
        // The error is delivered by calling the client directly; the response has no headers and
        // no body stream.
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, mainFrame(timedOut), WebResourceResponse("text/html", "utf-8", 401, "Unauthorized", null, null))

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Session expired", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // OK first fetches the session cookies again, so the reload is polled instead of checked
        // at once.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil { shadowOf(webView).lastLoadedUrl == timedOut }
    }

    private fun mainFrame(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        // Marked as a main-frame request without a user gesture, like a page's own navigation.
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * Polls for up to 10 s, running the main looper and sleeping 20 ms each round. check() throws
     * IllegalStateException("timed out") when the time runs out.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
