/*
 * Forwards only ChallengeProgress values whose isValid() is true to downStream; any other value
 * type throws a ClassCastException.
 */
package app.challenge.health

import com.pelvivio.link.challenge.repo.domain.ChallengeProgress
import kotlinx.coroutines.flow.FlowCollector

class ChallengeProgressFilter<T>(
    private val downStream: FlowCollector<T>
) : FlowCollector<T>
{
    override suspend fun emit(value: T) {

        if ((value as ChallengeProgress).isValid()) {
            downStream.emit(value)
        }
    }
}
