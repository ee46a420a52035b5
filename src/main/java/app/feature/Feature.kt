package app.feature

/** The features the backend switches on or off per agency (GET /portal/features), by their key there. */
enum class Feature(val key: String) {
    CHAT("chat"),
    PHOTO_MANAGEMENT("photo_management"),
}
