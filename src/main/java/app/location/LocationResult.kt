package app.location

import android.location.Location

/** How asking for the device location ended: [location] when it [succeeded]. */
class LocationResult(val succeeded: Boolean, val location: Location? = null)
