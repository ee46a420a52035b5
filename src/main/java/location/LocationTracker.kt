/*
 * Callers use start to begin following the location and stopLocate to end it. The tracking flag
 * makes repeated calls to either harmless. The provider comes from LocationOptions. Every fix
 * passes through report, which drops it while the owner's lifecycle is below CREATED. The owner's
 * lifecycle never stops the updates by itself.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import geo.LocationOptions

/**
 * Follows the device location while [start]ed: the last known fix first, then each update, go to
 * [locationCallback]. Needs the location permission; without it nothing is reported.
 */
class LocationTracker(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val locationOptions: LocationOptions,
    private val locationCallback: (Location) -> Unit,
) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
    /**
     * True from a successful start until stopLocate.
     */
    private var tracking = false

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) = report(location)
        override fun onProviderEnabled(provider: String) = Unit
        override fun onProviderDisabled(provider: String) = Unit
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
    }

    /**
     * A grant of either the fine or the coarse permission counts.
     */
    fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Starts following the location; returns false when it cannot (no permission or provider). */
    @SuppressLint("MissingPermission")
    fun start(): Boolean {
        // A second start while already following changes nothing and still returns true.
        if (tracking) return true
        if (!hasPermission()) return false
        val provider = locationOptions.provider(manager) ?: return false
        tracking = true
        // The provider's last known fix, if it has one, is reported at once, before any update
        // arrives.
        manager.getLastKnownLocation(provider)?.let { report(it) }
        // Updates arrive on the main thread, with a minimum of 60,000 ms and 100 m between them.
        manager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, UPDATE_DISTANCE_M, listener, Looper.getMainLooper())
        return true
    }

    fun stopLocate() {
        if (!tracking) return
        // Clearing the flag lets a later start register the listener again.
        tracking = false
        manager.removeUpdates(listener)
    }

    private fun report(location: Location) {
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            locationCallback(location)
        }
    }

    private companion object {
        const val UPDATE_INTERVAL_MS = 60_000L
        const val UPDATE_DISTANCE_M = 100f
    }
}
