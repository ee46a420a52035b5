package app.prefs

/** The app's switches that the flows set while the process runs (e.g. whether an online event's call is on). */
object AppPreferences {
    enum class Flag {
        ONLINE_EVENT_CALL;

        @Volatile
        var enabled: Boolean = false
            private set

        fun set(value: Boolean) {
            enabled = value
        }
    }
}
