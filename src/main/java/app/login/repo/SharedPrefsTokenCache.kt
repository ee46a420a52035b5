/*
 * Keeps the access and refresh tokens in memory and in a preference store, writing them encrypted
 * and moving any older plaintext entries across to the encrypted keys when they are found. The
 * getters load the in-memory copies from storage only while they are blank; saveTokens overwrites
 * memory and storage, and clearTokens empties both. refreshAccessToken lets one refresh run at a
 * time, reuses the current token for 60 seconds after a completed refresh, and otherwise exchanges
 * the stored refresh token through a fresh AuthService and saves what comes back.
 */
package app.login.repo

import retrofit2.HttpException
import app.api.AuthService
import config.ConfigRepo
import builders.RetrofitBuilders
import app.network2.AuthInterceptor
import app.network2.AuthTokenProvider
import app.network2.CookieHelper
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import app.network2.ClientBuilder
import services.ApiServices
import app.preferences.PreferenceStore
import app.util2.ApiErrorInterceptor
import app.util2.ClientIdHolder
import app.util2.ClientIdInterceptor
import com.pelvivio.lib.arch.crypto.decrypt
import com.pelvivio.lib.arch.crypto.encrypt
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SharedPrefsTokenCache(
    private val sp: PreferenceStore
) : ConfigRepo {
    private var refreshToken: String = ""
    private var accessToken: String = ""
    /**
     * Epoch milliseconds of the last refresh call that returned without throwing; it stays null
     * until then, so the first refresh always goes to the network.
     */
    private var lastRefreshTime: Long? = null
    /**
     * Held for the whole refresh, so concurrent callers wait and then usually hit the 60-second
     * shortcut instead of each sending the same refresh token.
     */
    private val mutex = Mutex()

    /**
     * Each plaintext key is removed only after its encrypted copy is written; an empty value, or
     * an encrypt call that yields null, leaves the plaintext entry where it is.
     */
    override fun migrateTokensToEncrypted() {
        sp.getString(KEY_ACCESS_TOKEN_ORIGINAL)?.let {token ->
            if (token.isNotEmpty()) {
                encrypt(token)?.let {
                    sp.putString(KEY_ACCESS_TOKEN, it)
                    sp.remove(KEY_ACCESS_TOKEN_ORIGINAL)
                }
            }
        }

        sp.getString(KEY_REFRESH_TOKEN_ORIGINAL)?.let {token ->
            if (token.isNotEmpty()) {
                encrypt(token)?.let {
                    sp.putString(KEY_REFRESH_TOKEN, it)
                    sp.remove(KEY_REFRESH_TOKEN_ORIGINAL)
                }
            }
        }
    }

    /**
     * The stored value is read only while the cached copy is blank, so after a successful load
     * later calls skip the preference store.
     */
    override fun getAccessToken(): String {
        if (accessToken.isBlank()) {
            accessToken = sp.getString(KEY_ACCESS_TOKEN)?.let {token ->
                decrypt(token)
            } ?: run {
                sp.getString(KEY_ACCESS_TOKEN_ORIGINAL)?.let {
                    if (it.isNotEmpty()) {
                        encrypt(it)?.let {
                            sp.putString(KEY_ACCESS_TOKEN, it)
                            sp.remove(KEY_ACCESS_TOKEN_ORIGINAL)
                        }
                    }

                    // The plaintext token is returned whether or not the migration above
                    // succeeded.
                    it
                } ?: ""
            }
        }
        return accessToken
    }

    override fun clearTokens() {
        sp.remove(KEY_ACCESS_TOKEN_ORIGINAL)
        sp.remove(KEY_REFRESH_TOKEN_ORIGINAL)
        sp.remove(KEY_ACCESS_TOKEN)
        sp.remove(KEY_REFRESH_TOKEN)
        // The cached copies go last, so a reader that finds them blank finds no stored token either.
        accessToken = ""
        refreshToken = ""
    }

    override suspend fun refreshAccessToken(): String? {
        mutex.withLock {
            // If a refresh was performed within the last 60 seconds, return the current access token
            lastRefreshTime?.let {
                // For example, after a refresh at 1,000,000 ms, a call at 1,059,000 ms returns the
                // cached token (1,060,000 ≥ 1,059,000), while a call at 1,061,000 ms goes to the
                // network.
                if (it + 60_000 >= System.currentTimeMillis()) {
                    return getAccessToken()
                }
            }

            try {
                val authService = createAuthService()
                val response = authService.refreshSession(getRefreshToken(), "read", "mobile_refresh_token")

                // If refresh was successful and returned new tokens, save them
                val loginUser = response.data
                if (loginUser != null) {
                    saveTokens(loginUser.accessToken, loginUser.refreshToken)

                    val clientId = loginUser.clientId
                    if (!clientId.isNullOrEmpty()) {
                        ClientIdHolder.clientId = clientId
                    }
                }

                // Set even when the response carries no data, so such a result also suppresses new
                // refreshes for the next 60 seconds.
                lastRefreshTime = System.currentTimeMillis()

                // Return the new access token if available, otherwise null
                return response.data?.accessToken
            } catch (e: Exception) {
                // On a 4xx error, clear the session cookies
                if (e is HttpException) {
                    val statusCode = e.code()
                    // Only client errors clear cookies; other exceptions fall through to the null
                    // return, and because lastRefreshTime is not updated the next call tries again
                    // at once.
                    if (statusCode in 400..499) {
                        CookieHelper.clearCookies()
                    }
                }
            }
        }

        // Refresh failed
        return null
    }

    /**
     * Memory is updated even when encrypt yields null, so the current process keeps the new token
     * while storage keeps the previous one.
     */
    override suspend fun saveTokens(accessToken: String, refreshToken: String) {
        this.refreshToken = refreshToken
        this.accessToken = accessToken

        // Save tokens to shared preferences
        encrypt(accessToken)?.let {
            sp.putString(KEY_ACCESS_TOKEN, it)
        }
        encrypt(refreshToken)?.let {
            sp.putString(KEY_REFRESH_TOKEN, it)
        }
    }

    /**
     * Same loading order as getAccessToken: the encrypted key first, then the plaintext key, which
     * is migrated if it is non-empty and otherwise left in place.
     */
    private fun getRefreshToken(): String {
        if (refreshToken.isBlank()) {
            refreshToken = sp.getString(KEY_REFRESH_TOKEN)?.let {
                decrypt(it)
            } ?: run {
                sp.getString(KEY_REFRESH_TOKEN_ORIGINAL)?.let {
                    if (it.isNotEmpty())
                        encrypt(it)?.let {
                            sp.putString(KEY_REFRESH_TOKEN, it)
                            sp.remove(KEY_REFRESH_TOKEN_ORIGINAL)
                        }

                    it
                } ?: ""
            }
        }
        return refreshToken
    }

    companion object {
        private const val KEY_ACCESS_TOKEN_ORIGINAL = "access_token"
        private const val KEY_REFRESH_TOKEN_ORIGINAL = "refresh_token"

        private const val KEY_ACCESS_TOKEN = "access_token_encrypt"
        private const val KEY_REFRESH_TOKEN = "refresh_token_encrypt"

        fun createAuthService(): AuthService {
            android.util.Log.d("OkHttpClient", "createAuthenticateService " + AuthService::class.java)

            // The interceptors are passed in this order: headers, auth, client id, then API
            // errors.
            val httpClient = ClientBuilder.build(
                listOf(
                    HeadersInterceptor(),
                    AuthInterceptor(),
                    ClientIdInterceptor(ClientIdHolder),
                    ApiErrorInterceptor()
                )
            )

            return ApiServices.createApiService(
                gson = GsonHolder.gson,
                retrofitBuilder = RetrofitBuilders.newBuilder(AuthTokenProvider.activeClient.baseUrl())
                    .client(httpClient),
                service = AuthService::class.java
            )
        }
    }
}
