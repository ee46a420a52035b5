package app.util2

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/** Names the app and the device in "User-Agent". */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("User-Agent", "ActiveLink/1.0 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")
            .build()
    )
}

/** Logs the token service's error answers (status and URL). */
class ApiErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            android.util.Log.w("ApiError", "${response.code} ${response.request.url}")
        }
        return response
    }
}
