/*
 * Declares the Retrofit endpoints for notification tracking. A form-encoded PUT reports an app
 * launch for a notification UUID, and a POST sends link-click data as the request body. Both
 * return ResultEntity<Boolean>.
 */
package notification.track

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.track.tracknotification.repo.domain.ReqUrlClick

interface NotificationApi {
    @FormUrlEncoded
    @PUT("portal/notifications/app/launch")
    suspend fun reportAppLaunch(@Field("customer_notification_uuid") customerNotificationUuid: String): ResultEntity<Boolean>

    @POST("portal/notifications/report/links")
    suspend fun reportLinkClicks(@Body requestBody: ReqUrlClick): ResultEntity<Boolean>

}
