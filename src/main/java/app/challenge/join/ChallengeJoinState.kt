package app.challenge.join

import app.util2.ApiResult
import com.pelvivio.link.challenge.repo.domain.Challenge

/** The outcome of joining [challenge] (accepting it, or with an invitation code). */
data class ChallengeJoinState(val challenge: Challenge?, val result: ApiResult<Challenge>)
