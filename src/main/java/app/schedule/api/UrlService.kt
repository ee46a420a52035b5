package app.schedule.api

import com.pelvivio.lib.network.ResultEntity
import retrofit2.http.GET
import retrofit2.http.Path

/** The address of a category's online schedule page. */
interface UrlService {
    @GET("portal/categories/{id}/schedule_url")
    suspend fun fetchUrl(@Path("id") id: Long): ResultEntity<ScheduleUrlEntity>
}

/** The schedule page of a category. */
data class ScheduleUrlEntity(val url: String? = null)
