package app.logging

/** The customer of the current sign-in session (0 when signed out). */
object LoginSession {
    @JvmStatic
    var loginCustomerId: Int = 0

    @JvmStatic
    var customerId: Int = 0
}
