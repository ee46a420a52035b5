/*
 * Stores the selected agency and its branding in a PreferenceStore, and reads each one back
 * through the shared Gson on every access; nothing is kept in memory. Applying branding maps its
 * colour strings onto a ColorTheme, falling back to the default theme's colour for any string that
 * fails to parse. It then passes that theme, with the splash URL, to ThemeHolder. All the one-line
 * getters except timeZone give null, false or an empty string when no agency is saved.
 */
package agency

import android.graphics.Color
import app.network2.GsonHolder
import app.preferences.PreferenceStore
import com.pelvivio.link.agency.api.IAgencyCache
import com.pelvivio.link.agency.api.domain.AgencyEntity
import com.pelvivio.link.agency.api.domain.BrandingEntity
import theme.ColorTheme
import theme.ThemeHolder
import java.util.TimeZone

/**
 * The selected agency and its branding, kept in preferences. Saving branding also applies it to
 * ThemeHolder.
 */
class AgencyCache(private val store: PreferenceStore) : IAgencyCache {

    override val agency: AgencyEntity?
        get() = store.getString(KEY_AGENCY)?.let { GsonHolder.gson.fromJson(it, AgencyEntity::class.java) }

    val branding: BrandingEntity?
        get() = store.getString(KEY_BRANDING)?.let { GsonHolder.gson.fromJson(it, BrandingEntity::class.java) }

    fun saveAgency(agency: AgencyEntity) = store.put(KEY_AGENCY, agency)

    fun saveBranding(branding: BrandingEntity) {
        store.put(KEY_BRANDING, branding)
        applyBranding()
    }

    /** Puts the saved branding (if any) into ThemeHolder. */
    fun applyBranding() {
        // Missing or invalid branding returns early and leaves ThemeHolder's current theme in
        // place.
        val b = branding?.takeIf { it.valid } ?: return
        val base = ColorTheme()
        ThemeHolder.update(
            ColorTheme(
                primaryColor = parse(b.primaryColor, base.primaryColor),
                accentColor = parse(b.accentColor, base.accentColor),
                textColor = parse(b.textColor, base.textColor),
                iconTint = parse(b.primaryColor, base.iconTint),
            ),
            ThemeHolder.SplashTheme(b.splashUrl),
        )
    }

    fun clear() {
        // Removes only the stored entries; ThemeHolder keeps whatever theme was last applied.
        store.remove(KEY_AGENCY)
        store.remove(KEY_BRANDING)
    }

    fun cachedAgency(): AgencyEntity? = agency
    fun getCurrent(): AgencyEntity? = agency
    fun read(): AgencyEntity? = agency
    fun agencyKey(): String? = agency?.uuid
    override fun isEnabled(): Boolean = agency?.categoryV2Enabled == true
    fun loginType(): String = agency?.loginType.orEmpty()
    fun isFacilityHidden(): Boolean = agency?.facilityHidden == true
    fun timeZoneId(): String? = agency?.timeZoneId
    /**
     * With no agency, or no zone id, this falls back to the device's default zone.
     */
    fun timeZone(): TimeZone = TimeZone.getTimeZone(timeZoneId() ?: TimeZone.getDefault().id)
    fun supportPhone(): String? = agency?.phone
    fun supportEmail(): String? = agency?.email
    fun getClientId(): String = agency?.clientId.orEmpty()
    fun getClientSecret(): String = agency?.clientSecret.orEmpty()
    fun sessionTitle(): String? = agency?.sessionTitle
    fun sessionMessage(): String? = agency?.sessionMessage

    /**
     * Any failure, including a null or unknown string, gives the fallback: "#FF0000" parses to
     * opaque red, while "primary" returns the fallback unchanged.
     */
    private fun parse(color: String?, fallback: Int): Int =
        runCatching { Color.parseColor(color) }.getOrDefault(fallback)

    private companion object {
        const val KEY_AGENCY = "agency"
        const val KEY_BRANDING = "agency_branding"
    }
}
