/*
 * Answers the product screens' questions from the agency cache, falling back to defaults when the
 * cache or its agency is null, and builds a fresh backend service on each resolve call. Session
 * mode and alternate status labels both follow the agency's isCa flag, while season mode follows
 * its categoryV2Enabled flag.
 */
package provider

import agency.AgencyCache
import android.content.Context
import app.network2.AuthTokenProvider
import app.network2.ClientBuilder
import app.network2.GsonHolder
import app.network2.HeadersInterceptor
import app.util2.ClientIdHolder
import app.util2.ClientIdInterceptor
import app.util2.LoggingInterceptor
import builders.RetrofitBuilders
import services.ApiServices
import theme.ColorTheme
import theme.ThemeHolder
import java.util.TimeZone

/** The [SharedProvider] of the selected agency and the current theme. */
class AgencySharedProvider(
    private val agencyCache: AgencyCache?,
    private val appContext: Context? = null,
) : SharedProvider {
    /** The signed-in customer's id (set at sign-in). */
    var userId: String? = null

    override fun currentUserId(): String? = userId
    override fun getOrgId(): String? = agencyCache?.agency?.uuid
    /**
     * Without an agency time zone, the device's default zone id is used.
     */
    override fun getTimeZoneId(): String = agencyCache?.timeZoneId() ?: TimeZone.getDefault().id
    /**
     * True for every agency.
     */
    override fun hasAllOption(): Boolean = true
    /**
     * A missing cache, a missing agency or an isCa of null all count as false.
     */
    override fun useAlternateStatusLabels(): Boolean = agencyCache?.agency?.isCa == true
    override fun theme(): ColorTheme = ThemeHolder.colorTheme
    /**
     * Reading it before a context was passed throws IllegalStateException.
     */
    override val context: Context
        get() = appContext ?: error("The app installs its provider (with its context) at start")
    override fun isSessionMode(): Boolean = agencyCache?.agency?.isCa == true
    override val isSeasonMode: Boolean get() = agencyCache?.agency?.categoryV2Enabled == true

    /** The service on the active backend's base URL, sending the app's headers and client id. */
    override fun <T> resolve(service: Class<T>): T = ApiServices.createApiService(
        GsonHolder.gson,
        RetrofitBuilders.newBuilder(AuthTokenProvider.activeClient.baseUrl.trimEnd('/') + "/").client(
            ClientBuilder.build(listOf(HeadersInterceptor(), ClientIdInterceptor(ClientIdHolder), LoggingInterceptor()))
        ),
        service,
    )
}
