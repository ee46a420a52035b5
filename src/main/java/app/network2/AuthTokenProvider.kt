/*
 * Holds shared, mutable network settings: the token source, the session, the environment, and a
 * serverRegion flag that picks the test or production token client. Both header builders put
 * Bearer before the access token. They use an empty token when the provider or token is null.
 */
package app.network2

import android.util.Log
import app.support.AppUtils
import config.ConfigRepo
import testing.TestTokenClient
import token.TokenClient
import session.Session

object AuthTokenProvider {
    internal var prodClient: TokenClient = AppUtils()
    internal var testClient: TokenClient = TestTokenClient()

    var tokenProvider: ConfigRepo? = null
    var session: Session? = null
    @JvmStatic
    var environment = Environment.PROD

    @JvmStatic
    var serverRegion = false
        set(value) {
            Log.i("OkHttpClient", "setServerRegion $value")
            field = value
        }

    internal val authorizationHeader: String
        get() = "Bearer ${tokenProvider?.getAccessToken().orEmpty()}"

    @JvmStatic
    @get:JvmName("activeClient")
    val activeClient: TokenClient
        get() = if (serverRegion) testClient else prodClient

    suspend fun loadAuthorizationHeader(): String {
        // With no provider the header is only the prefix and its trailing space.
        val provider = tokenProvider ?: return "Bearer "
        return "Bearer ${provider.getAccessToken().orEmpty()}"
    }
}
