package app.login.repo

import agency.login.AgencySwitchRepo
import config.ConfigRepo
import app.domain.LoginRepo
import app.loader.DrawableLoader
import app.logging.LoginSession
import app.network2.CookieHelper
import app.permission.NotificationType
import app.permission.UserType
import app.push.PushTokenApi
import agency.AgencyCache
import settings.DateFormatPattern
import app.analytics.AnalyticsTracker
import app.user.UserRepo
import app.util2.ApiResult
import app.util2.ClientIdHolder
import com.pelvivio.link.common.features.FeatureRepo
import com.pelvivio.link.login.api.LoginUserEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.ResultMapper

/**
 * Base for login flows. Token writes go through tokenCache, while switchTokenCache holds the
 * account that a failed login from home falls back to.
 */
open class BaseLoginInternalRepo(
    protected val agencyCache: AgencyCache,
    protected val switchTokenCache: SettingsRepo,
    protected val systemSettingsRepo: DateFormatPattern,
    protected val tokenCache: ConfigRepo,
    protected val userCache: AnalyticsTracker,
    protected val featuresRepo: FeatureRepo,
    protected val fcmManager: PushTokenApi
) : LoginRepo {

    protected val authService by lazy { SharedPrefsTokenCache.createAuthService() }

    private val userRepo = UserRepo(userCache)

    /**
     * New tokens are stored before the profile and features calls so those calls use them. A
     * failure leaves tokenCache as it was before the call when isFromHome is true, or empty
     * otherwise, and returns that failure unchanged.
     */
    protected suspend fun doAfterLogin(loginUser: LoginUserEntity, isFromHome: Boolean) : ApiResult<*> {
        // Use the new tokens for the following API calls
        tokenCache.saveTokens(loginUser.accessToken, loginUser.refreshToken)

        val clientId = loginUser.clientId
        // A null or empty clientId keeps the client id that was already set.
        if (!clientId.isNullOrEmpty()) {
            ClientIdHolder.clientId = clientId
        }

        // Try to get user profile - on failure, restore the previous tokens or clear them
        val profileResult = userRepo.getProfile(loginUser.isGuest)
        if (profileResult is ApiResult.Failure) {
            if (isFromHome)
                tokenCache.saveTokens(switchTokenCache.accessToken, switchTokenCache.refreshToken)
            else
                tokenCache.clearTokens()
            return profileResult
        }

        // Try to get features - on failure, restore the previous tokens or clear them
        val featuresResult = featuresRepo.fetchFeatures()
        if (featuresResult is ApiResult.Failure) {
            if (isFromHome)
                tokenCache.saveTokens(switchTokenCache.accessToken, switchTokenCache.refreshToken)
            else
                tokenCache.clearTokens()
            return featuresResult
        }

        // All API calls succeeded, now we can save the login user
        if (isFromHome) {
            // This runs only after both calls succeed, so a failed login never replaces the stored
            // account.
            saveLoginUser(loginUser)
            // Clear cached FCM data
            fcmManager.clearRegisterCache()
        }

        val isGuest = loginUser.isGuest
        val customerId = loginUser.customerId.toString()
        android.util.Log.d(this::class.java.name, "doAfterLogin: isGuest = $isGuest, customerId = $customerId")

        // Reset the session flags for the new session
        synchronized(CookieHelper.lock) {
            CookieHelper.loggedOut = false
            CookieHelper.sessionExpired = false
        }

        // Register the push token with the customer id and the agency-specific key
        val userTypeForReg = if (isGuest) UserType.GUEST else UserType.MEMBER
        val actionForLogin = NotificationType.SHOW_NOTIFICATION

        if (userTypeForReg.allows(actionForLogin)) {
            android.util.Log.d(this::class.java.name, "SHOW_NOTIFICATION true")
            // parentCode takes precedence over code. For example, parentCode "P1" with code "C9"
            // gives "ACAP_P1". With no agency cached, both are empty and nothing follows the
            // prefix.
            val parentCode = agencyCache.agency?.parentCode ?: ""
            val code = agencyCache.agency?.code ?: ""
            val currentCode =  if (parentCode.isEmpty()) code else parentCode

            val registerKey =   "ACAP_$currentCode"
            fcmManager.registerDeviceToken(customerId,registerKey)

        } else  {
            android.util.Log.d(this::class.java.name, "SHOW_NOTIFICATION false")
        }

        return ApiResult.Success(true)
    }

    /**
     * Works on the caches of authSwitchAccount, not on this instance's. Settings load after the
     * new tokens are stored. No profile or features call is made, and the result is always
     * Success.
     */
    protected suspend fun switchAccount(authSwitchAccount: AgencySwitchRepo, loginUser: LoginUserEntity) : ApiResult<*> {
        authSwitchAccount.tokenCache.saveTokens(loginUser.accessToken, loginUser.refreshToken)

        val clientId = loginUser.clientId
        if (!clientId.isNullOrEmpty()) {
            ClientIdHolder.clientId = clientId
        }

        authSwitchAccount.systemSettingsRepo.loadSettings()
        authSwitchAccount.switchTokenCache.saveAccount(loginUser.accessToken, loginUser.refreshToken, loginUser.customer)

        return ApiResult.Success(true)
    }

    override fun logout() {
        synchronized(CookieHelper.lock) {
            CookieHelper.loggedOut = true
            CookieHelper.sessionExpired = false
        }
        // Check if notification should be shown before unregistering
        val actionForLogout = NotificationType.SHOW_NOTIFICATION

        // The user type is read here, before userCache.clear() runs in the coroutine below.
        if (userCache.getUserType().allows(actionForLogout)) {
            fcmManager.unregister()
        }

        LoginSession.loginCustomerId = 0
        LoginSession.customerId = 0
        // Clear all WebView cookies
        android.webkit.CookieManager.getInstance().removeAllCookies(CookieRemovalCallback())

        // Log out of the chat and drop the ChatManager instance
        com.pelvivio.lib.chat.ChatManager.instance?.logout()
        com.pelvivio.lib.chat.ChatManager.instance = null

        // The caller returns before tokens are cleared or the service logout finishes.
        GlobalScope.launch {
            // Logout from service; failures are only passed on to the result handler
            try {
                val result = authService.logout()
                DrawableLoader.responseListener?.onResponse(result)
                ResultMapper.mapResult(result)
            } catch (e: Throwable) {
                ResultMapper.mapException(e)
            } finally {
                tokenCache.clearTokens()
                userCache.clear()
            }
        }
    }

    /**
     * If authService.logout() throws, tokenCache keeps the previous account's tokens and
     * switchTokenCache is left unchanged.
     */
    protected suspend fun saveLoginUser(loginUser: LoginUserEntity) {
        // Log out the previously stored account with its own tokens first
        tokenCache.saveTokens(switchTokenCache.accessToken, switchTokenCache.refreshToken)
        authService.logout()

        tokenCache.saveTokens(loginUser.accessToken, loginUser.refreshToken)

        // From here on, this account is the one a failed login from home restores.
        switchTokenCache.saveAccount(loginUser.accessToken, loginUser.refreshToken, loginUser.customer)

        val clientId = loginUser.clientId
        if (!clientId.isNullOrEmpty()) {
            ClientIdHolder.clientId = clientId
        }
    }
}
