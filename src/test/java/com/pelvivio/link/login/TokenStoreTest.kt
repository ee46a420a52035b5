/*
 * Tests the token store against a LoginTestBackend that each test builds fresh and stops
 * afterwards. Tokens are written by SharedPrefsTokenCache into a PreferenceStore, and refreshes go
 * through the ConfigRepo from the app's DI. The prefs and tokens getters look up the DI every time
 * they are read. sessions() returns the keys of the backend's "sessions" map, so an equal
 * one-element set shows that the backend holds that token and no other session.
 */
package com.pelvivio.link.login

import android.webkit.CookieManager
import app.login.repo.SharedPrefsTokenCache
import app.preferences.PreferenceStore
import config.ConfigRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/** The token store: tokens kept encrypted, the refresh and its one-minute throttle, a refused refresh. */
@RunWith(RobolectricTestRunner::class)
class TokenStoreTest {
    private val server = LoginTestBackend()

    @After
    fun tearDown() = server.stop()

    private val prefs: PreferenceStore get() = server.app.di.direct.instance()
    private val tokens: ConfigRepo get() = server.app.di.direct.instance()

    private fun sessions() = server.backend.store.map("sessions").keySet()

    @Test
    fun tokensAreStoredEncryptedAndPlainOnesOfAnOlderVersionMovedAcross() = runBlocking {
        prefs.putString("access_token", "plain-access")
        prefs.putString("refresh_token", "plain-refresh")
        val store = SharedPrefsTokenCache(prefs)
        // After migration the plain "access_token" entry is gone and an "_encrypt" entry holds a
        // different value, yet getAccessToken still returns the plain text.
        store.migrateTokensToEncrypted()
        assertNull(prefs.getString("access_token"))
        assertNotEquals("plain-access", prefs.getString("access_token_encrypt"))
        assertEquals("plain-access", store.getAccessToken())

        store.saveTokens("a-2", "r-2")
        // A new cache over the same prefs reads "a-2", so saveTokens writes through to the
        // preferences.
        assertEquals("a-2", SharedPrefsTokenCache(prefs).getAccessToken())
        assertTrue(prefs.getString("refresh_token_encrypt")!!.isNotEmpty() && prefs.getString("refresh_token_encrypt") != "r-2")
        store.clearTokens()
        // Once cleared, the access token reads back as an empty string rather than null.
        assertEquals("", SharedPrefsTokenCache(prefs).getAccessToken())
    }

    @Test
    fun aRefreshGetsNewTokensAtMostOnceAMinute() = runBlocking {
        server.signIn("jdoe", "Secret123", "agency-springfield")
        val first = tokens.getAccessToken()
        assertEquals(setOf(first), sessions())

        val refreshed = tokens.refreshAccessToken()
        val second = tokens.getAccessToken()
        assertNotEquals(first, second)
        assertEquals(setOf(second), sessions())
        // refreshAccessToken returns the token it stored, and the backend keeps only the new
        // session after dropping the first.
        assertEquals(second, refreshed)

        // within the minute the stored token is given again, and the backend is not asked
        assertEquals(second, tokens.refreshAccessToken())
        assertEquals(setOf(second), sessions())
    }

    @Test
    fun aRefusedRefreshClearsTheWebSessionsCookies() = runBlocking {
        runBlocking { tokens.saveTokens("gone", "unknown-refresh-token") }
        val cookies = CookieManager.getInstance()
        cookies.setCookie(server.backend.url(), "JSESSIONID=abc")
        assertNull(tokens.refreshAccessToken())
        assertNull(cookies.getCookie(server.backend.url()))
    }
}
