package app.push

import android.util.Log
import app.notification.NotificationApi
import com.pelvivio.link.common.fcm.data.entity.RegisterAndroidCache
import com.pelvivio.link.common.fcm.data.entity.RegisterParametersBody
import kotlinx.coroutines.CoroutineScope

/**
 * Registers the device's push token for the customer (ausId) under the agency's app name, trying
 * again up to the manager's retry limit. A registration the push service accepts (code 0) is kept
 * as the manager's register cache, so the same token is not registered twice.
 */
class RegisterTokenTask(
    private val manager: PushTokenManager,
    private val appName: String,
    private val ausId: String,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val api = manager.notificationApi.value as NotificationApi
        while (true) {
            val result = try {
                api.registerAndroid(RegisterParametersBody(appName, manager.appVersion, ausId, token))
            } catch (e: Exception) {
                Log.e("FM_LOG", "register token failed: $e")
                null
            }
            if (result != null && result.code == 0) {
                manager.preferenceStore.put(KEY_CACHE, RegisterAndroidCache(appName, token))
                return
            }
            if (manager.retryCount >= manager.maxRetryCount) {
                return
            }
            manager.retryCount++
        }
    }

    internal companion object {
        const val KEY_CACHE = "KEY_REGISTER_ANDROID_CACHE"
    }
}
