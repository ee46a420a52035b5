package app.network2

import android.webkit.CookieManager

/**
 * The web session's state: whether the user logged out or the session expired (guarded by
 * [lock]), and clearing the WebView's cookies.
 */
object CookieHelper {
    @JvmField
    val lock = Any()

    @JvmStatic
    var loggedOut = false

    @JvmStatic
    var sessionExpired = false

    /** Removes every WebView cookie (the backend's web session ends with them). */
    @JvmStatic
    fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /** The same, for a page whose cookie fetch gave nothing. */
    @JvmStatic
    fun clear() = clearCookies()

    /** The backend gave no cookies for the page: the WebView keeps none of an earlier session. */
    @JvmStatic
    fun handleEmptyCookies() = clearCookies()
}
