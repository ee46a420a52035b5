package config

/** The signed-in user's tokens (app.login.repo.SharedPrefsTokenCache keeps them encrypted). */
interface ConfigRepo {
    /** Moves tokens saved in plain text into the encrypted entries. */
    fun migrateTokensToEncrypted()

    /** The current access token ("" when signed out). */
    fun getAccessToken(): String

    fun clearTokens()

    /** Asks the backend for new tokens (at most once a minute); null when it fails. */
    suspend fun refreshAccessToken(): String?

    suspend fun saveTokens(accessToken: String, refreshToken: String)
}
