/*
 * Builds a Retrofit service for the active client's base URL, parsing with Gson over an HTTP
 * client whose interceptors add auth, client id and headers.
 */
package network

import app.network2.AuthInterceptor
import app.network2.AuthTokenProvider
import app.network2.ClientBuilder
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import app.util2.ClientIdHolder
import app.util2.ClientIdInterceptor
import builders.RetrofitBuilders
import services.ApiServices

/** Creates a service on the active region's backend, signed with the session's token. */
object ApiClient {
    /**
     * The builder and HTTP client are built anew on each call, and baseUrl is read then, so each
     * service keeps the URL it was created with.
     */
    @JvmStatic
    fun <T> create(service: Class<T>): T = ApiServices.createApiService(
        GsonHolder.gson,
        RetrofitBuilders.newBuilder(AuthTokenProvider.activeClient.baseUrl).client(
            ClientBuilder.build(listOf(AuthInterceptor(), ClientIdInterceptor(ClientIdHolder), HeadersInterceptor()))
        ),
        service,
    )
}
