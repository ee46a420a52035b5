package app.rootcheck

import android.content.Context
import android.content.pm.PackageManager
import java.io.File

/** The package and binary checks of the splash's root detection. */
class RootDetector(private val context: Context) {

    /** True when any of the packages is installed on the device. */
    fun isAnyPackageInstalled(packages: List<String>): Boolean {
        val pm = context.packageManager
        return packages.any { name ->
            try {
                pm.getPackageInfo(name, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    companion object {
        /** True when a file of that name stands in one of the places root binaries are put. */
        @JvmStatic
        fun checkForBinary(filename: String): Boolean =
            RootConstants.binaryPaths().any { File(it + filename).exists() }
    }
}
