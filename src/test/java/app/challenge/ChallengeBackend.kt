/*
 * Prepares the challenge tests: starts a backend, points backend.url at it, logs in as customer
 * 1001 with a fixed form body, and installs a provider that returns the token it got. It also
 * saves a user with id 1001 on the analytics tracker taken from the application's DI. attendee
 * reads one attendee row of a stored challenge; waitFor and await pump the main looper until a
 * condition or a LiveData value holds. stop must run after each test, because the provider and the
 * property are shared by the whole process.
 */
package app.challenge

import android.os.Looper
import androidx.lifecycle.LiveData
import app.analytics.AnalyticsTracker
import app.network2.AuthTokenProvider
import com.pelvivio.link.user.repo.domain.UserEntity
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.google.gson.JsonObject
import config.ConfigRepo
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The backend stand-in, signed in as Jane Doe (customer 1001, whose family is Tom, 1002). */
class ChallengeBackend {
    val backend: Backend = Backend.start(0)

    init {
        System.setProperty("backend.url", backend.url())
        val c = URL(backend.url() + "authorization-server/oauth/token").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The form body is already URL-encoded as written; none of its values need escaping.
        c.outputStream.use { it.write("grant_type=mobile&username=jdoe&password=Secret123&agency_key=agency-springfield".toByteArray()) }
        // The body is read from the input stream without checking the status, so a refused login
        // throws here.
        val token = Backend.GSON.fromJson(c.inputStream.bufferedReader().readText(), JsonObject::class.java)
            .getAsJsonObject("data").get("accessToken").asString
        AuthTokenProvider.tokenProvider = object : ConfigRepo {
            override fun migrateTokensToEncrypted() = Unit
            override fun getAccessToken(): String = token
            override fun clearTokens() = Unit
            override suspend fun refreshAccessToken(): String? = null
            override suspend fun saveTokens(accessToken: String, refreshToken: String) = Unit
        }
        // The tracker comes from the application's DI container, and the user saved on it has the
        // same id as the login.
        val tracker: AnalyticsTracker by (RuntimeEnvironment.getApplication() as DIAware).di.instance()
        tracker.saveUser(UserEntity(id = 1001, uuid = "c-1001", firstName = "Jane", lastName = "Doe"))
    }

    fun stop() {
        backend.stop()
        // Nulls the shared provider so that no later test picks up this token.
        AuthTokenProvider.tokenProvider = null
        System.clearProperty("backend.url")
    }

    /** The stored challenge's attendee row of the customer, or null. */
    fun attendee(uuid: String, customerId: Long): JsonObject? =
        backend.store.find("challenges", "uuid", uuid).getAsJsonArray("attendees")
            .map { it.asJsonObject }.firstOrNull { it.get("customerId").asLong == customerId }

    companion object {
        /** Runs the main looper until the check passes (10 s at most). */
        fun waitFor(what: String, check: () -> Boolean) {
            // The deadline is ten seconds of wall-clock time, and a failed check sleeps 20 ms
            // before the next round.
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                // Idling runs callbacks that background calls posted to the main thread before the
                // condition is read.
                shadowOf(Looper.getMainLooper()).idle()
                if (check()) return
                Thread.sleep(20)
            }
            // The label only names what was being waited for in the failure message.
            throw AssertionError("timed out waiting for $what")
        }

        /** Observes the live data and waits until it holds a value that passes the check. */
        fun <T> LiveData<T>.await(check: (T) -> Boolean = { true }): T {
            // An empty observer makes the LiveData active, so that values derived from other
            // LiveData get computed.
            observeForever { }
            var got: T? = null
            // The value that passed is captured inside the check, so await returns the value that
            // was tested, not a later one.
            waitFor("a value") { value?.takeIf(check)?.also { got = it } != null }
            // Cannot be null here, because waitFor returns only after got has been set.
            return got!!
        }
    }
}
