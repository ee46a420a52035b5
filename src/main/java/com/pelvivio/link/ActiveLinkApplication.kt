/*
 * Builds the app's dependency graph on first use and, at startup, applies the saved language, the
 * distance units and the cached agency's branding. The bindings written here are merged with the
 * imported modules into one container. Singleton bindings are created once per process on their
 * first request. WaitListSource is a provider, so each request builds a new one. Reading
 * AgencyCache in onCreate is the first access, and that access builds the container.
 */
package com.pelvivio.link

import agency.AgencyCache
import android.app.Application
import android.content.Context
import app.analytics.AnalyticsTracker
import app.facility.FacilityModule
import app.network.CookieResultHandler
import app.reservation.cancel.ChallengeRepository
import app.reservation.cancel.NetworkAgent
import app.reservation.cancel.WaitListSource
import app.dependencies.activeLinkModule
import app.dependencies.chatModule
import app.tracklog.TrackLogManager
import app.tracklog.TrackLogger
import com.pelvivio.link.login.LoginModules
import com.pelvivio.lib.arch.lang.LocalizationManager
import distance.DistanceUnitPrefs
import location.LocationModule
import com.pelvivio.link.category.CategoryDIComponentsProvider
import com.pelvivio.link.splash.SplashVM
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import provider.AgencySharedProvider
import provider.ProviderHolder
import session.key.CacheKeyProvider
import session.key.UserAgencyCacheKeyProvider
import settings.DateFormatPattern

/**
 * The program's start: the Application named in the manifest. It holds the DI root that the
 * screens reach with closestDI(), and applies the saved language and branding.
 */
class ActiveLinkApplication : Application(), DIAware {

    /**
     * DI.lazy defers running this block until the container is first used.
     */
    override val di: DI = DI.lazy {
        bind<Context>() with singleton { this@ActiveLinkApplication }
        // Context and Application both resolve to this object, so every instance() asking for a
        // Context gets the Application.
        bind<Application>() with singleton { this@ActiveLinkApplication }
        import(activeLinkModule)
        import(chatModule)
        bind<AgencyCache>() with singleton { AgencyCache(instance()) }
        bind<AnalyticsTracker>() with singleton { AnalyticsTracker(instance()) }
        bind<DateFormatPattern>() with singleton { DateFormatPattern(instance()) }
        // Both arguments are resolved by type from this same graph.
        bind<CacheKeyProvider>() with singleton { UserAgencyCacheKeyProvider(instance(), instance()) }
        // Each request makes a new CookieResultHandler around a new NetworkAgent created for
        // ChallengeRepository.
        bind<WaitListSource>() with provider { CookieResultHandler(NetworkAgent.create(ChallengeRepository::class.java)) }
        import(LocationModule.module)
        import(FacilityModule.module)
        import(CategoryDIComponentsProvider.module)
        import(LoginModules.sessionModule)
        import(core.FormatSettings.module)
        import(app.dependencies.myAccountModule)
        bind<TrackLogger>() with singleton { TrackLogManager(instance()) }
        bind<SplashVM.Factory>() with singleton { SplashVM.Factory(instance(), instance()) }
    }

    override fun onCreate() {
        super.onCreate()
        // The language is applied before the graph is touched.
        LocalizationManager.apply(this)
        DistanceUnitPrefs.init(this)
        // The delegate resolves on its first read in the next line, and that read builds the lazy
        // container.
        val agencyCache: AgencyCache by di.instance()
        agencyCache.applyBranding()
        // The shared provider is given the same cache, after the branding has been applied.
        ProviderHolder.sharedProvider = AgencySharedProvider(agencyCache, this)
    }
}
