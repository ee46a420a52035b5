/*
 * Opens WebScheduleActivity under Robolectric against a loopback server whose store holds the
 * categories. The view model looks up the page address for KEY_CATEGORY_ID, the passport cookies
 * are set, and then the address is loaded; awaitLoad polls for that load. Other tests push WebView
 * history, feed the client a hand-made request, add a category while running, or call the screen's
 * progress and overlay methods directly.
 */
package web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import app.util2.ApiResult
import backend.Backend
import com.google.gson.JsonObject
import com.pelvivio.link.schedule.schedule.web.WebScheduleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The schedule web page, opened as a category row opens it, against the
 * backend stand-in: the page address that the view model looks up is loaded after the passport
 * cookies are set; back, forward and close; a failed lookup is retried.
 */
@RunWith(RobolectricTestRunner::class)
class SchedulePageTest {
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

    /**
     * Builds the screen the way a category row's intent does: this action string plus a
     * KEY_CATEGORY_ID extra.
     */
    private fun open(categoryId: Long) = Robolectric.buildActivity(
        WebScheduleActivity::class.java,
        Intent("com.beltarix.scikidz.schedule_web").putExtra("KEY_CATEGORY_ID", categoryId),
    ).setup().get()

    /**
     * Returns null after 10 s instead of failing, so each caller's assertion shows what actually
     * loaded.
     */
    private fun awaitLoad(screen: WebScheduleActivity): String? {
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(screen.binding.webView).lastLoadedUrl == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shadowOf(screen.binding.webView).lastLoadedUrl
    }

    @Test
    fun theCategorysPageLoadsWithThePassportCookies() {
        val screen = open(12)
        assertEquals(backend.url() + "web/schedule/12", awaitLoad(screen))
        assertEquals(backend.url() + "web/schedule/12", screen.viewModel.url)
        val cookies = CookieManager.getInstance().getCookie("https://127.0.0.1/")
        assertTrue(cookies, cookies.contains("PASSPORT_SID="))
    }

    @Test
    fun backForwardAndCloseButtons() {
        val screen = open(11)
        awaitLoad(screen)
        val web = shadowOf(screen.binding.webView)
        // The two history entries give the shadow WebView something to go back and forward over.
        web.pushEntryToHistory(backend.url() + "web/schedule/11#/selectSessions")
        web.pushEntryToHistory(backend.url() + "web/schedule/11#/session/5")
        screen.binding.backButton.performClick()
        // The menu button acts as forward on this screen, as the goForward count below shows.
        screen.binding.menuButton.performClick()
        assertEquals(1, web.goBackInvocations)
        assertEquals(1, web.goForwardInvocations)
        screen.binding.closeButton.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPhoneLinkInsideThePageAddressGoesToTheDialer() {
        val screen = open(11)
        awaitLoad(screen)
        val web = shadowOf(screen.binding.webView)
        val link = object : WebResourceRequest {
            // The phone number sits in the fragment of a page address, and the dialer receives
            // only the tel: part after "#".
            override fun getUrl(): Uri = Uri.parse(backend.url() + "web/schedule/11#tel:5550100")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(screen.binding.webView, link))
        shadowOf(Looper.getMainLooper()).idle()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5550100", dial.dataString)
    }

    @Test
    fun aFailedLookupIsRetriedWithTheSameCategory() {
        // Category 77 is expected to be missing from the seeded store, so the lookup fails and
        // nothing loads.
        val screen = open(77)
        val end = System.currentTimeMillis() + 2_000
        // There is no event to wait for, so the loop simply idles for 2 s and gives the failed
        // lookup time to settle.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(shadowOf(screen.binding.webView).lastLoadedUrl)
        assertNull(screen.viewModel.url)

        // Adding the category straight to the server's store lets the retry succeed without
        // restarting anything.
        backend.store.list("categories").add(JsonObject().apply {
            addProperty("id", 77); addProperty("name", "Tennis"); addProperty("type", "1")
        })
        screen.binding.reloadButton.performClick()
        // The bar shows at once on click, before the retried lookup has answered.
        assertEquals(View.VISIBLE, screen.binding.progressBar.visibility)
        assertEquals(backend.url() + "web/schedule/77", awaitLoad(screen))
    }

    /** The page's rules: a null address shows the error overlay; progress shows from 10 and hides at 100; failed cookies show the overlay. */
    @Test
    fun overlayAndProgressRules() {
        val screen = Robolectric.buildActivity(
            WebScheduleActivity::class.java, Intent().putExtra("KEY_URL", null as String?),
        ).setup().get()
        val bar = screen.binding.progressBar
        assertEquals(View.VISIBLE, screen.binding.errorContainer.visibility)
        assertEquals(View.GONE, bar.visibility)

        // Values below 10 are raised to 10, so 5 shows as 10 with the bar visible; 100 hides the
        // bar.
        screen.updateProgress(5)
        assertEquals(10, bar.progress)
        assertEquals(View.VISIBLE, bar.visibility)
        screen.updateProgress(100)
        assertEquals(View.GONE, bar.visibility)

        // The overlay is hidden and an address is set first, so the failed cookie result alone has
        // to bring the overlay back and keep the page from loading.
        screen.setOverlayVisible(false)
        screen.viewModel.url = backend.url() + "web/schedule/11"
        screen.loadWithCookies(ApiResult.Failure(java.io.IOException("offline")))
        assertEquals(View.VISIBLE, screen.binding.errorContainer.visibility)
        assertNull(shadowOf(screen.binding.webView).lastLoadedUrl)
    }
}
