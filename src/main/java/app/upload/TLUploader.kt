package app.upload

import app.util2.ApiResult
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.track.tracklog.domain.ReqTrackLog
import network.ApiClient
import network.RequestWrapper
import network.map
import network.parse
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend's track log: a batch of entries of the signed-in customer; answers how many it kept. */
interface TrackLogApi {
    @POST("portal/track/logs")
    suspend fun upload(@Body logs: List<ReqTrackLog>): ResultEntity<Int>
}

/** Sends one batch of the track-log queue; the answer comes back with the batch it is for. */
class TLUploader {
    private val api by lazy { ApiClient.create(TrackLogApi::class.java) }

    suspend fun upload(batch: List<ReqTrackLog>): RequestWrapper<List<ReqTrackLog>, Int> {
        val result: ApiResult<Int> = try {
            api.upload(batch).map()
        } catch (e: Exception) {
            e.parse()
        }
        return RequestWrapper(batch, result)
    }
}
