package app.network2

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** Builds the OkHttp client of a backend service with the given interceptors, in order. */
object ClientBuilder {
    @JvmStatic
    fun build(interceptors: List<Interceptor>): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .apply { interceptors.forEach { addInterceptor(it) } }
        .build()
}
