package app.login.repo2

import app.util2.ApiResult

/** The account services reached before sign-in: forgotten password or user name, customer verification. */
interface UserRepository {
    /** Sends a password-reset e-mail to the account. */
    suspend fun requestForgetPwdParameters(account: String): ApiResult<*>

    /** Checks the customer's e-mail address, name and birth date. */
    suspend fun verifyForgetPwd(account: String, email: String, tac: String, newPwd: String?): ApiResult<*>

    /** Sends the account's user name to its e-mail address. */
    suspend fun resendForgetPwdParameters(account: String): ApiResult<*>
}
