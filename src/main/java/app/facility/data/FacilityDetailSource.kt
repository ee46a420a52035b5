package app.facility.data

import app.common.DateFormatPattern
import org.kodein.type.TypeReference

/**
 * Subclass that fixes the type argument of [TypeReference] to [DateFormatPattern].
 */
class FacilityDetailSource : TypeReference<DateFormatPattern>()
