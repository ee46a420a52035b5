/*
 * Sets up a backend for the registration tests and logs in to it as a customer, with username,
 * password and agency as constructor defaults. The init block points the backend.url system
 * property at the new server, posts the login form to the token endpoint and installs a token
 * provider that returns the access token it got. Tests can then post raw requests, read one
 * owner's live registrations straight from the backend store, and pump the main looper until a
 * LiveData value settles. Both the property and the provider are process-wide, so stop has to run
 * after each test.
 */
package anc.feature.registration

import android.os.Looper
import androidx.lifecycle.LiveData
import app.network2.AuthTokenProvider
import backend.Backend
import config.ConfigRepo
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The backend stand-in for the registration tests, signed in as a seeded customer (Jane Doe's family by default). */
class RegistrationBackend(username: String = "jdoe", password: String = "Secret123", agency: String = "agency-springfield") {
    val backend: Backend = Backend.start(0)
    val token: String

    init {
        // The property is set before the login, which itself uses backend.url() directly.
        System.setProperty("backend.url", backend.url())
        val login = post("authorization-server/oauth/token", "application/x-www-form-urlencoded",
            form("grant_type" to "mobile", "username" to username, "password" to password, "agency_key" to agency))
        // The token is read from data.accessToken in the login's JSON; if the login body has no
        // such field, this line throws and the test fails during setup.
        token = Backend.GSON.fromJson(login, com.google.gson.JsonObject::class.java).getAsJsonObject("data").get("accessToken").asString
        // The provider hands out the same token for the whole test: refreshing returns null, and
        // saving or clearing tokens does nothing.
        AuthTokenProvider.tokenProvider = object : ConfigRepo {
            override fun migrateTokensToEncrypted() = Unit
            override fun getAccessToken(): String = token
            override fun clearTokens() = Unit
            override suspend fun refreshAccessToken(): String? = null
            override suspend fun saveTokens(accessToken: String, refreshToken: String) = Unit
        }
    }

    fun stop() {
        backend.stop()
        // Clearing the shared provider and the property undoes everything init set, so the next
        // test starts with neither.
        AuthTokenProvider.tokenProvider = null
        System.clearProperty("backend.url")
    }

    /** A plain POST to the stand-in, as a web page would send it; the answer's body. */
    fun post(path: String, type: String, body: String): String {
        val c = URL(backend.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", type)
        c.outputStream.use { it.write(body.toByteArray()) }
        // For status 400 and above the body is read from the error stream, so a refused request
        // returns its body instead of throwing.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /**
     * Reads the store directly, without going through the app, and keeps owner 1001's
     * registrations; a registration with no cancelled field counts as not cancelled.
     */
    fun upcomingUuids(): List<String> = backend.store.list("registrations")
        .map { it.asJsonObject }
        .filter { it.get("ownerId").asInt == 1001 && !(it.has("cancelled") && it.get("cancelled").asBoolean) }
        .map { it.get("uuid").asString }

    companion object {
        /**
         * Keys and values are each URL-encoded as UTF-8 and joined with ampersands, so
         * ("grant_type", "mobile") becomes grant_type=mobile.
         */
        fun form(vararg fields: Pair<String, String>): String =
            fields.joinToString("&") { URLEncoder.encode(it.first, "UTF-8") + "=" + URLEncoder.encode(it.second, "UTF-8") }

        /** Runs the main looper until the live data has a value that passes the check (10 s at most). */
        fun <T> LiveData<T>.await(check: (T) -> Boolean = { true }): T {
            // The empty observer makes the LiveData active, so that values derived from other
            // LiveData get computed.
            val observer = androidx.lifecycle.Observer<T> { }
            observeForever(observer)
            try {
                val end = System.currentTimeMillis() + 10_000
                while (System.currentTimeMillis() < end) {
                    // Idling runs any main-thread work queued by background calls before the value
                    // is read.
                    shadowOf(Looper.getMainLooper()).idle()
                    val v = value
                    // A null value never ends the wait, even with the default check that accepts
                    // everything.
                    if (v != null && check(v)) return v
                    Thread.sleep(10)
                }
                throw AssertionError("no value after 10 s (last: $value)")
            } finally {
                // The observer is removed whether a value was found or the wait timed out.
                removeObserver(observer)
            }
        }
    }
}
