package app.facility.data

import app.common.DateFormatPattern
import hd.f_2

/**
 * Subclass that fixes the type argument of [f_2] to [DateFormatPattern].
 */
class FacilityDetailSource : f_2<DateFormatPattern>()
