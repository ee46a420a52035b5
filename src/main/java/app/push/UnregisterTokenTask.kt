/*
 * Asks the notification API to unregister one device token for an app name. It loops until the
 * push service answers with code 0 or the manager's retryCount reaches maxRetryCount.
 */
package app.push

import android.util.Log
import app.notification.NotificationApi
import com.pelvivio.link.common.fcm.data.entity.UnregisterParameterBody
import kotlinx.coroutines.CoroutineScope

/** Unregisters the device's push token of an app name, trying again up to the manager's retry limit. */
class UnregisterTokenTask(
    private val manager: PushTokenManager,
    private val appName: String,
    private val deviceToken: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = manager.notificationApi.value as NotificationApi
        while (true) {
            val result = try {
                api.unregisterAndroid(UnregisterParameterBody(appName, deviceToken))
            } catch (e: Exception) {
                // A thrown exception is logged and treated like a refused answer, so it also uses
                // up a retry.
                Log.e("FM_LOG", "unregister token failed: $e")
                null
            }
            if (result != null && result.code == 0) {
                return
            }
            // retryCount lives on the manager, and RegisterTokenTask advances it too.
            if (manager.retryCount >= manager.maxRetryCount) {
                return
            }
            manager.retryCount++
        }
    }
}
