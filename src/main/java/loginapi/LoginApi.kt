/*
 * Declares a Retrofit call that posts form fields to the OAuth token endpoint and suspends until
 * the reply is parsed into a ResultEntity that wraps the signed-in user.
 */
package loginapi

import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.login.api.LoginUserEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sign-in with the agency's client credentials into another server region (region switch). */
interface LoginApi {
    /**
     * Each parameter goes out as one form field under its annotation's name; isGuest is sent as
     * text.
     */
    @FormUrlEncoded
    @POST("authorization-server/oauth/token")
    suspend fun login(
        @Field("client_secret") clientSecret: String,
        @Field("client_id") clientId: String,
        @Field("region") region: String,
        @Field("is_guest") isGuest: Boolean,
        @Field("grant_type") grantType: String,
    ): ResultEntity<LoginUserEntity>
}
