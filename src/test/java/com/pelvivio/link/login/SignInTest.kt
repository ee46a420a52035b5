/*
 * Drives the sign-in screens end to end under Robolectric against the test backend: the credential
 * form, the SSO page and the agency's web sign-in opened for a result, the passport web view, the
 * region picker and the sign-out in Settings. signIn fills in the form and taps it. postSignInPage
 * acts as the browser, posting the credentials and taking the link back to the app out of the
 * returned HTML. signInOnPage feeds a WebViewActivity's result back into the login screen. Checks
 * read the backend store's sessions and push registrations alongside the app's token store, date
 * settings and tracker. Most tests select an agency first, so the agency cache is filled before a
 * screen starts.
 */
package com.pelvivio.link.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.network2.AuthTokenProvider
import app.preferences.PreferenceStore
import com.pelvivio.link.agency.SelectRegionActivity
import com.pelvivio.link.common.feature.view.WebViewActivity
import com.pelvivio.link.common.features.FeatureRepo
import com.pelvivio.link.login.LoginTestBackend.Companion.layOut
import com.pelvivio.link.login.LoginTestBackend.Companion.waitUntil
import com.pelvivio.link.login.native_.LoginActivity
import com.pelvivio.link.login.passport.PassportActivity
import config.ConfigRepo
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.quarolor.center.PreferredCenterListActivity
import com.quarolor.center.repo.CenterRepo
import app.util2.ApiResult
import kotlinx.coroutines.runBlocking
import com.pelvivio.link.my.account.view.SettingsActivity
import app.launch.LaunchResultHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.DateFormatPattern

