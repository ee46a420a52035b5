package app.chat.repo

import app.network2.AuthInterceptor
import app.network2.AuthTokenProvider
import app.network2.ClientBuilder
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import app.util2.ClientIdHolder
import app.util2.ClientIdInterceptor
import app.util2.LoggingInterceptor
import builders.RetrofitBuilders
import services.ApiServices

/**
 * Builds the chat's Retrofit services on the active region's API base URL, signed with the
 * session's token.
 */
object ApiFactory {
    inline fun <reified T> create(): T = ApiServices.createApiService(
        GsonHolder.gson,
        RetrofitBuilders.newBuilder(AuthTokenProvider.activeClient.baseUrl())
            .client(ClientBuilder.build(listOf(HeadersInterceptor(), AuthInterceptor(), ClientIdInterceptor(ClientIdHolder), LoggingInterceptor()))),
        T::class.java
    )
}
