package app.permission

/** A guest sees neither notifications nor photos; a member sees both. */
enum class UserType(private val allowed: Set<NotificationType>) {
    GUEST(emptySet()),
    MEMBER(NotificationType.values().toSet());

    fun allows(type: NotificationType): Boolean = type in allowed
}
