/*
 * Runs RegistorWebViewActivity and a FocusAnnouncer under Robolectric. The page test starts the
 * screen with a URL extra and waits until the WebView has loaded it. It then clicks the buttons
 * and hands the WebViewClient a hand-made tel: request. The second test needs no server and checks
 * the announcer's timing against the paused main-looper clock.
 */
package web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.network.FocusAnnouncer
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import backend.Backend
import com.pelvivio.link.schedule.schedule.web.RegistorWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The registration web page, against the backend stand-in: the passport
 * cookies are copied into the WebView before the page loads; the cart button calls the page
 * script; a tel: link goes to the dialer.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationPageTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(0)
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("backend.url")
    }

    @Test
    fun pageLoadsWithTheSessionCookiesAndHandsPhoneLinksOn() {
        val url = backend.url() + "web/registration/5"
        val intent = Intent().putExtra(RegistorWebViewActivity.KEY_URL, url)
        val screen = Robolectric.buildActivity(RegistorWebViewActivity::class.java, intent).setup().get()
        val webView = screen.binding.webView
        val end = System.currentTimeMillis() + 10_000
        // The cookies are copied before the page loads, so the load lags behind setup; the URL is
        // polled for up to 10 s, idling the main looper each round.
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(screen.pageLoadStarted)
        val cookies = CookieManager.getInstance().getCookie("https://127.0.0.1/")
        assertTrue(cookies, cookies.contains("PASSPORT_SID="))

        // On this screen the close button runs the page's cart script instead of closing, as the
        // next assertion shows.
        screen.binding.closeButton.performClick()
        assertEquals("javascript:window.__acap__.onClickShoppingCart()", shadowOf(webView).lastLoadedUrl)
        // Reload loads the page's own address again.
        screen.binding.reloadButton.performClick()
        val reloadEnd = System.currentTimeMillis() + 10_000
        // At this point the last loaded URL is still the javascript: call, so the loop waits for
        // the page address to return, not for any value at all.
        while (shadowOf(webView).lastLoadedUrl != url && System.currentTimeMillis() < reloadEnd) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // A minimal request built by hand, because the test calls the client directly instead of
        // loading a link.
        val tel = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("tel:5550100")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A true result means the WebView doesn't open the link itself; the dial intent checked
        // below is started instead.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, tel))
        shadowOf(Looper.getMainLooper()).idle()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5550100", dial.dataString)
    }

    /** The web pages' focus announcements: blank parts are dropped, and only the last focus within 1.5 s is spoken. */
    @Test
    fun onlyTheLastFocusedElementIsAnnounced() {
        val spoken = mutableListOf<CharSequence>()
        // The subclass records announcements in a list instead of passing them on, so the test can
        // read what would be spoken.
        val webView = object : WebView(RuntimeEnvironment.getApplication()) {
            @Deprecated("the platform's")
            override fun announceForAccessibility(text: CharSequence) {
                spoken += text
            }
        }
        val announcer = FocusAnnouncer(webView)
        announcer.onWebElementFocused("Back", "link", "")
        // Both calls come at the same instant of the paused clock, so "Back" is replaced before
        // its delay ends. Its empty third part would have been dropped from the text.
        announcer.onWebElementFocused("Submit", "button", "double tap to activate")
        // Advancing the clock by 1.6 s, past the 1.5 s window, lets the pending announcement run.
        // The parts are joined with ", ".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(listOf<CharSequence>("Submit, button, double tap to activate"), spoken)
    }
}
