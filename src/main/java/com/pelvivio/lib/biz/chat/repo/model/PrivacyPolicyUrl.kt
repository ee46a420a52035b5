package com.pelvivio.lib.biz.chat.repo.model

/**
 * The address of the agency's privacy policy, linked from the chat privacy notice.
 */
data class PrivacyPolicyUrl(val url: String? = null)