/**
 * Jobs 3, 4, 6 and 8 from the sign-in screens: the credential sign-in with everything it keeps,
 * a wrong password, the SSO, web and passport pages (each keeping the agency's settings), the
 * region switch from the passport page, the log-out; the push registration and its removal.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val server = LoginTestBackend()

    @After
    fun tearDown() = server.stop()

    /**
     * Getters, resolved from the app's DI on every use.
     */
    private val tokens: ConfigRepo get() = server.app.di.direct.instance()
    private val settings: DateFormatPattern get() = server.app.di.direct.instance()
    /**
     * Sessions are keyed by access token, so their key set is compared with the token the app
     * kept.
     */
    private fun sessions() = server.backend.store.map("sessions")
    /**
     * Each registration becomes an (appName, ausId) pair, for example ACAP_SPF to 1001.
     */
    private fun registrations() = server.backend.store.list("pushRegistrations").map {
        it.asJsonObject.let { r -> r["appName"].asString to r["ausId"].asString }
    }

    /** A member without a preferred center goes on to home through the center picker. */
    private fun assertOnToHome() =
        assertEquals(PreferredCenterListActivity::class.java.name, server.nextScreen()!!.component!!.className)

    private fun signIn(username: String, password: String): LoginActivity {
        val screen = server.launch(LoginActivity::class.java)
        screen.binding.username.setText(username)
        screen.binding.password.setText(password)
        // A click on a disabled view runs no listener, so the main looper runs until the button is
        // enabled.
        waitUntil { screen.binding.loginButton.isEnabled }
        screen.binding.loginButton.performClick()
        return screen
    }

    /** The customer's browser on a sign-in page of the backend: posts the form, follows the page back to the app. */
    private fun postSignInPage(url: String, username: String, password: String): Uri {
        val page = Uri.parse(url)
        val form = FormBody.Builder().add("username", username).add("password", password)
        // When the page URL carries a one-time token, it is posted back with the form.
        page.getQueryParameter("token")?.let { form.add("token", it) }
        // The form goes to the URL without its query; substringBefore returns the whole URL when
        // there is no '?'.
        val html = OkHttpClient().newCall(Request.Builder().url(url.substringBefore('?')).post(form.build()).build())
            .execute().use { it.body!!.string() }
        // The first href in the returned HTML is taken as the link back to the app, and !! fails
        // the test if the page has none.
        return Uri.parse(Regex("href=\"([^\"]+)\"").find(html)!!.groupValues[1])
    }

    /** The page the sign-in opened for a result: the customer signs in there, the page's answer signs the app in and home opens. */
    private fun signInOnPage(screen: LoginActivity): String {
        // Peeking leaves the intent queued, so the next line still receives it.
        waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        val page = server.launch(WebViewActivity::class.java, opened)
        val url = opened.getStringExtra(WebViewActivity.KEY_URL)!!
        // The page gets the link it answered with, as if the web view had followed it, and must
        // finish.
        page.onRedirect(postSignInPage(url, "jdoe", "Secret123"))
        assertTrue(page.isFinishing)
        // The page's result intent goes back to the login screen as an OK result for the intent it
        // opened.
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, shadowOf(page).resultIntent)
        waitUntil { screen.isFinishing }
        assertOnToHome()
        // Exactly one session exists on the backend, and it is the one keyed by the token the app
        // kept.
        assertEquals(setOf(tokens.getAccessToken()), sessions().keySet())
        // the agency's settings, as a password sign-in keeps them
        assertTrue(settings.hasCalendar())
        return url
    }

    @Test
    fun signingInKeepsTheSessionTheProfileAndFeaturesRegistersPushAndOpensHome() {
        // The agency comes from the backend's directory into the app's agency cache before the
        // screen reads it.
        server.selectAgency("agency-springfield")
        val screen = signIn("jdoe", "Secret123")
        waitUntil { screen.isFinishing }
        assertOnToHome()

        assertEquals(setOf(tokens.getAccessToken()), sessions().keySet())
        assertEquals("c-1001", server.app.di.direct.instance<AnalyticsTracker>().getUser()!!.uuid)
        assertTrue(server.app.di.direct.instance<FeatureRepo>().isAvailable())
        assertTrue(settings.hasCalendar())
        waitUntil { registrations() == listOf("ACAP_SPF" to "1001") }

        // with a preferred center, the next sign-in opens home at once
        val centers = server.app.di.direct.instance<CenterRepo>()
        // The first center of page 1 is saved as preferred, so the sign-in below skips the center
        // picker.
        centers.save(runBlocking { (centers.centers(1, null) as ApiResult.Success).data.records!![0] })
        val again = signIn("jdoe", "Secret123")
        waitUntil { again.isFinishing }
        assertEquals("com.beltarix.scikidz.main", server.nextScreen()!!.action)
    }

    @Test
    fun aWrongPasswordShowsTheMappedErrorAndKeepsNoSession() {
        server.selectAgency("agency-springfield")
        val screen = signIn("jdoe", "wrong")
        // The error dialog shows only after the looper has run the failed call, so the test waits
        // for its message view.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("030001"))
        assertFalse(screen.isFinishing)
        // An empty access token means no token was kept.
        assertEquals("", tokens.getAccessToken())
        assertEquals(0, sessions().size())
    }

    @Test
    fun theSsoPageSignsInWithItsOneTimeToken() {
        server.selectAgency("agency-springfield")
        val screen = server.launch(LoginActivity::class.java)
        // The SSO button becomes visible only after the looper has run, so the test waits for it
        // before clicking.
        waitUntil { screen.binding.ssoButton.visibility == android.view.View.VISIBLE }
        screen.binding.ssoButton.performClick()
        val url = signInOnPage(screen)
        // The first argument is the failure message, and the SSO URL must carry channel=mobilecui.
        assertEquals(url, "mobilecui", Uri.parse(url).getQueryParameter("channel"))
    }

    @Test
    fun theWebSignInOnTheAgencysSiteSignsIn() {
        server.selectAgency("agency-springfield")
        val screen = server.launch(LoginActivity::class.java)
        screen.binding.webSignIn.performClick()
        val site = signInOnPage(screen)
        // The web sign-in URL sits on the backend under the agency's uuid and starts its query
        // with locale.
        assertTrue(site, site.startsWith(server.backend.url().trimEnd('/') + "/agency-springfield/signin?locale="))
    }

    @Test
    fun thePassportPageOfAnAgencyOfLoginTypeCcmSignsIn() {
        server.selectAgency("agency-maplewood")
        val screen = server.launch(PassportActivity::class.java)
        // The web view's load runs on the looper, so the test waits until some URL has been
        // loaded.
        waitUntil { shadowOf(screen.binding.webView).lastLoadedUrl != null }
        val url = shadowOf(screen.binding.webView).lastLoadedUrl
        assertTrue(url, url.contains("/passport/agency-maplewood/signin?"))
        // onRedirect returns true when it took the backend's link as the sign-in's answer.
        assertTrue(screen.onRedirect(postSignInPage(url, "asmith", "Maple789")))
        waitUntil { screen.isFinishing }
        // an agency that hides its facilities has no center to pick
        assertEquals("com.beltarix.scikidz.main", server.nextScreen()!!.action)
        // The session under the kept token belongs to customer 2001, and the agency's dd/MM/yyyy
        // date pattern was saved.
        val session = sessions()[tokens.getAccessToken()].asJsonObject
        assertEquals("2001", session["customerId"].asString)
        assertEquals("dd/MM/yyyy", settings.pattern())
    }

    @Test
    fun thePassportSignInOfAnAgencyInTwoRegionsGoesOnToTheRegionSwitch() {
        server.selectAgency("agency-springfield-ca")
        // Set before the passport sign-in, and the region pick must set it back to false, as
        // asserted below.
        AuthTokenProvider.serverRegion = true
        val passport = server.launch(PassportActivity::class.java)
        waitUntil { shadowOf(passport.binding.webView).lastLoadedUrl != null }
        passport.onRedirect(postSignInPage(shadowOf(passport.binding.webView).lastLoadedUrl, "lroy", "North321"))
        waitUntil { passport.isFinishing }
        // The region screen is started with the intent that the passport page asked the app to
        // start.
        val screen = server.launch(SelectRegionActivity::class.java, server.nextScreen())
        val list = screen.binding.orgList
        // The agency's two regions load asynchronously, so rows are laid out only once both are in
        // the adapter.
        waitUntil { list.adapter?.itemCount == 2 }
        // Row 0 is the region whose session is then checked to belong to agency-springfield.
        list.layOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { screen.isFinishing }
        assertFalse(AuthTokenProvider.serverRegion)
        assertOnToHome()
        assertEquals("agency-springfield", sessions()[tokens.getAccessToken()].asJsonObject["agencyUuid"].asString)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun loggingOutEndsTheSessionOnTheDevice() {
        server.selectAgency("agency-springfield")
        val screen = signIn("jdoe", "Secret123")
        waitUntil { screen.isFinishing }
        // the registration is done once the app keeps it
        waitUntil { server.app.di.direct.instance<PreferenceStore>().getString("KEY_REGISTER_ANDROID_CACHE") != null }
        assertEquals(1, registrations().size)
        // A backend cookie is set first, so the sign-out's clearing of web cookies can be checked
        // at the end.
        android.webkit.CookieManager.getInstance().setCookie(server.backend.url(), "JSESSIONID=abc")
        val token = tokens.getAccessToken()

        // Settings' Sign out
        val settings = server.launch(SettingsActivity::class.java)
        settings.binding.button2.performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(LaunchResultHandler.ACTION_NATIVE_LOGIN, next.action)
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The token and the tracker's user are cleared after the click has returned, so the test
        // waits for both.
        waitUntil { tokens.getAccessToken().isEmpty() && server.app.di.direct.instance<AnalyticsTracker>().getUser() == null }
        // the backend's logout got the token, so the session ended there too
        assertFalse(sessions().has(token))
        // The push registration is also removed from the backend once the sign-out goes through.
        waitUntil { registrations().isEmpty() }
        assertEquals(null, android.webkit.CookieManager.getInstance().getCookie(server.backend.url()))
    }
}
