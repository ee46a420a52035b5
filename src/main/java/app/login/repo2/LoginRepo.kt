package app.login.repo2

import app.util2.ApiResult

/** Sign-in by stored or typed credentials, or by an SSO token. */
interface LoginRepo {
    suspend fun loginDefault(): ApiResult<*>

    suspend fun loginWithCredentials(userName: String, password: String, pinCode: Int): ApiResult<*>

    suspend fun loginWithSso(token: String, network: String): ApiResult<*>
}
