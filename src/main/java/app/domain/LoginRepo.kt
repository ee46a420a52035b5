package app.domain

/** Ends the signed-in session. */
interface LoginRepo {
    fun logout()
}
