package app.facility.data

import app.common.AgencyCache
import hd.f_2

/**
 * Subclass that fixes the type argument of [f_2] to [AgencyCache].
 */
class FacilityListSource : f_2<AgencyCache>()
