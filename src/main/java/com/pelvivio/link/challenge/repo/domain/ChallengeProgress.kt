package com.pelvivio.link.challenge.repo.domain

/** The progress read for a challenge; only a valid one is posted to the backend. */
data class ChallengeProgress(
    val challenge: Challenge,
    var progress: Double = 0.0,
    var valid: Boolean = false,
    var completedTime: Long? = null,
) {
    fun isValid(): Boolean = valid
}
