package app.network2

import com.pelvivio.lib.arch.lang.LocalizationManager
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers every backend call carries: the JSON type, the app's language and channel. */
class HeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Accept-Language", LocalizationManager.currentLangAndCountry().replace('_', '-'))
            .header("X-Channel", "mobile")
            .build()
    )
}
