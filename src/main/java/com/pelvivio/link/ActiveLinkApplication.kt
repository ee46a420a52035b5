package com.pelvivio.link

import android.app.Application
import android.content.Context
import agency.AgencyCache
import app.preferences.PreferenceStore
import provider.AgencySharedProvider
import provider.ProviderHolder
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * The program's start: the Application named in the manifest. It holds the DI root that the
 * screens reach with closestDI().
 */
class ActiveLinkApplication : Application(), DIAware {

    override val di: DI = DI.lazy {
        bind<Context>() with singleton { this@ActiveLinkApplication }
        bind<Application>() with singleton { this@ActiveLinkApplication }
    }

    override fun onCreate() {
        super.onCreate()
        // The product screens reach the agency, the colours and the backend through it.
        ProviderHolder.sharedProvider = AgencySharedProvider(AgencyCache(PreferenceStore(getSharedPreferences("active_link", MODE_PRIVATE))), this)
    }
}
