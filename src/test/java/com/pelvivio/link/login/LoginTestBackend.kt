package com.pelvivio.link.login

import agency.AgencyCache
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.api.AuthService
import app.login.repo2.ApiServiceFactory
import app.network2.AuthTokenProvider
import backend.Backend
import com.pelvivio.link.ActiveLinkApplication
import com.pelvivio.link.agency.api.domain.AgencyEntity
import config.ConfigRepo
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.instance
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
     * Signs in through the app's AuthService and signs the following calls with the session's
     * access token (the session is the precondition here, not the subject).
     */
    fun signIn(username: String, password: String, agency: String) {
        val login = runBlocking {
            ApiServiceFactory.create<AuthService>().login(username, password, agency, true, false, 0, "mobile")
        }
        val token = login.data!!.accessToken
        AuthTokenProvider.tokenProvider = object : ConfigRepo {
            override fun migrateTokensToEncrypted() = Unit
            override fun getAccessToken(): String = token
            override fun clearTokens() = Unit
            override suspend fun refreshAccessToken(): String? = null
            override suspend fun saveTokens(accessToken: String, refreshToken: String) = Unit
        }
    }

    companion object {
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
