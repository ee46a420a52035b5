package app.location

import android.content.Context
import android.location.Criteria
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import geo.LocationOptions
import location.LocationTracker

/**
 * Asks for the location permission for a fragment and then for the device location: the first
 * fix goes to [onLocation] (latitude, longitude) and the outcome to [onResult]; a refusal ends
 * with a failed result. With [continuous] the location keeps being followed until [stopLocate].
 */
class LocationManager(
    private val context: Context,
    private val fragment: Fragment,
    private val continuous: Boolean,
    private val onLocation: (Double, Double) -> Unit,
    private val onResult: (LocationResult) -> Unit,
) {
    private var reported = false

    private val tracker = LocationTracker(context, fragment, LocationOptions(Criteria.ACCURACY_COARSE)) { location ->
        onFix(location)
    }

    private val launcher: ActivityResultLauncher<Array<String>> =
        fragment.requireActivity().activityResultRegistry.register(
            "location_permission_" + System.identityHashCode(this),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { grants ->
            if (grants.values.any { it }) locate() else onResult(LocationResult(false))
        }

    /** Asks for the permission when it is missing, then locates the device. */
    fun requestPermission() {
        if (tracker.hasPermission()) {
            locate()
        } else {
            launcher.launch(
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }

    fun stopLocate() {
        tracker.stopLocate()
        launcher.unregister()
    }

    private fun locate() {
        reported = false
        if (!tracker.start()) onResult(LocationResult(false))
    }

    private fun onFix(location: Location) {
        onLocation(location.latitude, location.longitude)
        if (!reported) {
            reported = true
            onResult(LocationResult(true, location))
        }
        if (!continuous) tracker.stopLocate()
    }
}
