package app.challenge.health

import settings.DateFormatPattern

/** The health side of a challenge screen (app/provider ProviderFactory kind 0 builds [Loaded] for a completed challenge). */
sealed class ChallengeHealth {
    /** The challenge whose progress shows, and the agency's date pattern it is shown in. */
    data class Loaded(val challengeUuid: String, val dateFormatPattern: DateFormatPattern) : ChallengeHealth()
}
