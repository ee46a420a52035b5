package launcher

import android.content.Context

/** Opens a web address in the app, under a title. */
interface UrlLauncher {
    fun open(context: Context, url: String?, title: String?)
}
