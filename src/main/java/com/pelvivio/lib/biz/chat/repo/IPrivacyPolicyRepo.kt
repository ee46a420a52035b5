package com.pelvivio.lib.biz.chat.repo

import app.util2.ApiResult
import com.pelvivio.lib.biz.chat.repo.model.PrivacyPolicyUrl

/** The chat privacy notice: whether the user accepted it, logging that, and the policy's address. */
interface IPrivacyPolicyRepo {
    fun isPrivacyPolicyLogged(): Boolean
    suspend fun privacyPolicyAcceptAnceLogs(): ApiResult<Any>
    suspend fun requestPrivacyPolicyUrl(): ApiResult<PrivacyPolicyUrl>
}
