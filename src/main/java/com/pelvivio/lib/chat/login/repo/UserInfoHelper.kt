package com.pelvivio.lib.chat.login.repo

/**
 * The bare JID of the user signed in to chat, or null when no one is.
 */
class UserInfoHelper private constructor() {
    @Volatile
    var jid: String? = null

    companion object {
        private val instance = UserInfoHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
