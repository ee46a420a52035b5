package app.facility.data

import agency.AgencyCache
import org.kodein.type.TypeReference

/**
 * Subclass that fixes the type argument of [TypeReference] to [AgencyCache].
 */
class FacilityListSource : TypeReference<AgencyCache>()
