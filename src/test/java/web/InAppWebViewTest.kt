/*
 * Runs the in-app web screen under Robolectric against a loopback HTTP server started for each
 * test. A plain host activity launches the screen, and the intent Robolectric records is replayed
 * into ActiveWebViewActivity. The test then polls the WebView of the screen's single fragment
 * until it has loaded something. One test goes through the UrlLauncher bound in the app's Kodein
 * container, and the other goes through ActiveWebViewActivity.launch and also reads back the
 * stored cookies.
 */
package web

import android.app.Activity
import android.os.Looper
import android.webkit.CookieManager
import backend.Backend
import com.pelvivio.link.ActiveLinkApplication
import com.pelvivio.link.category.webview.ActiveWebViewActivity
import com.pelvivio.link.category.webview.ActiveWebViewFragment
import com.pelvivio.link.category.webview.ProductId
import launcher.UrlLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The in-app web view: the category module's UrlLauncher opens an address in
 * ActiveWebViewActivity; a product's registration form loads after the site's session cookies
 * are set, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class InAppWebViewTest {
    private lateinit var backend: Backend
    private lateinit var app: ActiveLinkApplication

    @Before
    fun start() {
        // Port 0 lets the OS pick a free port, so every expected address is built from
        // backend.url() and not from a fixed number; stop() clears the backend.url property again.
        backend = Backend.start(0)
        System.setProperty("backend.url", backend.url())
        app = RuntimeEnvironment.getApplication() as ActiveLinkApplication
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("backend.url")
    }

    @Test
    fun launcherOpensTheAddressInTheWebViewScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        app.di.direct.instance<UrlLauncher>().open(host, backend.url() + "web/schedule/7", "Schedule")

        // Robolectric only records started intents, and the screen under test is built from the
        // recorded one two lines below.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ActiveWebViewActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(ActiveWebViewActivity::class.java, started).setup().get()
        val webView = fragmentOf(screen).binding.webView
        // The load can wait on a server round trip, so the URL is polled instead of read at once.
        awaitUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(backend.url() + "web/schedule/7", shadowOf(webView).lastLoadedUrl)
        assertEquals("Schedule", screen.title)
    }

    @Test
    fun productFormLoadsAfterTheSessionCookiesAreSet() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActiveWebViewActivity.launch(host, ProductId(42), "Register")

        val screen = Robolectric.buildActivity(ActiveWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val webView = fragmentOf(screen).binding.webView
        awaitUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(backend.url() + "web/registration/42?form=true", shadowOf(webView).lastLoadedUrl)
        // The message argument puts the whole cookie string into a failed assertion.
        val cookies = CookieManager.getInstance().getCookie("https://127.0.0.1/")
        assertTrue(cookies, cookies.contains("CUI_LOGGED_JSESSIONID="))
        assertTrue(cookies, cookies.contains("external_access_from=ACAP_APP"))
    }

    private fun fragmentOf(screen: ActiveWebViewActivity) =
        screen.supportFragmentManager.fragments.single() as ActiveWebViewFragment

    /**
     * Polls for up to 10 s. Each round runs queued main-looper tasks and sleeps 20 ms so the
     * server threads can answer; check() throws IllegalStateException("timed out") when the time
     * runs out.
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
