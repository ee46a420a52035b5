package com.pelvivio.link.login

import agency.AgencyCache
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.api.AuthService
import app.login.repo2.ApiServiceFactory
import app.network2.AuthTokenProvider
import backend.Backend
import com.pelvivio.lib.chat.ChatManager
import com.pelvivio.lib.chat.ChatServerTestBase
import com.pelvivio.link.ActiveLinkApplication
import com.pelvivio.link.agency.api.domain.AgencyEntity
import config.ConfigRepo
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The backend stand-in for the sign-in tests, the app pointed at it (backend.url). */
class LoginTestBackend {
    val backend: Backend = Backend.start(0)

    init {
        System.setProperty("backend.url", backend.url())
        AuthTokenProvider.serverRegion = false
    }

    fun stop() {
        // the home screen signs the member in to chat: that session ends with the test
        ChatManager.getInstance()?.logout()
        ChatManager.instance = null
        ChatServerTestBase.awaitDatabaseCleared()
        backend.stop()
        AuthTokenProvider.tokenProvider = null
        System.clearProperty("backend.url")
    }

    val app: ActiveLinkApplication get() = RuntimeEnvironment.getApplication() as ActiveLinkApplication

    /** Selects the agency as the directory gives it (AgencyCache of the app's DI). */
    fun selectAgency(uuid: String): AgencyCache {
        val cache: AgencyCache = app.di.direct.instance()
        val agency = Backend.GSON.fromJson(backend.store.find("agencies", "uuid", uuid), AgencyEntity::class.java)
        cache.saveAgency(agency)
        return cache
    }

    /**
     * Signs in through the app's AuthService and keeps the session's tokens in the app's token
     * store, which signs the following calls (the session is the precondition here, not the subject).
     */
    fun signIn(username: String, password: String, agency: String) {
        val login = runBlocking {
            ApiServiceFactory.create<AuthService>().login(username, password, agency, true, false, 0, "mobile")
        }
        val tokens: ConfigRepo = app.di.direct.instance()
        runBlocking { tokens.saveTokens(login.data!!.accessToken, login.data!!.refreshToken) }
    }

    /** Starts the screen (created, started and resumed) as the app starts it. */
    fun <T : Activity> launch(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent ?: Intent(app, screen)).setup().get()

    /** The next screen the app asked to start, if any. */
    fun nextScreen(): Intent? = shadowOf(app).nextStartedActivity

    companion object {
        /** Runs the main looper until the check passes (10 s at most). */
        fun waitUntil(check: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (check()) return
                Thread.sleep(10)
            }
            throw AssertionError("not reached in 10 s")
        }

        /** Lays the list out so its rows exist. */
        fun RecyclerView.layOut(): RecyclerView = apply {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 4000)
        }

        /** Runs the main looper until the live data has a value that passes the check (10 s at most). */
        fun <T> LiveData<T>.await(check: (T) -> Boolean = { true }): T {
            val observer = Observer<T> { }
            observeForever(observer)
            try {
                val end = System.currentTimeMillis() + 10_000
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    val v = value
                    if (v != null && check(v)) return v
                    Thread.sleep(10)
                }
                throw AssertionError("no value after 10 s (last: $value)")
            } finally {
                removeObserver(observer)
            }
        }
    }
}
