package app.agency.repository

import app.api.AgencyApi
import app.network2.AuthTokenProvider
import app.network2.ClientBuilder
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import app.util2.EndpointConfig
import builders.RetrofitBuilders
import services.ApiServices

/** The agency API on an endpoint configuration's API URL. */
private fun agencyApi(endpoints: EndpointConfig): AgencyApi = ApiServices.createApiService(
    GsonHolder.gson,
    RetrofitBuilders.newBuilder(endpoints.getApiUrl().trimEnd('/') + "/").client(ClientBuilder.build(listOf(HeadersInterceptor()))),
    AgencyApi::class.java,
)

/** The primary region's agency API (AgencyRepository's primaryApi). */
class PrimaryApiFactory : () -> AgencyApi {
    override fun invoke(): AgencyApi = agencyApi(AgencyRepository.AlternateEndpoints())
}

/** The other region's agency API, consulted too in production. */
class FallbackApiFactory : () -> AgencyApi {
    override fun invoke(): AgencyApi = agencyApi(AgencyRepository.DefaultEndpoints())
}

/** kind 0: the agency API of the region the app is set to (AuthTokenProvider.serverRegion). */
class ApiFactory(private val kind: Int) : () -> AgencyApi {
    override fun invoke(): AgencyApi = when (kind) {
        else -> agencyApi(if (AuthTokenProvider.serverRegion) AgencyRepository.DefaultEndpoints() else AgencyRepository.AlternateEndpoints())
    }
}
