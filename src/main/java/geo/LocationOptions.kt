package geo

import android.location.Criteria

/** How exact the device location must be: [accuracy] is Criteria.ACCURACY_FINE (1) or ACCURACY_COARSE (2). */
class LocationOptions(val accuracy: Int) {
    /** A provider of the device that gives that accuracy, or null when none is enabled. */
    fun provider(manager: android.location.LocationManager): String? =
        manager.getBestProvider(Criteria().apply { accuracy = this@LocationOptions.accuracy }, true)
}
