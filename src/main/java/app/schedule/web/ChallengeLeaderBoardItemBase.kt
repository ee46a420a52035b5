package app.schedule.web

import app.network2.AuthInterceptor
import app.network2.AuthTokenProvider
import app.network2.GsonHolder
import app.network2.HttpClientFactory
import app.passport.PassportService
import app.util2.ClientIdHolder
import app.util2.ClientIdInterceptor
import app.util2.HeaderInterceptor
import category.api.CuiEmbedApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the web pages' services on the active client's base URL, read at each call: id 0 the
 * passport (session cookies), any other id the embedded-form service.
 */
class ChallengeLeaderBoardItemBase(private val id: Int) : () -> Any {
    override fun invoke(): Any {
        val retrofit = Retrofit.Builder()
            .baseUrl(AuthTokenProvider.activeClient.baseUrl)
            .client(HttpClientFactory.create(listOf(AuthInterceptor(), ClientIdInterceptor(ClientIdHolder), HeaderInterceptor())))
            .addConverterFactory(GsonConverterFactory.create(GsonHolder.get()))
            .build()
        return when (id) {
            0 -> retrofit.create(PassportService::class.java)
            else -> retrofit.create(CuiEmbedApi::class.java)
        }
    }
}
