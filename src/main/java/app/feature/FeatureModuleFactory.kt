/*
 * Acts as a one-argument function object whose integer kind picks its body: building a FeatureRepo
 * from Kodein bindings, accepting an ACError, or passing a Boolean to the nearby-center analytics
 * flag.
 */
package app.feature

import app.analytics.AnalyticsEvents
import app.facility.center.FacilityFragment
import app.preferences.PreferenceStore
import com.pelvivio.lib.chat.error.ACError
import com.pelvivio.link.common.features.FeatureRepo
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

class FeatureModuleFactory(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Both dependencies are looked up through the token superTypes, which keep the generic
            // types that erasure would drop.
            val ctx = p1 as NoArgBindingDI<*>
            FeatureRepo(
                feature = ctx.directDI.Instance(
                    typeToken(
                        FeatureApiTypeTokenHolder().superType,
                    ) as TypeToken<FeatureApi>,
                ),
                featureRecordsPreference = ctx.directDI.Instance(
                    typeToken(
                        FeatureRecordsRepoTypeToken().superType,
                    ) as TypeToken<PreferenceStore>,
                ),
            )
        }
        1 -> {
            // The cast throws ClassCastException for anything but an ACError; otherwise nothing is
            // done.
            p1 as ACError
            Unit
        }
        else
        -> {
            // Any kind other than 0 and 1 lands here and must be given a Boolean.
            val isProvisional = p1 as Boolean
            FacilityFragment.Companion
            AnalyticsEvents.Feature.FIND_CENTER_NEARBY
                .setEnabled(isProvisional)
            Unit
        }
    }
}
