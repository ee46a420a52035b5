package app.photoapi

import app.factory.CacheEntity
import app.factory.EmptyEntity
import com.pelvivio.lib.network.RecordsEntity
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.photo.repo.domain.DatePhotoGroup
import com.pelvivio.link.photo.repo.domain.MediaDetail
import com.pelvivio.link.photo.repo.domain.ReqPhotoUpdate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's photo endpoints. */
interface PhotoApi {
    /** The published photos grouped by day, newest day first, up to the day of dateMillis. */
    @GET("photo/date-groups")
    suspend fun getDateGroups(
        @Query("date") dateMillis: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResultEntity<RecordsEntity<DatePhotoGroup>>

    /** One page of the photos of a day group. */
    @GET("photo/date-groups/{groupId}/photos")
    suspend fun getGroupPhotos(
        @Path("groupId") groupId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ResultEntity<RecordsEntity<CacheEntity>>

    @GET("photo/photos/{uuid}/detail")
    suspend fun getDetail(@Path("uuid") uuid: String): ResultEntity<MediaDetail>

    @PUT("photo/photos/status")
    suspend fun updateStatus(@Body body: ReqPhotoUpdate): ResultEntity<EmptyEntity>
}
