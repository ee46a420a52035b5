/*
 * Runs one of two click handlers chosen by the tag, casting target and argument to the types that
 * branch expects. Tag 0 opens a location from a registration detail fragment; any other tag places
 * a phone call from the settings activity. A tag paired with the wrong payload types throws
 * ClassCastException on click.
 */
package app.actions

import android.view.View
import anc.feature.registration.repo.domain.LocationEntity
import com.pelvivio.link.agency.api.domain.AgencyEntity
import com.pelvivio.link.my.account.view.SettingsActivity
import navigation.LocationNavigator
import org.kodein.di.instance

// The tag picks which of the shared click handlers this instance runs.
class ClickDispatcher(@JvmField val tag: Int, @JvmField val target: Any?, @JvmField val argument: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (tag) {
            0 -> {
                val fragment = target as RegistrationDetailFragment
                val entity = argument as LocationEntity
                // The Kodein delegate resolves the navigator lazily, on its first use in the next
                // line.
                val navigator: LocationNavigator by fragment.di.instance()
                navigator.open(fragment.requireContext(), entity.id)
            }
            else -> {
                val entity = target as AgencyEntity
                val activity = argument as SettingsActivity
                // If the agency has no location, or the location has no phone, the click does
                // nothing.
                val phone = entity.location?.phone
                if (phone != null) {
                    activity.phoneCallHelper.call(phone)
                }
            }
        }
    }
}
