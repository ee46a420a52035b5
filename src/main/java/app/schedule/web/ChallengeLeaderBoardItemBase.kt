package app.schedule.web

import app.network2.AuthInterceptor
import app.network2.AuthTokenProvider
import app.network2.ClientBuilder
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import app.passport.PassportService
import app.util2.ClientIdHolder
import app.util2.ClientIdInterceptor
import builders.RetrofitBuilders
import category.api.CuiEmbedApi
import services.ApiServices

/**
 * Builds the web pages' services on the active client's base URL, read at each call: id 0 the
 * passport (session cookies), any other id the embedded-form service.
 */
class ChallengeLeaderBoardItemBase(private val id: Int) : () -> Any {
    override fun invoke(): Any {
        val builder = RetrofitBuilders.newBuilder(AuthTokenProvider.activeClient.baseUrl)
            .client(ClientBuilder.build(listOf(AuthInterceptor(), ClientIdInterceptor(ClientIdHolder), HeadersInterceptor())))
        return when (id) {
            0 -> ApiServices.createApiService(GsonHolder.gson, builder, PassportService::class.java)
            else -> ApiServices.createApiService(GsonHolder.gson, builder, CuiEmbedApi::class.java)
        }
    }
}
