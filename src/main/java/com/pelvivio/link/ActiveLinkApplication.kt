package com.pelvivio.link

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import agency.AgencyCache
import app.analytics.AnalyticsTracker
import app.facility.FacilityModule
import app.preferences.PreferenceStore
import distance.DistanceUnitPrefs
import location.LocationModule
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import session.key.CacheKeyProvider
import session.key.UserAgencyCacheKeyProvider

/**
 * The program's start: the Application named in the manifest. It holds the DI root that the
 * screens reach with closestDI().
 */
class ActiveLinkApplication : Application(), DIAware {

    override val di: DI = DI.lazy {
        bind<Context>() with singleton { this@ActiveLinkApplication }
        bind<Application>() with singleton { this@ActiveLinkApplication }
        // the app's preferences and what is kept in them (issue 5 needs them; the core may move them)
        bind<SharedPreferences>() with singleton { getSharedPreferences("active_link", Context.MODE_PRIVATE) }
        bind<PreferenceStore>() with singleton { PreferenceStore(instance()) }
        bind<AgencyCache>() with singleton { AgencyCache(instance()) }
        bind<AnalyticsTracker>() with singleton { AnalyticsTracker(instance()) }
        bind<CacheKeyProvider>() with singleton { UserAgencyCacheKeyProvider(instance(), instance()) }
        import(LocationModule.module)
        import(FacilityModule.module)
    }

    override fun onCreate() {
        super.onCreate()
        DistanceUnitPrefs.init(this)
    }
}
