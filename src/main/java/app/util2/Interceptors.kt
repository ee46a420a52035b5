package app.util2

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the session's client id ("X-Client-Id") once the backend has given one. */
class ClientIdInterceptor(private val holder: ClientIdHolder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val id = holder.clientId
        val request = if (id.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder().header("X-Client-Id", id).build()
        return chain.proceed(request)
    }
}

/** Logs each call's method, URL and status, through the given logger (Logcat by default). */
class LoggingInterceptor(private val logger: (String) -> Unit = { Log.d("OkHttpClient", it) }) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        logger("${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
