/*
 * Logs a user in with credentials or an SSO token, then runs the shared doAfterLogin step from
 * BaseLoginInternalRepo. Both flows first refresh the agency through AgencyRepository and only
 * then read the agency key from the cache. The raw response goes to
 * DrawableLoader.responseListener when set and is mapped by ResultMapper, and thrown errors become
 * a mapped result. On success the value is cast to LoginUserEntity, doAfterLogin runs, and
 * systemSettingsRepo is saved.
 */
package app.login.repo2

import app.util2.ApiResult
import app.loader.DrawableLoader
import app.agency.repository.AgencyRepository
import app.analytics.AnalyticsTracker
import app.push.PushTokenApi
import agency.AgencyCache
import settings.DateFormatPattern
import config.ConfigRepo
import app.login.repo.SettingsRepo
import app.login.repo.BaseLoginInternalRepo
import com.pelvivio.link.common.features.FeatureRepo
import com.pelvivio.link.login.api.LoginUserEntity
import app.api.AuthService
import network.ResultMapper

class LoginRepoImpl(
    agencyCache: AgencyCache,
    switchTokenCache: SettingsRepo,
    systemSettingsRepo: DateFormatPattern, tokenCache: ConfigRepo, userCache: AnalyticsTracker,
    featureRepo: FeatureRepo,
    fcmManager: PushTokenApi,
) : BaseLoginInternalRepo(
    agencyCache,
    switchTokenCache, systemSettingsRepo, tokenCache, userCache, featureRepo,
    fcmManager
), LoginRepo {

    private val agencyRepo = AgencyRepository(agencyCache)
    private val apiService: AuthService by lazy { ApiServiceFactory.create() }

    override suspend fun loginDefault(): ApiResult<*> = loginWithCredentials("userName","password", 1)

    override suspend fun loginWithCredentials(userName: String, password: String, pinCode: Int): ApiResult<*> {
        // The refresh runs before the key is read, so the key reflects whatever the refresh leaves
        // in agencyCache.
        agencyRepo.refreshAgency()
        val agencyKey = agencyCache.agencyKey()
        val response = run {
            try {
                val response = apiService.login(userName, password, agencyKey, true, false, pinCode, "mobile")
                DrawableLoader.responseListener?.onResponse(response)
                ResultMapper.mapResult(response)
            } catch (e: Throwable) {
                ResultMapper.mapException(e)
            }
        }
        // A when used as an expression must be exhaustive, so Failure and Success cover every
        // ApiResult; a failure is returned unchanged and skips doAfterLogin and the settings save.
        return when (response) {
            is ApiResult.Failure -> response
            is ApiResult.Success -> {
                val userEntity: LoginUserEntity = response.value as LoginUserEntity
                doAfterLogin(userEntity, false).also {
                    // Settings are saved after the post-login step returns, whatever its result.
                    systemSettingsRepo.save()
                }
            }
        }
    }

    override suspend fun loginWithSso(token: String, network: String): ApiResult<*> {
        agencyRepo.refreshAgency()
        val agencyKey = agencyCache.agencyKey()
        val response = run {
            try {
                // This passes the fixed "mobile_sso" string where the credential login passes
                // "mobile", together with the token and network.
                val response = apiService.ssoLogin(agencyKey, "mobile_sso", token, network)
                DrawableLoader.responseListener?.onResponse(response)
                ResultMapper.mapResult(response)
            } catch (e: Throwable) {
                ResultMapper.mapException(e)
            }
        }
        return when (response) {
            is ApiResult.Failure -> response
            is ApiResult.Success -> {
                val userEntity: LoginUserEntity = response.value as LoginUserEntity
                doAfterLogin(userEntity, false).also { systemSettingsRepo.save() }
            }
        }
    }
}
