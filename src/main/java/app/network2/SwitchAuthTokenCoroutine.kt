/*
 * Suspends to return the Bearer authorization header from AuthTokenProvider.
 */
package app.network2

internal suspend fun switchAuthToken(): String = AuthTokenProvider.loadAuthorizationHeader()
