package notification.track

import Cd.a_2
import Cd.c_2
import Cd.e_2
import Cd.o_2
import Cd.p_2
import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.track.tracknotification.repo.domain.ReqUrlClick

interface NotificationApi {
    /**
     * Sends the uuid under the field name customer_notification_uuid.
     */
    @e_2
    @p_2("portal/notifications/app/launch")
    suspend fun reportAppLaunch(@c_2("customer_notification_uuid") customerNotificationUuid: String): ResultEntity<Boolean>

    /**
     * The whole ReqUrlClick is sent as the request body.
     */
    @o_2("portal/notifications/report/links")
    suspend fun reportLinkClicks(@a_2 requestBody: ReqUrlClick): ResultEntity<Boolean>

}
