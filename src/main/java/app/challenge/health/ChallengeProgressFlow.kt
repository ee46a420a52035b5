/*
 * Turns a stream of challenges into a stream of progress values by collecting the upstream
 * challenges through a ProgressMapCollector.
 */
package app.challenge.health

import android.content.Context
import app.provider.HealthLogger
import com.pelvivio.link.challenge.repo.domain.Challenge
import com.pelvivio.link.challenge.repo.domain.ChallengeProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChallengeProgressFlow(
    private val upstream: Flow<Challenge>,
    private val logger: HealthLogger,
    private val context: Context,
) : Flow<ChallengeProgress> {
    override suspend fun collect(collector: FlowCollector<ChallengeProgress>) {
        // Each upstream challenge becomes one emission to the given collector.
        upstream.collect(ProgressMapCollector(collector, logger, context))
    }

}
