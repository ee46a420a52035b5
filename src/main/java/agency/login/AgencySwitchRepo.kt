/*
 * Logs a user in either with agency client credentials for a region or with an SSO token, then
 * finishes the session through the inherited login handling. The credential path refreshes agency
 * data once if the cached id or secret is empty, then reads both again. Both paths hand the raw
 * response to DrawableLoader.resultListener when one is set, map it to ApiResult, and turn
 * exceptions into results through parse. Failures are returned unchanged.
 */
package agency.login

import app.agency.repository.AgencyRepository
import app.login.repo.BaseLoginInternalRepo
import app.util2.ApiResult
import auth.AgencySwitch
import com.pelvivio.link.common.features.FeatureRepo
import com.pelvivio.link.login.api.LoginUserEntity
import app.loader.DrawableLoader
import agency.AgencyCache
import app.login.repo.SettingsRepo
import config.ConfigRepo
import settings.DateFormatPattern
import loginapi.LoginApi
import loginapi.SsoLoginApi
import network.ApiClient
import network.map
import network.parse
import app.push.PushTokenApi
import app.analytics.AnalyticsTracker

class AgencySwitchRepo(
    agencyCache: AgencyCache,
    switchTokenCache: SettingsRepo,
    systemSettingsRepo: DateFormatPattern,
    tokenCache: ConfigRepo,
    userCache: AnalyticsTracker,
    featureRepo: FeatureRepo,
    fcmManager: PushTokenApi,
) : BaseLoginInternalRepo(
    agencyCache,
    switchTokenCache,
    systemSettingsRepo,
    tokenCache,
    userCache,
    featureRepo,
    fcmManager,
), AgencySwitch {
    /**
     * Built over the same agencyCache that loginAndSwitchRegion reads its credentials from.
     */
    val agencyRefresher = AgencyRepository(agencyCache)
    /**
     * Service clients are created on the first .value access, not when the repo is constructed.
     */
    val loginApi = lazy { ApiClient.create(LoginApi::class.java) }
    val ssoApi = lazy { ApiClient.create(SsoLoginApi::class.java) }

    override suspend fun loginAndSwitchRegion(region: String): ApiResult<*> {
        var clientId = agencyCache.getClientId()
        var clientSecret = agencyCache.getClientSecret()
        if (clientId.isEmpty() || clientSecret.isEmpty()) {
            // 缺少凭据时先刷新机构信息，然后重新读取
            agencyRefresher.refreshAgency()
            clientId = agencyCache.getClientId()
            clientSecret = agencyCache.getClientSecret()
        }
        // Any exception thrown by the call, the listener or map becomes the value of parse instead
        // of propagating to the caller.
        var loginResp = runCatching {
            val result = loginApi.value.login(clientSecret, clientId, region, false,
                "passport")
            DrawableLoader.resultListener?.onResult(result)
            result.map()
        }.getOrElse { it.parse() }
        return when (loginResp) {
            is ApiResult.Success -> {
                val agency = agencyCache.agency
                // A null cached agency takes the plain login path, just like an agency whose
                // canSwitchRegion is false.
                if (agency != null && agency.canSwitchRegion) {
                    switchAccount(this@AgencySwitchRepo, loginResp.value)
                } else {
                    // also hands back doAfterLogin's result unchanged and saves settings only
                    // after it returns. This path passes false where loginWithSso passes true.
                    doAfterLogin(loginResp.value, false).also { systemSettingsRepo.save() }
                }
            }

            is ApiResult.Failure -> loginResp
        }
    }

    /**
     * No cached credentials are read here, and success always goes through doAfterLogin, never
     * switchAccount.
     */
    override suspend fun loginWithSso(
        ssoToken: String,
        agencyKey: String,
    ): ApiResult<*> {
        var loginResp = runCatching {
            val result = ssoApi.value.ssoLogin(ssoToken, agencyKey, "CCM", "read",
                "passport_sso")
            DrawableLoader.resultListener?.onResult(result)
            result.map()
        }.getOrElse { it.parse() }
        return when (loginResp) {
            is ApiResult.Success -> {
                doAfterLogin(loginResp.value, true).also { systemSettingsRepo.save() }
            }

            is ApiResult.Failure -> loginResp
        }
    }

}
