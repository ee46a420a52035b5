package app.version

import android.content.Context
import app.login.repo2.ApiServiceFactory
import app.loader.DrawableLoader
import app.util2.ApiResult
import app.util2.map
import com.pelvivio.lib.network.ResultEntity
import network.ResultMapper
import retrofit2.http.GET
import retrofit2.http.Query

/** Compares the installed app's version with the versions the backend publishes for Android. */
class VersionHelper(private val context: Context) {

    /** The versions of the app the backend publishes. */
    data class AppVersionEntity(
        val latestVersion: String = "",
        val minimumVersion: String = "",
        val storeUrl: String? = null,
    )

    /** The outcome of a check: whether a newer version exists, and whether this one may still run. */
    data class VersionCheck(
        val installedVersion: String,
        val latestVersion: String,
        val updateAvailable: Boolean,
        val updateRequired: Boolean,
        val storeUrl: String?,
    )

    interface VersionApi {
        @GET("portal/app/version")
        suspend fun getVersion(@Query("platform") platform: String): ResultEntity<AppVersionEntity>
    }

    private val api: VersionApi by lazy { ApiServiceFactory.create<VersionApi>() }

    suspend fun checkVersion(): ApiResult<VersionCheck> {
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        val result = try {
            val entity = api.getVersion("android")
            DrawableLoader.resultListener?.onResult(entity)
            ResultMapper.mapResult(entity)
        } catch (e: Throwable) {
            ResultMapper.mapException(e)
        }
        return result.map {
            VersionCheck(
                installedVersion = installed,
                latestVersion = it.latestVersion,
                updateAvailable = compare(installed, it.latestVersion) < 0,
                updateRequired = compare(installed, it.minimumVersion) < 0,
                storeUrl = it.storeUrl,
            )
        }
    }

    companion object {
        /** Compares dotted versions part by part as numbers ("1.10" is after "1.9"); a missing part counts as 0. */
        @JvmStatic
        fun compare(a: String, b: String): Int {
            val x = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (d != 0) return d
            }
            return 0
        }
    }
}
