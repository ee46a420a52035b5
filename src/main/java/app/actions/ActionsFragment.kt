@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.actions

import agency.AgencyCache
import androidx.fragment.app.Fragment
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.type.TypeReference

/** A fragment of the actions screens that reads the agency from its DI (WebScheduleFactory kind 3). */
class ActionsFragment : Fragment(), DIAware {
    override val di: DI by closestDI()

    /** The agency cache's type, as the fragment's DI lookups name it. */
    class AgencyCacheTypeToken : TypeReference<AgencyCache>()

    companion object
}
