package provider

import agency.AgencyCache
import theme.ColorTheme
import theme.ThemeHolder
import java.util.TimeZone

/** The [SharedProvider] of the selected agency and the current theme. */
class AgencySharedProvider(private val agencyCache: AgencyCache?) : SharedProvider {
    /** The signed-in customer's id (set at sign-in). */
    var userId: String? = null

    override fun currentUserId(): String? = userId
    override fun getOrgId(): String? = agencyCache?.agency?.uuid
    override fun getTimeZoneId(): String = agencyCache?.timeZoneId() ?: TimeZone.getDefault().id
    override fun hasAllOption(): Boolean = true
    override fun useAlternateStatusLabels(): Boolean = agencyCache?.agency?.isCa == true
    override fun theme(): ColorTheme = ThemeHolder.colorTheme
}
