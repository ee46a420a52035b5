package auth

import app.util2.ApiResult

/** Sign-in into the agency's other server region, by its client credentials or by an SSO token. */
interface AgencySwitch {
    suspend fun loginAndSwitchRegion(region: String): ApiResult<*>

    suspend fun loginWithSso(ssoToken: String, agencyKey: String): ApiResult<*>
}
