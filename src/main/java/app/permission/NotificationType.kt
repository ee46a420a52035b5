package app.permission

/** What the app may show a user: notifications (push, banner) and the agency's photos. */
enum class NotificationType {
    SHOW_NOTIFICATION,
    SHOW_PHOTO,
}
