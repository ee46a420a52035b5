package app.notification

import Cd.a_2
import Cd.o_2
import com.pelvivio.link.common.fcm.data.entity.RegisterParametersBody
import com.pelvivio.link.common.fcm.data.entity.RegisterResultEntity
import com.pelvivio.link.common.fcm.data.entity.UnregisterParameterBody

/**
 * Register and unregister share RegisterResultEntity, so callers handle both responses with one
 * result type.
 */
interface NotificationApi {
    @o_2("/rest/notification/registerAndroid")
    suspend fun registerAndroid(@a_2 requestBody: RegisterParametersBody): RegisterResultEntity

    @o_2("/rest/notification/unregisterAndroid")
    suspend fun unregisterAndroid(@a_2 requestBody: UnregisterParameterBody): RegisterResultEntity
}
