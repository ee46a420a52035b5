package app.network2

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each request with the session's access token ("Authorization: Bearer ..."). */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val header = runBlocking { AuthTokenProvider.loadAuthorizationHeader() }
        return chain.proceed(chain.request().newBuilder().header("Authorization", header).build())
    }
}
