/*
 * A single callable runs one of three actions chosen by kind, casting first and second to the
 * types that branch needs. Kind 0 registers the splash launch-result observer and then runs a
 * chain of root checks. Each check runs only when all earlier ones found nothing: root-app
 * packages, dangerous packages, an su binary, getprop values, read-write mounts on protected
 * paths, test-keys build tags, which su, a native su probe and a magisk binary. A hit shows the
 * rooted alert; otherwise the activity is posted as ready. Kind 1 opens a SQLite driver
 * connection, and any other kind saves a center and applies it to the fragment.
 */
package app.splash

import android.os.Build
import androidx.lifecycle.Observer
import app.callbacks.AlertCallback
import app.facility.center.FacilityFragment
import app.launch.LaunchResultHandler
import app.rootcheck.RootConstants
import app.rootcheck.RootDetector
import app.support.AppUtils
import com.pelvivio.lib.arch.weidgets.ActiveAlertDialog
import com.pelvivio.link.R
import com.pelvivio.link.splash.SplashActivity
import com.quarolor.center.repo.model.CenterEntity
import com.scottyab.rootbeer.RootBeerNative
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.Scanner

class SplashLaunchTask(val kind: Int, private val first: Any?, private val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity: SplashActivity = first as SplashActivity
                val mission: String = second as String
                val viewModel = activity.viewModel
                // The observer is bound to the activity's lifecycle, so LiveData stops delivering
                // to it once the activity is destroyed.
                viewModel.launchResult.observe(activity, Observer(LaunchResultHandler(1, mission, activity)))
                val ra = RootDetector(activity)
                val rootRequirement: Boolean
                // A match on any root-management package sets rootRequirement to true, so none of
                // the later checks run.
                if (ra.isAnyPackageInstalled(ArrayList(Arrays.asList(*RootConstants.rootAppPackages)))) {
                    rootRequirement = true
                } else {
                    val list = ArrayList<String>()
                    list.addAll(Arrays.asList(*RootConstants.dangerousAppPackages))
                    // Each nested else below runs the next check only when the previous one found
                    // nothing, and every inner true marks the device as rooted.
                    rootRequirement = if (!ra.isAnyPackageInstalled(list)) {
                        if (!RootDetector.checkForBinary("su")) {
                            // Check for dangerous properties
                            val dangerousProps = hashMapOf(
                                "ro.debuggable" to "1",
                                "ro.secure" to "0"
                            )

                            var propProcess: Process? = null
                            // The \A delimiter makes Scanner return the whole stream as one token,
                            // which is then split into lines with trailing empty lines dropped. An
                            // empty stream makes next throw NoSuchElementException, which is
                            // caught and turned into null, so no property is flagged.
                            val lines = try {
                                propProcess = Runtime.getRuntime().exec("getprop")
                                val reader = propProcess.inputStream
                                reader?.let {
                                    Scanner(it).use { s -> s.useDelimiter("\\A").next().split("\n".toRegex()) }
                                        .dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                null
                            } catch (e: NoSuchElementException) {
                                e.printStackTrace()
                                null
                            } finally {
                                // The process is destroyed in finally, whether the read succeeded
                                // or threw.
                                propProcess?.destroy()
                            }

                            var out = false
                            if (lines != null) {
                                for (line in lines) {
                                    for ((key, value) in dangerousProps) {
                                        // A getprop line has the form [ro.secure]: [0], so that
                                        // line contains both the key and [0] and sets out. The
                                        // loops keep scanning after a match.
                                        if (line.contains(key) && line.contains("[$value]")) {
                                            AppUtils.logVerbose("$key = [$value] detected!")
                                            out = true
                                        }
                                    }
                                }
                            }

                            if (!out) {
                                // Check 'mount' output
                                var mountProcess: Process? = null
                                val mountResult = try {
                                    mountProcess = Runtime.getRuntime().exec("mount")
                                    val stream = mountProcess.inputStream
                                    stream?.let {
                                        Scanner(it).use { s -> s.useDelimiter("\\A").next().split("\n".toRegex()) }
                                            .dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    null
                                } catch (e: NoSuchElementException) {
                                    e.printStackTrace()
                                    null
                                } finally {
                                    mountProcess?.destroy()
                                }

                                var isRwMounted = false
                                if (mountResult != null) {
                                    for (line in mountResult) {
                                        // A mount line splits on single spaces into fields such as
                                        // dev on /system type ext4 (ro,seclabel). Field 2 is the
                                        // mount point and field 5 is the option list. A line with
                                        // fewer than six fields is logged and skipped.
                                        val parts = line.split(" ".toRegex())
                                            .dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                                        if (parts.size < 6) {
                                            AppUtils.logError("Error formatting mount line: $line")
                                            continue
                                        }

                                        val mountPath = parts[2]

                                        for (mountPointLocation in RootConstants.writeProtectedPaths) {
                                            if (mountPath.equals(mountPointLocation, ignoreCase = true)) {
                                                // Stripping the parentheses and splitting on commas
                                                // turns (rw,seclabel) into rw and seclabel. The
                                                // break leaves only the permission loop, so the
                                                // remaining protected paths are still compared.
                                                val permissions = parts[5].replace("(", "").replace(")", "").split(",".toRegex()).toTypedArray()
                                                for (permission in permissions) {
                                                    if (permission.equals("rw", ignoreCase = true)) {
                                                        AppUtils.logVerbose("$mountPointLocation path is mounted with rw permissions! $line")
                                                        isRwMounted = true
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                if (!isRwMounted) {
                                    // A null Build.TAGS counts as having no test-keys.
                                    val isTestKeys = Build.TAGS?.contains("test-keys") ?: false
                                    if (!isTestKeys) {
                                        var process: Process? = null
                                        val hasSu = try {
                                            // Any line of output from which su counts as finding
                                            // su. Any Throwable, such as the command failing to
                                            // start, counts as not found.
                                            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                                            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
                                        } catch (e: Throwable) {
                                            false
                                        } finally {
                                            process?.destroy()
                                        }

                                        if (!hasSu) {
                                            // The native probe runs only when its library loaded.
                                            // Each entry from binaryPaths gets su appended, and a
                                            // positive count from checkForRoot counts as a hit. An
                                            // UnsatisfiedLinkError during the probe counts as no
                                            // hit.
                                            val detectedNative = if (RootBeerNative().wasNativeLibraryLoaded()) {
                                                val cmds = RootConstants.binaryPaths()
                                                val cmds2 = Array(cmds.size) { index -> cmds[index] + "su" }
                                                val nativeChecker = RootBeerNative()
                                                try {
                                                    nativeChecker.setLogDebugMessages(true)
                                                    nativeChecker.checkForRoot(cmds2) > 0
                                                } catch (e: UnsatisfiedLinkError) {
                                                    false
                                                }
                                            } else {
                                                AppUtils.logError("We could not load the native library to test for root")
                                                false
                                            }

                                            if (!detectedNative) {
                                                // The magisk binary check is the last step, and its
                                                // result alone decides rootRequirement here.
                                                RootDetector.checkForBinary("magisk")
                                            } else {
                                                true
                                            }
                                        } else {
                                            true
                                        }
                                    } else {
                                        true
                                    }
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                }
                // A rooted device gets an alert with only a dismiss button. Otherwise postValue
                // hands the activity to activityReady observers, and it can be called from any
                // thread.
                if (rootRequirement) {
                    ActiveAlertDialog.show(activity, null, activity.getString(R.string.generic_rooted_title),
                        null, false, null, null, activity.getString(R.string.generic_dismiss),
                        AlertCallback(1, activity))
                } else {
                    viewModel.activityReady.postValue(activity)
                }
                return Unit
            }
            1 -> {
                val store: androidx.sqlite.SQLiteDriver = first as androidx.sqlite.SQLiteDriver
                val token: String = second as String
                // token is passed to the driver as the name of the database to open, and the
                // resulting connection is returned.
                return store.open(token)
            }
            else -> {
                val fragment: FacilityFragment = first as FacilityFragment
                val center: CenterEntity = second as CenterEntity
                // The center is saved through the view model's store before the fragment applies
                // it.
                fragment.viewModel.centerStore.save(center)
                fragment.applyCenter(center)
                return Unit
            }
        }
    }
}
