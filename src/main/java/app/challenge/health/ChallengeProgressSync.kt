package app.challenge.health

import android.content.Context
import app.provider.HealthLogger
import app.util2.ApiResult
import com.pelvivio.link.challenge.repo.domain.Challenge
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow

/**
 * The progress sync of the user's challenges: for each one, the steps, distance or calories that
 * Health Connect holds since the user joined are read (with the minute the goal was met), and a
 * reading above the progress the backend has is posted. Each posted update reaches [onUpdated].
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
            onUpdated(result as ApiResult<*>, challenge)
        }
        ChallengeProgressFlow(syncable(challenges).asFlow(), logger, context)
            .collect(ChallengeProgressFilter(ProgressUpdateCollector(updates, logger, vm)))
    }

    private const val STATUS_ON_GOING = 2
    private val MEASURED = setOf(0, 1, 3)
}
