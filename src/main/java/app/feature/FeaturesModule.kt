/*
 * Exposes the Kodein module named features_module, whose bindings come from FeatureModuleInit with
 * id 1.
 */
package app.feature

import app.modules.FeatureModuleInit
import org.kodein.di.DI

object FeaturesModule {

    val featuresModule = DI.Module(
        name = "features_module",
        init = FeatureModuleInit(
            id = 1,
        ),
    )

}
