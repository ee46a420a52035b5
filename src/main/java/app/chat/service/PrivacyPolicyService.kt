package app.chat.service

import com.pelvivio.lib.biz.chat.repo.model.PrivacyPolicyUrl
import com.pelvivio.lib.network.ResultEntity
import retrofit2.http.GET
import retrofit2.http.POST

/** The chat privacy notice: logging the user's acceptance, and the policy's address. */
interface PrivacyPolicyService {
    @POST("portal/chat/privacypolicy/acceptancelogs")
    suspend fun privacyPolicyAcceptAnceLogs(): ResultEntity<Any>

    @GET("portal/chat/privacypolicy")
    suspend fun requestPrivacyPolicyUrl(): ResultEntity<PrivacyPolicyUrl>
}
