/*
 * Sends the forgotten-password requests: fetching parameters for an account, verifying with email,
 * TAC and an optional new password, and resending the parameters. Each call reads the agency key
 * from the injected AgencyCache at call time and posts a body to the lazily built ApiService. It
 * hands the raw response to DrawableLoader.responseListener when one is set and returns
 * ResultMapper's mapping of it. Any thrown error is mapped by ResultMapper.mapException instead of
 * propagating.
 */
package app.login.repo2

import app.util2.ApiResult
import app.loader.DrawableLoader
import agency.AgencyCache
import com.pelvivio.link.login.native_.repo.service.ForgetPWDParametersBody
import com.pelvivio.link.login.native_.repo.service.ForgetPWDVerificationBody
import api.ApiService
import network.ResultMapper

class ForgetPwdRepoImpl(private val selectedOrg: AgencyCache) : UserRepository {

    /**
     * Built on first use, so constructing the repository creates no service.
     */
    private val apiService: ApiService by lazy { ApiServiceFactory.create() }

    override suspend fun requestForgetPwdParameters(account: String): ApiResult<*> {
        return try {
            // A null key becomes an empty string, so the body always carries a non-null agency
            // key.
            val agencyKey = selectedOrg.agencyKey().orEmpty()
            val response = apiService.requestParameters(ForgetPWDParametersBody(account, agencyKey))
            DrawableLoader.responseListener?.onResponse(response)
            ResultMapper.mapResult(response)
        } catch (e: Throwable) {
            ResultMapper.mapException(e)
        }
    }

    override suspend fun verifyForgetPwd(
        account: String,
        email: String,
        tac: String,
        newPwd: String?
    ): ApiResult<*> {
        return try {
            val agencyKey = selectedOrg.agencyKey().orEmpty()
            val response =
                apiService.verify(ForgetPWDVerificationBody(account, agencyKey, email, tac, newPwd))
            DrawableLoader.responseListener?.onResponse(response)
            ResultMapper.mapResult(response)
        } catch (e: Throwable) {
            ResultMapper.mapException(e)
        }
    }

    override suspend fun resendForgetPwdParameters(account: String): ApiResult<*> {
        return try {
            val agencyKey = selectedOrg.agencyKey().orEmpty()
            val response = apiService.resend(ForgetPWDParametersBody(account, agencyKey))
            DrawableLoader.responseListener?.onResponse(response)
            ResultMapper.mapResult(response)
        } catch (e: Throwable) {
            ResultMapper.mapException(e)
        }
    }
}
