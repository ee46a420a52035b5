package format

/** How the leaderboard shows a person: the initials given, in capitals ("" for none). */
object NameFormatter {
    @JvmStatic
    fun userNameForDisplay(initials: String?): String = initials?.trim()?.uppercase().orEmpty()
}
