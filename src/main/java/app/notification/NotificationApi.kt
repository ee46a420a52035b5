/*
 * Declares a Retrofit service whose two suspend calls POST a registration or unregistration body
 * to the notification endpoints and decode each reply into the same result entity type.
 */
package app.notification

import retrofit2.http.Body
import retrofit2.http.POST
import com.pelvivio.link.common.fcm.data.entity.RegisterParametersBody
import com.pelvivio.link.common.fcm.data.entity.RegisterResultEntity
import com.pelvivio.link.common.fcm.data.entity.UnregisterParameterBody

interface NotificationApi {
    @POST("/rest/notification/registerAndroid")
    suspend fun registerAndroid(@Body requestBody: RegisterParametersBody): RegisterResultEntity

    @POST("/rest/notification/unregisterAndroid")
    suspend fun unregisterAndroid(@Body requestBody: UnregisterParameterBody): RegisterResultEntity
}
