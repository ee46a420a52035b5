package app.reservation.cancel

import app.network2.AuthInterceptor
import app.network2.AuthTokenProvider
import app.network2.ClientBuilder
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import app.util2.ClientIdHolder
import app.util2.ClientIdInterceptor
import builders.RetrofitBuilders
import services.ApiServices

/** Builds the registration module's Retrofit services on the active region's API, signed in as the session's customer. */
object NetworkAgent {
    @JvmStatic
    fun <T> create(service: Class<T>): T = ApiServices.createApiService(
        GsonHolder.gson,
        RetrofitBuilders.newBuilder(AuthTokenProvider.activeClient.baseUrl())
            .client(ClientBuilder.build(listOf(HeadersInterceptor(), AuthInterceptor(), ClientIdInterceptor(ClientIdHolder)))),
        service,
    )
}
