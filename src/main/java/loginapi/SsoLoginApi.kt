/*
 * Declares a Retrofit suspend call that posts form fields to the same OAuth token path and returns
 * the signed-in user inside a ResultEntity envelope.
 */
package loginapi

import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.login.api.LoginUserEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Sign-in with a token that the agency's SSO page handed back. */
interface SsoLoginApi {
    /**
     * The SSO token travels in the form field named token, next to the agency key, login type,
     * scope and grant type.
     */
    @FormUrlEncoded
    @POST("authorization-server/oauth/token")
    suspend fun ssoLogin(
        @Field("token") ssoToken: String,
        @Field("agency_key") agencyKey: String,
        @Field("login_type") loginType: String,
        @Field("scope") scope: String,
        @Field("grant_type") grantType: String,
    ): ResultEntity<LoginUserEntity>
}
