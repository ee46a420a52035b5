package app.challenge.health

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.pelvivio.link.challenge.repo.domain.Challenge

/** Passes each completed challenge found on to the award popup. */
class ChallengeCompletedMapper : Function<Challenge, LiveData<Challenge>> {
    override fun apply(input: Challenge): LiveData<Challenge> =
        liveData { ChallengeListVM.ChallengeCompletedResult(input).invoke(this) }
}
