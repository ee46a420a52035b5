package app.login.repo2

import app.network2.AuthInterceptor
import app.network2.AuthTokenProvider
import app.network2.ClientBuilder
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import app.util2.ApiErrorInterceptor
import app.util2.ClientIdHolder
import app.util2.ClientIdInterceptor
import builders.RetrofitBuilders
import services.ApiServices

/**
 * Builds the Retrofit services of the sign-in and account area on the active server region's API
 * (AuthTokenProvider.activeClient), signed with the session's token. The region is read on each
 * call, so a service built after a region switch talks to the new region.
 */
object ApiServiceFactory {
    inline fun <reified T> create(): T = create(T::class.java)

    @JvmStatic
    fun <T> create(service: Class<T>): T = ApiServices.createApiService(
        GsonHolder.gson,
        RetrofitBuilders.newBuilder(AuthTokenProvider.activeClient.baseUrl().trimEnd('/') + "/").client(
            ClientBuilder.build(
                listOf(HeadersInterceptor(), AuthInterceptor(), ClientIdInterceptor(ClientIdHolder), ApiErrorInterceptor())
            )
        ),
        service,
    )
}
