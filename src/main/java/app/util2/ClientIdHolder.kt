package app.util2

/** The OAuth client id the backend gave the signed-in session (sent by ClientIdInterceptor). */
object ClientIdHolder {
    @JvmStatic
    var clientId: String? = null
}
