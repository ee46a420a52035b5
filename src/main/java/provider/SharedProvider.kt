package provider

import android.content.Context
import theme.ColorTheme
import theme.ThemeColors

/**
 * What the product pickers need from the app that hosts them: its context, colours, the agency's
 * settings, the signed-in user and the backend's services. The app sets one in [ProviderHolder]
 * when it starts.
 */
interface SharedProvider {
    val context: Context

    /** Sessions are picked instead of activities. */
    fun isSessionMode(): Boolean

    /** Category filters list seasons instead of activity categories, over all location types. */
    val isSeasonMode: Boolean

    /** The category filter offers an "all" entry standing for every category. */
    fun hasAllOption(): Boolean

    /** Status labels read Ongoing / Completed instead of Open / Closed. */
    fun useAlternateStatusLabels(): Boolean

    fun getOrgId(): String

    fun getTimeZoneId(): String

    fun currentUserId(): Long?

    fun getThemeColors(): ThemeColors

    fun theme(): ColorTheme

    /** The backend service of that Retrofit interface. */
    fun <T> resolve(service: Class<T>): T
}
