package app.logging

import com.pelvivio.lib.network.ResultEntity
import network.ApiClient
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's remote log: one line (a JSON [com.pelvivio.link.common.feature.repo.domain.Log]) under an agency. */
interface LogApi {
    @POST("portal/logs/{agencyId}")
    suspend fun postLog(@Path("agencyId") agencyId: Int, @Body log: String): ResultEntity<Any?>
}

/** The remote log's service on the active region's backend. */
fun backApiService(): LogApi = ApiClient.create(LogApi::class.java)
