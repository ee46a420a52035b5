package com.pelvivio.lib.chat.login

import com.pelvivio.lib.chat.error.ACError
import com.pelvivio.lib.chat.login.repo.model.LoginEssentials

interface ActiveChatLoginListener {
    fun loginSuccessful(loginEssentials: LoginEssentials)
    fun loginFailed(error: ACError)
    /** The chat server no longer accepts the signed-in user. */
    fun forceLogout()
}

enum class MessageUserLoginStatus {
    LOGGING_IN, LOGGED_IN, LOGIN_FAILED, LOGGED_OUT;

    fun isLogOut() = this == LOGGED_OUT
}
