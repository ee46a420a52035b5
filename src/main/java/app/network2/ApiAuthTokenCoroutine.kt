/*
 * Suspends to return the Bearer authorization header from AuthTokenProvider.
 */
package app.network2

internal suspend fun newAuthToken(): String = AuthTokenProvider.loadAuthorizationHeader()
