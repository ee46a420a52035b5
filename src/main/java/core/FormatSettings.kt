package core

import agency.AgencyCache
import com.pelvivio.lib.arch.lang.LocalizationManager
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import java.util.Locale
import java.util.TimeZone

/** How dates show: in the app's chosen language and in the agency's time zone (the chat's weekday labels). */
class FormatSettings(private val agencyCache: AgencyCache) {
    fun locale(): Locale = LocalizationManager.currentLocale()

    fun timeZone(): TimeZone = agencyCache.timeZone()

    companion object {
        val module = DI.Module(name = "formatSettings") {
            bind<FormatSettings>() with singleton { FormatSettings(instance()) }
        }
    }
}
