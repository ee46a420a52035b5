package provider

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
}
