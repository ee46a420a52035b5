package app.challenge.health

import android.content.Context
import app.audit.AppInfo
import app.audit.AuditEvent
import app.audit.AuditFileManager
import app.audit.ExecutionStatus
import app.config.ApplicationManagerFactory
import app.health.connection.FileLogWriter
import app.provider.HealthLogger
import app.util2.ApiResult
import com.pelvivio.link.challenge.repo.domain.Challenge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The progress sync of the user's challenges: for each one, the steps, distance or calories that
 * Health Connect holds since the user joined are read (with the minute the goal was met), and a
 * reading above the progress the backend has is posted. Each posted update reaches [onUpdated]
 * and is recorded in the health audit log ([auditLog]).
 */
object ChallengeProgressSync {
    /** The challenges the sync reads for: joined and going on, with a goal Health Connect measures. */
    fun syncable(challenges: List<Challenge>): List<Challenge> =
        challenges.filter { it.status == STATUS_ON_GOING && it.goalType in MEASURED }

    suspend fun run(
        challenges: List<Challenge>,
        logger: HealthLogger,
        context: Context,
        vm: ChallengeListVM,
        onUpdated: (ApiResult<*>, Challenge) -> Unit,
    ) {
        val updates = FlowCollector<Triple<*, Challenge, Any>> { (result, challenge, _) ->
            if (result is ApiResult.Failure) logger.log("[API] Failed. Update progress API failed: ${result.error.message}")
            val posted = (result as? ApiResult.Success<*>)?.data as? Challenge
            val event = AuditEvent.Factory.create(
                eventName = "ChallengeProgressUpload",
                eventMessage = if (posted != null) "Progress ${posted.progress} posted" else "Progress not posted",
                action = "UPDATE",
                objectName = challenge.uuid,
                eventOutcome = if (posted != null) ExecutionStatus.SUCCESS else ExecutionStatus.FAILURE,
            )
            withContext(Dispatchers.IO) { auditLog(context).writeLog(context, event) }
            onUpdated(result as ApiResult<*>, challenge)
        }
        ChallengeProgressFlow(syncable(challenges).asFlow(), logger, context)
            .collect(ChallengeProgressFilter(ProgressUpdateCollector(updates, logger, vm)))
    }

    @Volatile
    private var audit: FileLogWriter? = null

    /** The health audit log: JSON lines in the app's files, rotated at 512 KB with 3 older files kept. */
    fun auditLog(context: Context): FileLogWriter = audit ?: synchronized(this) {
        audit ?: FileLogWriter(auditFile(context).path, AuditFileManager(512 * 1024L, 3)).also {
            val app = context.applicationContext
            val version = runCatching { app.packageManager.getPackageInfo(app.packageName, 0).versionName }.getOrNull()
            ApplicationManagerFactory.appInfo = AppInfo(app.applicationInfo.loadLabel(app.packageManager).toString(), "ANDROID", version ?: "0.0.0")
            audit = it
        }
    }

    fun auditFile(context: Context): File = File(context.filesDir, "audit/health_audit.log")

    private const val STATUS_ON_GOING = 2
    private val MEASURED = setOf(0, 1, 3)
}
