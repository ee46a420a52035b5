package provider

import android.content.Context
import theme.ColorTheme
import theme.ThemeColors

/** What the app shares with its product library screens: the user, the agency and the colours. */
interface SharedProvider {
    fun currentUserId(): String?
    fun getOrgId(): String?
    fun getTimeZoneId(): String
    fun hasAllOption(): Boolean
    fun useAlternateStatusLabels(): Boolean
    fun theme(): ColorTheme
    fun getThemeColors(): ThemeColors = ThemeColors(theme())
    fun themeColors(): ThemeColors = getThemeColors()

    /** The app's context, for the product screens' resources. */
    val context: Context

    /** The agency sells sessions where others sell activities. */
    fun isSessionMode(): Boolean

    /** The agency groups its products by season (seasons stand for activity categories). */
    val isSeasonMode: Boolean

    /** The backend service of that Retrofit interface. */
    fun <T> resolve(service: Class<T>): T
}
