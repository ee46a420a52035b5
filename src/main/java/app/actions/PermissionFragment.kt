package app.actions

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.kodein.di.DIAware

/**
 * A screen that needs the device's location: it asks for the location permission and then
 * [onLocationPermission] says whether it was granted. Its actions run on its DI (DispatchAction kind 1).
 */
abstract class PermissionFragment : Fragment(), DIAware {
    private val request = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onLocationPermission(granted)
    }

    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Asks for the permission unless it is granted already. */
    fun requestLocationPermission() {
        if (hasLocationPermission()) onLocationPermission(true) else request.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    abstract fun onLocationPermission(granted: Boolean)
}
