package distance

import android.content.Context
import com.pelvivio.center.R
import settings.DistanceUnit
import java.text.DecimalFormat

/** Shows a distance the backend gives in miles in the unit the customer prefers. */
object DistanceFormatter {
    private const val MILES_PER_KILOMETER = 0.6213712

    /** E.g. 1.5 miles gives "1.5 mi", or "2.41 km" in kilometres; no distance gives null. */
    @JvmStatic
    fun format(context: Context, unit: DistanceUnit, miles: Double?): String? {
        if (miles == null) return null
        val value = if (unit == DistanceUnit.KM) miles / MILES_PER_KILOMETER else miles
        val text = DecimalFormat("#,##0.##").format(value)
        return context.getString(
            if (unit == DistanceUnit.KM) R.string.center_distance_kilometers else R.string.center_distance_miles,
            text,
        )
    }
}
