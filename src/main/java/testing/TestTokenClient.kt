/*
 * Supplies the second server region's three endpoints; each getter passes its URL through
 * Environment.redirect again on every read rather than caching it.
 */
package testing

import app.network2.Environment
import token.TokenClient

/** The second server region's endpoints (AuthTokenProvider.serverRegion true selects it). */
class TestTokenClient : TokenClient {
    override val baseUrl: String get() = Environment.redirect("https://api.ca.backend.example/")
    override val apiUrl: String get() = Environment.redirect("https://portal.ca.backend.example")
    override val webUrl: String? get() = Environment.redirect("https://mobile.ca.backend.example/")
}
