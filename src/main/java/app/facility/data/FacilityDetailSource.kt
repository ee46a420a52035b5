@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.facility.data

import settings.DateFormatPattern
import org.kodein.type.TypeReference

/**
 * Subclass that fixes the type argument of [TypeReference] to [DateFormatPattern].
 */
class FacilityDetailSource : TypeReference<DateFormatPattern>()
