package providers

import api.EquipmentApi
import app.location.remote.LocationApi
import app.network2.AuthInterceptor
import app.network2.AuthTokenProvider
import app.network2.ClientBuilder
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import builders.RetrofitBuilders
import com.quarolor.center.repo.CenterApi
import service.FacilityApi
import services.ApiServices

/**
 * Builds one of the center and facility screens' backend services on the portal API of the
 * region the app is set to: 0 facilities, 1 locations, 2 centers and sites, 3 equipment.
 */
class ServiceProvider(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> portalService(FacilityApi.Service::class.java)
        1 -> portalService(LocationApi::class.java)
        2 -> portalService(CenterApi::class.java)
        else -> portalService(EquipmentApi::class.java)
    }

    companion object {
        /** A Retrofit service on the portal API, its calls signed with the session's token. */
        @JvmStatic
        fun <T> portalService(service: Class<T>): T = ApiServices.createApiService(
            GsonHolder.gson,
            RetrofitBuilders.newBuilder(AuthTokenProvider.activeClient.apiUrl.trimEnd('/') + "/")
                .client(ClientBuilder.build(listOf(HeadersInterceptor(), AuthInterceptor()))),
            service,
        )
    }
}
