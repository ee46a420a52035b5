package app.network2

import java.net.URI

/**
 * The backend environment. Its base URLs, and every endpoint passed through [redirect], follow
 * the setting `backend.url` (a system property) when it is set: the scheme, host and port are
 * replaced by those of that URL, the path stays. That is how runs point the app at a backend on
 * this machine.
 */
enum class Environment(private val apiBase: String, private val pushBase: String) {
    PROD("https://api.backend.example/", "https://push.backend.example/");

    val apiBaseUrl: String get() = redirect(apiBase)
    val pushBaseUrl: String get() = redirect(pushBase)

    companion object {
        const val SETTING = "backend.url"

        @JvmStatic
        fun redirect(url: String): String {
            val target = System.getProperty(SETTING)?.takeIf { it.isNotBlank() } ?: return url
            val to = URI(target)
            val from = URI(url)
            return URI(to.scheme, from.userInfo, to.host, to.port, from.path, from.query, from.fragment).toString()
        }
    }
}
