/*
 * Reports notification events through NotificationApi, which is created lazily on the first call.
 * Each method hands the raw response to DrawableLoader.resultListener when one is set and maps it
 * to a result. Any thrown exception is converted through parse rather than rethrown.
 */
package notification.track

import android.util.Log
import com.pelvivio.track.tracknotification.repo.domain.ReqUrlClick
import app.loader.DrawableLoader
import network.ApiClient
import network.map
import network.parse

class NotificationRepo{

    val api = lazy { ApiClient.create(NotificationApi::class.java) }


    suspend fun notifyAppLaunch(customerNotificationUuid: String) = kotlin.runCatching {
        val result = api.value.reportAppLaunch(customerNotificationUuid)
        DrawableLoader.resultListener?.onResult(result)
        result.map()
    }.getOrElse { it.parse() }


    suspend fun reportUrlClicks(click: ReqUrlClick) = runCatching{
        // Only the method name is logged, not the click data.
        Log.d("IEventTag", "urlClicks()")
        val result = api.value.reportLinkClicks(click)
        DrawableLoader.resultListener?.onResult(result)
        result.map()
    }.getOrElse { it.parse() }
}
