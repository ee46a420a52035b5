package browser

import android.content.Context
import android.content.Intent
import com.pelvivio.link.common.feature.view.WebViewActivity

/** The intent that opens a web page (e.g. an agency's SSO sign-in page) in the app's web screen. */
class WebIntent(private val context: Context, private val url: String) {
    fun build(): Intent = Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.KEY_URL, url)
}
