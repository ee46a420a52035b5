/*
 * Builds NotificationDetailActivity with a fixed notification uuid and an optional URL extra. It
 * then checks which Intent the activity starts and which click the backend records in its
 * "linkClicks" list. Without a URL, no activity is started at all.
 */
package com.pelvivio.link.notification

import anc.feature.registration.RegistrationBackend
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.pelvivio.link.common.feature.view.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification route: a tapped notification's link opens in the web screen and the tap is reported (RouteInvoker/ValueFactory kind 3). */
@RunWith(RobolectricTestRunner::class)
class NotificationRouteTest {
    private val server = RegistrationBackend()

    @After
    fun tearDown() = server.stop()

    private fun open(url: String?): NotificationDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity::class.java)
            .putExtra(NotificationDetailActivity.KEY_NOTIFICATION_UUID, "cn-77")
        url?.let { intent.putExtra(NotificationDetailActivity.KEY_URL, it) }
        return Robolectric.buildActivity(NotificationDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aNotificationsLinkOpensInTheWebScreenAndTheTapIsReported() {
        val next = shadowOf(open("https://example.org/pool")).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        assertEquals("https://example.org/pool", next.getStringExtra(WebViewActivity.KEY_URL))
        // The click report reaches the backend only after the start, so the loop idles the main
        // looper and polls for up to 10 seconds. If nothing arrives, single() fails.
        val end = System.currentTimeMillis() + 10_000
        while (server.backend.store.list("linkClicks").size() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val click = server.backend.store.list("linkClicks").single().asJsonObject
        // The recorded click must carry the uuid from the Intent, the link, and customer id
        // "1001".
        assertEquals(listOf("cn-77", "https://example.org/pool", "1001"),
            listOf(click["customerNotificationUuid"].asString, click["url"].asString, click["customerId"].asString))
    }

    @Test
    fun aNotificationWithoutALinkStaysOnItsDetail() {
        assertNull(shadowOf(open(null)).nextStartedActivity)
    }
}
