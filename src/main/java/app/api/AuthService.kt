/*
 * Retrofit suspend calls to the authorization server, each returning a ResultEntity. The three
 * sign-in and refresh calls post form-encoded fields to the same token path; only the fields sent
 * differ, and the caller supplies the grantType for each.
 */
package app.api

import com.pelvivio.lib.network.ResultEntity
import com.pelvivio.link.login.api.LoginUserEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The authorization server: sign-in by credentials or SSO, token refresh and sign-out. */
interface AuthService {
    @FormUrlEncoded
    @POST("authorization-server/oauth/token")
    suspend fun login(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("agency_key") agencyKey: String?,
        @Field("remember_me") rememberMe: Boolean,
        @Field("is_guest") isGuest: Boolean,
        @Field("pin_code") pinCode: Int,
        @Field("grant_type") grantType: String,
    ): ResultEntity<LoginUserEntity>

    /**
     * SSO sign-in uses the same token path as login, but sends token and network instead of a
     * username and password.
     */
    @FormUrlEncoded
    @POST("authorization-server/oauth/token")
    suspend fun ssoLogin(
        @Field("agency_key") agencyKey: String?,
        @Field("grant_type") grantType: String,
        @Field("token") token: String,
        @Field("network") network: String,
    ): ResultEntity<LoginUserEntity>

    /**
     * Exchanges a refresh token for a new LoginUserEntity on the token path.
     */
    @FormUrlEncoded
    @POST("authorization-server/oauth/token")
    suspend fun refreshSession(
        @Field("refresh_token") refreshToken: String,
        @Field("scope") scope: String,
        @Field("grant_type") grantType: String,
    ): ResultEntity<LoginUserEntity>

    /**
     * Takes no parameters, so it is a plain POST with no form fields.
     */
    @POST("authorization-server/oauth/logout")
    suspend fun logout(): ResultEntity<Boolean>
}
