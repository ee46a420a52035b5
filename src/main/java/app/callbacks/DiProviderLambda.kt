/*
 * Runs one of three bodies picked by caseIndex. Case 0 casts the argument to Boolean and returns
 * Unit without using it. Case 1 stores the Boolean in the ONLINE_EVENT_CALL preference flag. Case
 * 2 treats the argument as a Kodein no-arg binding scope and builds a LoginRepoImpl. Any other
 * index returns the argument unchanged.
 */
package app.callbacks

import app.analytics.AnalyticsTracker
import agency.AgencyCache
import settings.DateFormatPattern
import config.ConfigRepo
import app.login.repo.SettingsRepo
import app.login.repo2.LoginRepoImpl
import app.prefs.AppPreferences
import app.push.PushTokenApi
import com.pelvivio.link.common.features.FeatureRepo
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

// Shared one-argument lambda; caseIndex selects which body runs.
class DiProviderLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when(caseIndex) {
            0 -> {
                // The cast still throws ClassCastException for a null or non-Boolean value.
                val flag = value as Boolean

                Unit
            }

            1 -> {
                val booleanValue = value as Boolean

                AppPreferences.Flag.ONLINE_EVENT_CALL.set(booleanValue)
                Unit
            }

            2 -> {
                // Provider body for the login repository binding.
                val scope = value as NoArgBindingDI<*>

                // Each instance() call resolves a dependency by its declared type from the scope,
                // and the seven results go to LoginRepoImpl in this order.
                val agencyCache: AgencyCache = scope.instance()
                val settingsRepo: SettingsRepo = scope.instance()
                val dateFormatPattern: DateFormatPattern = scope.instance()
                val configRepo: ConfigRepo = scope.instance()
                val analyticsTracker: AnalyticsTracker = scope.instance()
                val repo: FeatureRepo = scope.instance()
                val pushTokenApi: PushTokenApi = scope.instance()

                LoginRepoImpl(agencyCache, settingsRepo, dateFormatPattern, configRepo, analyticsTracker, repo, pushTokenApi)
            }


            else -> value
        }
    }
}
