/*
 * Tracks whether the privacy policy was accepted, using a flag stored in ItemSharedPreferences
 * with an in-memory cache, and fetches the policy URL. Accepting stores the flag before the server
 * call, so it stays true even if that call fails. Both network calls hand the raw response to the
 * shared listener and map errors to an ApiResult.
 */
package app.chat.repo

import app.chat.service.PrivacyPolicyService
import app.loader.DrawableLoader
import app.product.filter.ChatServiceSupplier
import app.util2.ApiResult
import com.pelvivio.lib.arch.storage.ItemSharedPreferences
import com.pelvivio.lib.biz.chat.repo.IPrivacyPolicyRepo
import com.pelvivio.lib.biz.chat.repo.model.PrivacyPolicyUrl
import network.mapException
import network.mapResult

class PrivacyPolicyRepo(private val itemSharedPreferences: ItemSharedPreferences) : IPrivacyPolicyRepo {

    @Suppress("UNCHECKED_CAST")
    private val privacyPolicyService by lazy(ChatServiceSupplier(3) as () -> PrivacyPolicyService)

    /**
     * 记录隐私协议本地结果
     */
    private val KEY_PRIVACY_POLICY_LOG = "KEY_PRIVACY_POLICY_LOG"

    /**
     * This is null until the first read. Once it is true, reads skip the preferences.
     */
    private var loggedCache: Boolean? = null

    override fun isPrivacyPolicyLogged(): Boolean {
        if (loggedCache != true) {
            // A stored false or a missing value is cached as it is (false or null) and reported as
            // false, so it is read again on the next call.
            return itemSharedPreferences.getItem<Boolean>(KEY_PRIVACY_POLICY_LOG)
                .apply {
                    loggedCache = this
                }
                ?: false
        }
        return true
    }

    override suspend fun privacyPolicyAcceptAnceLogs(): ApiResult<Any> {
        try {
            itemSharedPreferences.saveItem(KEY_PRIVACY_POLICY_LOG, true)
            loggedCache = true

            val result = privacyPolicyService.privacyPolicyAcceptAnceLogs()
            try {
                DrawableLoader.responseListener?.onResponse(result)
                return result.mapResult()
            } catch (err: Throwable) {
                return err.mapException()
            }
        } catch (err: Throwable) {
            return err.mapException()
        }
    }

    override suspend fun requestPrivacyPolicyUrl(): ApiResult<PrivacyPolicyUrl> {

        try {
            val result = privacyPolicyService.requestPrivacyPolicyUrl()
            try {
                DrawableLoader.responseListener?.onResponse(result)
                return result.mapResult()
            } catch (err: Throwable) {
                return err.mapException()
            }
        } catch (err: Throwable) {
            return err.mapException()
        }
    }

}
