package app.modules

import app.feature.FeatureApi
import app.feature.FeatureGateway
import app.feature.FeatureModuleFactory
import app.login.repo2.ApiServiceFactory
import com.pelvivio.link.common.features.FeatureRepo
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Fills a DI module; id 1 is the features module: the feature API, the FeatureRepo over it and the
 * app's preferences (FeatureModuleFactory kind 0 builds it), and that repo as the screens'
 * FeatureGateway.
 */
class FeatureModuleInit(private val id: Int) : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        if (id != 1) return
        with(builder) {
            bind<FeatureApi>() with singleton { ApiServiceFactory.create<FeatureApi>() }
            bind<FeatureRepo>() with singleton { FeatureModuleFactory(0).invoke(this) as FeatureRepo }
            bind<FeatureGateway>() with singleton { instance<FeatureRepo>() }
        }
    }
}
