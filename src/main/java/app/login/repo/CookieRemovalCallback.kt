package app.login.repo

import android.util.Log
import android.webkit.ValueCallback

/** Told when the web view's cookies are gone after a sign-out. */
class CookieRemovalCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(removed: Boolean?) {
        Log.d("CookieManager", "removeAllCookies: $removed")
    }
}
