/*
 * For each progress value, gets an AnalyticsTracker from the view model's dependency container and
 * applies the progress through the cached user state under the tracker's user id. The outcome is
 * then passed downstream together with the challenge.
 */
package app.challenge.health

import android.util.Log
import app.analytics.AnalyticsTracker
import app.provider.HealthLogger
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.challenge.repo.domain.ChallengeProgress
import kotlinx.coroutines.flow.FlowCollector
import org.kodein.di.Instance
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

class ProgressUpdateCollector(
    private val upstream: FlowCollector<Triple<*, Challenge, Any>>,
    private val logger: HealthLogger,
    private val container: ChallengeListVM,
) : FlowCollector<ChallengeProgress> {
    override suspend fun emit(value: ChallengeProgress) {
        Log.d("HealthConnect", "update progress start $value")
        logger.log("[API] Updating progress:$value")
        @Suppress("UNCHECKED_CAST")
        val trackerType = typeToken(ProgressTypeToken().superType) as TypeToken<AnalyticsTracker>
        val tracker: AnalyticsTracker by container.container.Instance(trackerType)
        val vm = container.userCache
        val accept = vm.value.updateProgress(tracker.userId(), value)
        // The third element is a new, empty placeholder object.
        val dt = Triple(accept, value.challenge, Any())
        upstream.emit(dt)
    }
}
