package status

/** A challenge's status as the cards show it (see Challenge.status). */
enum class ChallengeStatus(val value: Int) {
    NOT_STARTED(1), ON_GOING(2), COMPLETED(4), FAILED(6);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ChallengeStatus? = values().firstOrNull { it.value == value }
    }
}
